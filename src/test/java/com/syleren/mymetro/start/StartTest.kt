/*
 * Robolectric tests of the launcher activity MainActivity on three start-up paths. A reachable
 * config server leads on to HomeActivity. An unreachable one shows a no-connection dialog. An app
 * update is reported through dialogs. Each test builds the launcher with main(), polls
 * asynchronous results with waitUntil, and reads stored settings, analytics hits, started
 * activities and the latest dialog. The process-wide state the tests change (night mode, the
 * lotame URL property and AppUpdateManager.updateAvailability) is set back in reset after every
 * test.
 */
package com.syleren.mymetro.start

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.Tracker
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.*
import com.syleren.mymetro.fragments.HomeChildFragment
import com.syleren.mymetro.utils.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.net.ServerSocket

/** Starts the app from its launcher screen against the news stand-in server; prints what the home screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A JUnit rule, so the feed server wraps each test; the links the launcher stores are expected
     * to start with its url.
     */
    @get:Rule val server = FeedServer()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after each test, so screens recorded by an earlier test are not seen by
     * the next one.
     */
    @Before fun noOpenScreens() = forgetOpenScreens()

    @After fun reset() {
        forgetOpenScreens()
        // The default night mode is static for the whole process, and the first test switches it
        // to night through the saved dark-mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        System.clearProperty("mymetro.lotame.url")
        // A static value that the update test sets to 3.
        AppUpdateManager.updateAvailability = 1
    }

    /**
     * setup() takes the activity through create, start, resume and visible before returning it.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Presses the neutral button of the newest dialog; the cast throws if that dialog is not an
     * AppCompat AlertDialog.
     */
    private fun clickLastDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()

    @Test fun launcherLoadsTheConfigAndOpensHome() {
        SecureDataUtils.saveDarkMode(app, "dark_mode_theme")
        val lotame = Recorder()
        // Sends the launcher's lotame requests to the recorder, so the segment it sends can be
        // checked below.
        System.setProperty("mymetro.lotame.url", lotame.url)
        val main = main()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in next for
        // building HomeActivity later.
        assertTrue(waitUntil { next = shadowOf(main).nextStartedActivity; next != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertTrue(main.isFinishing)

        // Each page key becomes the server url plus "/page/" plus the key, so "terms" gives
        // url/page/terms; the five are compared in order with the five stored links.
        assertEquals(listOf("microsite", "about-app", "about-team", "terms", "policy").map { "${server.url}/page/$it" },
            listOf(SecureDataUtils.getMicroSiteUrl(app), SecureDataUtils.retrieveUrlAboutApp(app),
                SecureDataUtils.retrieveUrlAboutTeam(app), SecureDataUtils.retrieveUrlTnc(app), SecureDataUtils.retrieveUrlPp(app)))
        assertEquals("Election 2025", SecureDataUtils.getMicroSiteTitle(app))
        val topics = AppFileHelper.readFromFile(app, "topicshm.json")
        // The message argument prints the whole file when the prefix does not match.
        assertTrue(topics, topics.startsWith("[{\"tid\": \"3\", \"name\": \"Top Stories\"}, {\"tid\": \"4\""))
        assertTrue(FirebaseAnalytics.getInstance(app).events.any {
            it.first == "screen_view" && it.second.getString("screen_name") == "Splash" })
        assertTrue(Tracker.hits.any { it["&cd"] == "Splash" })
        // Polled because the request to the recorder is sent asynchronously; the segment only has
        // to appear somewhere in the joined requests.
        assertTrue(waitUntil { "/seg=Acme - Android User : Splash : Screen View" in lotame.requests.joinToString() })
        lotame.close()

        // Built from the launcher's own intent, so HomeActivity gets whatever extras the launcher
        // put in it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        val recyclers = home.supportFragmentManager.fragments.filterIsInstance<HomeChildFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.recycler) }
        // Waits until every tab's list has items; a fragment whose adapter is still null makes the
        // check throw.
        assertTrue(waitUntil { recyclers.all { it.adapter!!.itemCount > 0 } })
        // Printed for reading only; the one title checked is the first item of the first tab.
        println("Home screen tabs: " + (0 until tabs.tabCount).joinToString(" | ") { tabs.getTabAt(it)!!.text!! })
        recyclers.forEachIndexed { i, recycler ->
            println("  ${tabs.getTabAt(i)!!.text}: " + shownTitles(recycler).joinToString(" | "))
        }
        assertEquals("Flood warning lifted after week of heavy rain", shownTitles(recyclers[0])[0])
    }

    @Test fun unreachableServerShowsNoConnectionWhoseButtonEndsTheTask() {
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so connecting to it fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(FeedServer.REMOTE_CONFIG_URL, "http://127.0.0.1:$closedPort/remote-config")
        val main = main()
        assertTrue(waitUntil { lastDialogMessage() == main.getString(R.string.error_connection) })
        // After the failed fetch, the stored topics file must equal the copy bundled in the app's
        // assets.
        assertEquals(app.assets.open("topicshm.json").reader().readText(), AppFileHelper.readFromFile(app, "topicshm.json"))
        clickLastDialog()
        assertTrue(waitUntil { main.isFinishing })
        // The dialog's button finishes the launcher without opening any other screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test fun updateInProgressRunsTheImmediateFlowAndItsOutcomesShowDialogs() {
        AppUpdateManager.updateAvailability = 3
        System.clearProperty(FeedServer.REMOTE_CONFIG_URL) // "no connection" first keeps the launcher open
        val main = main()
        // The private updateManager field is read by reflection to see which update flows the
        // launcher started.
        val manager = ReflectionHelpers.getField<AppUpdateManager>(main, "updateManager")
        assertTrue(waitUntil { lastDialogMessage() == main.getString(R.string.error_connection) })
        // Exactly one flow, with request code 1110, must have started.
        assertEquals(listOf(1110), manager.updateFlows)

        // Each result code is fed back under request code 1110 and must bring up its own dialog:
        // RESULT_OK (-1) gives the connection error, RESULT_CANCELED (0) gives the update message,
        // and 1 gives the failed message.
        for ((result, message) in listOf(Activity.RESULT_OK to R.string.error_connection,
                Activity.RESULT_CANCELED to R.string.update_msg, 1 to R.string.update_failed_msg)) {
            ReflectionHelpers.callInstanceMethod<Unit>(main, "onActivityResult", from(Int::class.java, 1110),
                from(Int::class.java, result), from(Intent::class.java, null))
            assertTrue(waitUntil { true } && lastDialogMessage() == main.getString(message))
        }
        // Install status 11 must bring up the thanks dialog, whose button completes the update and
        // finishes the launcher.
        manager.publishInstallStatus(11)
        assertTrue(waitUntil { lastDialogMessage() == main.getString(R.string.update_thanks) })
        clickLastDialog()
        assertTrue(waitUntil { manager.completeUpdateCalled })
        assertTrue(main.isFinishing)
    }
}
