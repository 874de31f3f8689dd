/*
 * Robolectric tests for the bottom navigation and for screen tracking, run from the More screen.
 * Each tab must start its screen with no transition animation and finish the screen it was tapped
 * on. In an instant app, the install prompt is shown instead. The tracking test resumes each
 * screen after clearing the recorded Firebase events and Tracker hits, so that only the resume's
 * own reports remain.
 */
package com.syleren.mymetro.start

import android.view.View
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.instantapps.InstantApps
import com.google.firebase.analytics.FirebaseAnalytics
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bottom navigation (tapped on the More screen) and the screens' tracking. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule val server = FeedServer()

    @After fun installed() {
        // Turns the instant app flag off again after each test, so tests run later see an
        // installed app.
        InstantApps.instantApp = false
    }

    private fun more() = Robolectric.buildActivity(MoreActivity::class.java).setup().get()

    @Test fun eachTabOpensItsScreenWithoutAnimationAndFinishesTheCurrentOne() {
        // The More tab is included as well, so tapping the current screen's own tab also restarts
        // it.
        for ((tab, screen) in mapOf(R.id.tabItemHome to HomeActivity::class.java, R.id.tabItemLatest to
                LatestActivity::class.java, R.id.tabItemMedia to MediaActivity::class.java, R.id.tabItemSearch to
                SearchActivity::class.java, R.id.tabItemMore to MoreActivity::class.java)) {
            val more = more()
            more.findViewById<View>(tab).performClick()
            val shadow = shadowOf(more)
            // Enter and exit animation ids of 0 mean the screen asked for no transition.
            assertEquals(listOf(screen.name, 0, 0), listOf(shadow.nextStartedActivity.component!!.className,
                shadow.pendingTransitionEnterAnimationResourceId, shadow.pendingTransitionExitAnimationResourceId))
            assertTrue(more.isFinishing)
        }
    }

    @Test fun instantAppShowsTheInstallPromptInstead() {
        InstantApps.instantApp = true
        InstantApps.installPrompts.clear()
        val more = more()
        more.findViewById<View>(R.id.tabItemLatest).performClick()
        // One install prompt for the app's package is shown, no screen starts and More stays open.
        assertEquals("com.syleren.mymetro", InstantApps.installPrompts.single().`package`)
        assertNull(shadowOf(more).nextStartedActivity)
        assertFalse(more.isFinishing)
    }

    /**
     * The map's values are of different activity classes, so each is cast to Class<BaseActivity>
     * to let one buildActivity call serve them all.
     */
    @Suppress("UNCHECKED_CAST")
    @Test fun eachScreenReportsItsNameToBothAnalyticsOnResume() {
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
        for ((screen, name) in mapOf(HomeActivity::class.java to "HomeTab", LatestActivity::class.java to "LatestTab",
                MediaActivity::class.java to "MediaTab", SearchActivity::class.java to "SearchTab",
                MoreActivity::class.java to "MoreTab", FontSizeActivity::class.java to "FontSize")) {
            // The screen is set up and then paused, so that clearing the events before resume()
            // leaves only what resuming reports.
            val controller = Robolectric.buildActivity(screen as Class<BaseActivity>).setup().pause()
            events.clear()
            Tracker.hits.clear()
            controller.resume()
            assertEquals(listOf("screen_view" to name), events.map { it.first to it.second.getString("screen_name") })
            // The "&cd" key of each Tracker hit carries the screen name.
            assertEquals(listOf(name), Tracker.hits.map { it["&cd"] })
        }
    }
}
