/*
 * Robolectric tests for the More screen: its dark mode switch, the font size and about entries,
 * and the feedback mail. Each tap goes through tap(), which returns the intent the screen started,
 * or null if it started none. The dark mode test runs MainActivity in between, which applies the
 * stored theme and fetches the configuration that holds the about page addresses. Open activities
 * are forgotten before and after each test, and night mode is reset afterwards, so that a theme
 * change in one test does not recreate activities from another or leak into it.
 */
package com.syleren.mymetro.more

import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.kyleduo.switchbutton.SwitchButton
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.FontSizeActivity
import com.syleren.mymetro.activity.HomeActivity
import com.syleren.mymetro.activity.MainActivity
import com.syleren.mymetro.activity.MicroWebView
import com.syleren.mymetro.activity.MoreActivity
import com.syleren.mymetro.start.forgetOpenScreens
import com.syleren.mymetro.start.waitUntil
import com.syleren.mymetro.utils.SecureDataUtils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreTest {
    /**
     * The about page addresses expected below are built from server.url.
     */
    @get:Rule val server = FeedServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before fun noOpenScreens() = forgetOpenScreens()
    /**
     * Resets night mode to unspecified so that tests run later start in day mode.
     */
    @After fun dayMode() {
        forgetOpenScreens()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    private fun more() = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
    /**
     * nextStartedActivity hands each started intent out only once, so every tap reads its own
     * intent and not one from an earlier tap.
     */
    private fun tap(more: MoreActivity, id: Int): Intent? {
        more.findViewById<View>(id).performClick()
        return shadowOf(more).nextStartedActivity
    }

    @Test fun darkSwitchRestartsMainWhoseConfigFeedsTheAboutPages() {
        var more = more()
        assertFalse(more.findViewById<SwitchButton>(R.id.darkSwitch).isChecked)
        assertEquals(FontSizeActivity::class.java.name, tap(more, R.id.adjustText)!!.component!!.className)

        // One tap stores "dark_mode_theme", finishes More and restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP.
        val restart = tap(more, R.id.darkSwitch)!!
        assertEquals("dark_mode_theme", SecureDataUtils.getDarkMode(app))
        assertTrue(more.isFinishing)
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // Starting MainActivity with the restart intent applies the stored theme, so the default
        // night mode becomes MODE_NIGHT_YES.
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // MainActivity starts HomeActivity only after work on the looper, so the test polls with
        // waitUntil rather than reading the intent at once.
        assertTrue(waitUntil { shadowOf(main).nextStartedActivity?.component?.className == HomeActivity::class.java.name })

        more = more()
        assertTrue(more.findViewById<SwitchButton>(R.id.darkSwitch).isChecked)
        // A freshly opened More screen with the switch already on must not start any activity by
        // itself.
        assertNull(shadowOf(more).nextStartedActivity)
        // Both about pages open MicroWebView with an address under the test server, which is only
        // there after MainActivity has run.
        for ((id, page) in listOf(R.id.aboutApp to "about-app", R.id.aboutTeam to "about-team")) {
            val open = tap(more, id)!!
            assertEquals(MicroWebView::class.java.name, open.component!!.className)
            assertEquals("${server.url}/page/$page", open.getStringExtra(MicroWebView.MICRO_URL))
        }

        assertEquals(MainActivity::class.java.name, tap(more, R.id.darkSwitch)!!.component!!.className)
        assertEquals("light_mode_theme", SecureDataUtils.getDarkMode(app))
        // Building MainActivity with no intent after the switch is turned off applies light mode,
        // which gives MODE_NIGHT_NO.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test fun unsavedAboutUrlsAreEmptyAndFeedbackNeedsAMailApp() {
        val more = more()
        // No MainActivity runs in this test, so no about address has been stored and the extra is
        // an empty string.
        for (id in listOf(R.id.aboutApp, R.id.aboutTeam)) assertEquals("", tap(more, id)!!.getStringExtra(MicroWebView.MICRO_URL))

        // No activity can handle the mailto intent yet, so the tap starts nothing.
        assertNull(tap(more, R.id.sendfeedback))
        val mail = ComponentName("mail.app", "mail.app.Compose")
        // Registering a component with a SENDTO filter for the mailto scheme and the default
        // category lets the feedback intent resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        val sent = tap(more, R.id.sendfeedback)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:feedback@app.example", sent.action to sent.dataString)
        assertEquals("Sample App Feedback!", sent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertFalse(more.isFinishing)
    }
}
