package com.syleren.mymetro.start

import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.activity.BaseActivity
import com.syleren.mymetro.activity.FontSizeActivity
import com.syleren.mymetro.activity.HomeActivity
import com.syleren.mymetro.activity.LatestActivity
import com.syleren.mymetro.activity.MediaActivity
import com.syleren.mymetro.activity.MoreActivity
import com.syleren.mymetro.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenTrackingTest {
    @get:Rule val server = FeedServer()

    @Suppress("UNCHECKED_CAST")
    @Test fun eachScreenReportsItsNameToBothAnalyticsOnResume() {
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
        val screens = mapOf(HomeActivity::class.java to "HomeTab", LatestActivity::class.java to "LatestTab",
            MediaActivity::class.java to "MediaTab", SearchActivity::class.java to "SearchTab",
            MoreActivity::class.java to "MoreTab", FontSizeActivity::class.java to "FontSize")
        for ((screen, name) in screens) {
            val controller = Robolectric.buildActivity(screen as Class<BaseActivity>).setup().pause()
            events.clear()
            Tracker.hits.clear()
            controller.resume()
            assertEquals(screen.simpleName, listOf("screen_view" to name), events.map { it.first to it.second.getString("screen_name") })
            assertEquals(screen.simpleName, listOf(name), Tracker.hits.map { it["&cd"] })
        }
    }
}
