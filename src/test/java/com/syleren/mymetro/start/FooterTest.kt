package com.syleren.mymetro.start

import android.view.View
import com.google.android.gms.instantapps.InstantApps
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.HomeActivity
import com.syleren.mymetro.activity.LatestActivity
import com.syleren.mymetro.activity.MediaActivity
import com.syleren.mymetro.activity.MoreActivity
import com.syleren.mymetro.activity.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bottom navigation, tapped on the More screen (which loads nothing from the network). */
@RunWith(RobolectricTestRunner::class)
class FooterTest {
    @After fun installed() {
        InstantApps.instantApp = false
    }

    @Test fun eachTabOpensItsScreenWithoutAnimationAndFinishesTheCurrentOne() {
        val tabs = mapOf(R.id.tabItemHome to HomeActivity::class.java, R.id.tabItemLatest to LatestActivity::class.java,
            R.id.tabItemMedia to MediaActivity::class.java, R.id.tabItemSearch to SearchActivity::class.java,
            R.id.tabItemMore to MoreActivity::class.java)
        for ((tab, screen) in tabs) {
            val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
            more.findViewById<View>(tab).performClick()
            assertEquals(screen.name, shadowOf(more).nextStartedActivity.component!!.className)
            assertEquals(0 to 0, shadowOf(more).pendingTransitionEnterAnimationResourceId to
                shadowOf(more).pendingTransitionExitAnimationResourceId)
            assertTrue(more.isFinishing)
        }
    }

    @Test fun instantAppShowsTheInstallPromptInstead() {
        InstantApps.instantApp = true
        InstantApps.installPrompts.clear()
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        more.findViewById<View>(R.id.tabItemLatest).performClick()
        assertEquals("com.syleren.mymetro", InstantApps.installPrompts.single().`package`)
        assertNull(shadowOf(more).nextStartedActivity)
        assertFalse(more.isFinishing)
    }
}
