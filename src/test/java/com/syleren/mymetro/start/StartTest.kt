package com.syleren.mymetro.start

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.Tracker
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.HomeActivity
import com.syleren.mymetro.activity.MainActivity
import com.syleren.mymetro.fragments.HomeChildFragment
import com.syleren.mymetro.utils.AppFileHelper
import com.syleren.mymetro.utils.SecureDataUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket

/** Starts the app from its launcher screen against the news stand-in server; prints what the home screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val server = FeedServer()
    private val app = RuntimeEnvironment.getApplication()

    @After fun dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        System.clearProperty("mymetro.lotame.url")
    }

    @Test fun launcherLoadsTheConfigAndOpensHome() {
        SecureDataUtils.saveDarkMode(app, "dark_mode_theme")
        val lotame = Recorder()
        System.setProperty("mymetro.lotame.url", lotame.url)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        var next: Intent? = null
        assertTrue(waitUntil { next = shadowOf(main).nextStartedActivity; next != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertTrue(main.isFinishing)

        val pages = listOf("microsite", "about-app", "about-team", "terms", "policy").map { "${server.url}/page/$it" }
        assertEquals(pages, listOf(SecureDataUtils.getMicroSiteUrl(app), SecureDataUtils.retrieveUrlAboutApp(app),
            SecureDataUtils.retrieveUrlAboutTeam(app), SecureDataUtils.retrieveUrlTnc(app), SecureDataUtils.retrieveUrlPp(app)))
        assertEquals("Election 2025", SecureDataUtils.getMicroSiteTitle(app))
        val topics = AppFileHelper.readFromFile(app, "topicshm.json")
        assertTrue(topics, topics.startsWith("[{\"tid\": \"3\", \"name\": \"Top Stories\"}, {\"tid\": \"4\""))
        assertTrue(FirebaseAnalytics.getInstance(app).events.any {
            it.first == "screen_view" && it.second.getString("screen_name") == "Splash" })
        assertTrue(Tracker.hits.any { it["&cd"] == "Splash" })
        assertTrue(waitUntil { "/5/c=" in lotame.requests.joinToString() &&
            "/seg=Acme - Android User : Splash : Screen View" in lotame.requests.joinToString() })
        lotame.close()

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        val recyclers = home.supportFragmentManager.fragments.filterIsInstance<HomeChildFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.recycler) }
        assertTrue(waitUntil { recyclers.all { it.adapter!!.itemCount > 0 } })
        println("Home screen tabs: " + (0 until tabs.tabCount).joinToString(" | ") { tabs.getTabAt(it)!!.text!! })
        recyclers.forEachIndexed { i, recycler ->
            println("  ${tabs.getTabAt(i)!!.text}: " + shownTitles(recycler).joinToString(" | "))
        }
        assertEquals("Flood warning lifted after week of heavy rain", shownTitles(recyclers[0]).first())
    }

    @Test fun unreachableServerShowsNoConnectionWhoseButtonEndsTheTask() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(FeedServer.REMOTE_CONFIG_URL, "http://127.0.0.1:$closedPort/remote-config")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() != null })
        assertEquals(main.getString(R.string.error_connection), lastDialogMessage())
        val asset = app.assets.open("topicshm.json").reader().readText()
        assertEquals(asset, AppFileHelper.readFromFile(app, "topicshm.json"))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        assertTrue(main.isFinishing)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
