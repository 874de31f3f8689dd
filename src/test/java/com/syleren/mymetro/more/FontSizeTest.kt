/*
 * Robolectric tests for the font size screen that open FontSizeActivity, move its seek bar or tap
 * its smaller and larger views, and compare one summary string built by shown() after each step.
 * The summary puts the stored font size, the sample text size, the size title, the bar position
 * and a four-letter tick pattern side by side, so one assertion checks that all five agree. The
 * second test stores a size before opening the screen, so the save must come before open() to be
 * seen.
 */
package com.syleren.mymetro.more

import android.os.Looper
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.FontSizeActivity
import com.syleren.mymetro.utils.SecureDataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FontSizeTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open() = Robolectric.buildActivity(FontSizeActivity::class.java).setup().get()

    /** Saved size, sample text size, size title, seek bar position and tick marks (r = red, w = white). */
    private fun shown(screen: FontSizeActivity): String {
        // Advances the main looper by 100 ms so that updates the screen has posted are applied
        // before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val b = screen.binding
        val ticks = listOf(b.tickmark1IV, b.tickmark2IV, b.tickmark3IV, b.tickmark4IV).joinToString("") {
            // A tick counts as red only when its drawable was created from ellipse_red; any other
            // resource reads as "w". With the bar at position p the first p+1 ticks are red, so
            // position 1 gives "rrww".
            if (shadowOf(it.drawable).createdFromResId == R.mipmap.ellipse_red) "r" else "w" }
        return "${SecureDataUtils.retrieveFontSize(app)} ${b.sampleTextTV.textSize.toInt()} ${b.sizeTitleTV.text} ${b.fontSizeSB.progress} $ticks"
    }

    @Test fun barAndButtonsStepTheSizeAndNextCloses() {
        val screen = open()
        val b = screen.binding
        assertEquals("16 16 Default 1 rrww", shown(screen))
        b.aBigView.performClick()
        assertEquals("18 18 Large 2 rrrw", shown(screen))
        // Setting the bar directly also changes the stored size, as the first field of the
        // expected string shows: position 0 gives 14.
        b.fontSizeSB.progress = 0
        assertEquals("14 14 Small 0 rwww", shown(screen))
        b.fontSizeSB.progress = 3
        assertEquals("20 20 Largest 3 rrrr", shown(screen))
        b.aSmallView.performClick()
        assertEquals("18 18 Large 2 rrrw", shown(screen))
        b.nextTVBtn.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test fun buttonsStopAtTheEndsAndReopeningShowsTheSavedSize() {
        SecureDataUtils.saveFontSize(app, "20")
        var screen = open()
        assertEquals("20 20 Largest 3 rrrr", shown(screen))
        // Position 3 is the top end, so tapping the larger view leaves all five values unchanged.
        screen.binding.aBigView.performClick()
        assertEquals("20 20 Largest 3 rrrr", shown(screen))

        SecureDataUtils.saveFontSize(app, "14")
        screen = open()
        screen.binding.aSmallView.performClick()
        assertEquals("14 14 Small 0 rwww", shown(screen))
    }
}
