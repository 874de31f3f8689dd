/*
 * Robolectric tests for the home screen, which shows one tab per topic from a copied topics file
 * and a grid feed on each tab. Each test starts by copying topicshm.json, then opens HomeActivity,
 * with or without a link intent, against the FeedServer rule or a Recorder. pages() sorts the
 * feeds into tab order by topic id, and shownTitles() lays a feed out so that its cards exist. The
 * tests cover tabs and opening articles, the microsite button, deep links, recovery of the topics
 * file, double back to exit, grid spans with paging and refresh, and relative times.
 */
package com.syleren.mymetro.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.*
import com.syleren.mymetro.fragments.HomeChildFragment
import com.syleren.mymetro.utils.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.syleren.mymetro.Tally
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule val server = FeedServer()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The topics file is copied before every test, since the home screen builds its tabs from it.
     */
    @Before fun firstRun() = AppFileHelper.moveFile(app, "topicshm.json")

    private fun home(intent: Intent? = null) = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()

    /** The pages' feeds, in tab order. */
    private fun pages(home: HomeActivity) = home.supportFragmentManager.fragments.filterIsInstance<HomeChildFragment>()
        .sortedBy { it.requireArguments().getString(HomeChildFragment.TOPIC_ID) }
        .map { it.requireView().findViewById<RecyclerView>(R.id.recycler) }

    @Test fun homeShowsATabPerTopicAndOpensArticles() {
        // The microsite button only appears when a title is stored, so the title and address are
        // saved before the screen opens.
        SecureDataUtils.saveMicroSiteTitle(app, "Election 2025")
        SecureDataUtils.saveMicroSiteUrl(app, "${server.url}/page/microsite")
        val home = home()
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Top Stories", "Trending", "Local", "Sports", "Entertainment", "0"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } + "${tabs.selectedTabPosition}")
        val (top, trending) = pages(home)
        assertTrue(waitUntil { top.adapter!!.itemCount > 0 && trending.adapter!!.itemCount > 0 })
        assertEquals(listOf("Flood warning lifted after week of heavy rain", "Rail line extension opens to commuters",
            "City council approves new riverside park"), shownTitles(top))
        assertEquals("Viral video of rescued kitten warms hearts", shownTitles(trending)[0])
        // The date line of a card shows homeDateFormat applied to the article's timestamp string.
        assertEquals(Utils.homeDateFormat("1760010800"), top.getChildAt(0).findViewById<TextView>(R.id.duration).text)

        // The detail data starts at the tapped article and runs to the end of the feed: tapping
        // card 0 passes 2003, 2002, 2001 and tapping card 2 passes only 2001. The position extra
        // is 0 both times.
        for ((position, nids) in listOf(0 to listOf("2003", "2002", "2001"), 2 to listOf("2001"))) {
            top.getChildAt(position).performClick()
            val read = shadowOf(home).nextStartedActivity
            assertEquals(listOf(ArticleDetails::class.java.name, nids[0], "3", 0), listOf(read.component!!.className,
                read.getStringExtra("EXTRA_ARTICLE_NID"), read.getStringExtra("EXTRA_ARTICLE_TID"),
                read.getIntExtra("EXTRA_ARTICLE_POSITION", -1)))
            assertEquals(nids, JsonParser.parseString(read.getStringExtra("EXTRA_TOPIC_DETAIL_DATA"))
                .asJsonArray.map { it.asJsonObject["nid"].asString })
        }

        val micro = home.findViewById<TextView>(R.id.microbtn)
        assertEquals("Election 2025", micro.text.toString())
        micro.performClick()
        val web = shadowOf(home).nextStartedActivity
        assertEquals(MicroWebView::class.java.name to "${server.url}/page/microsite",
            web.component!!.className to web.getStringExtra("MICRO_URL"))
        assertEquals(View.GONE, home.findViewById<View>(R.id.adView_DFP).visibility)
        // The measured height of the top bar must be stored as the home top margin.
        val topHeight = home.findViewById<View>(R.id.lltop).measuredHeight
        assertTrue(topHeight > 0)
        assertEquals(topHeight, SecureDataUtils.getHomeTopMargin(app))
    }

    @Test fun articleLinkOpensTheArticleAndNoMicrositeWithoutATitle() {
        // A view intent whose query holds topicID and articleID makes the home screen open that
        // article straight away, with nid "9" and tid "5".
        val home = home(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.newsfeed.example/news/9?topicID=5&articleID=9")))
        val read = shadowOf(home).nextStartedActivity
        assertEquals(listOf(ArticleDetails::class.java.name, "9", "5"), listOf(read.component!!.className,
            read.getStringExtra("EXTRA_ARTICLE_NID"), read.getStringExtra("EXTRA_ARTICLE_TID")))
        // No microsite title was stored in this test, so the button stays hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.microbtn).visibility)
    }

    @Test fun aTopicsFileMissingAfterAFailedCopyIsCopiedOnTheNextStart() {
        // Deleting the copied file and copying again must bring back all five tabs.
        File(app.filesDir, "json/topicshm.json").delete()
        AppFileHelper.moveFile(app, "topicshm.json")
        assertEquals(5, home().findViewById<TabLayout>(R.id.tabs).tabCount)
    }

    @Test fun backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        val home = home()
        home.onBackPressed()
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        // Moving the clock 2100 ms past the first press lets the two-second window lapse, so the
        // next press only shows the toast again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        ShadowToast.reset()
        home.onBackPressed()
        assertFalse(home.isFinishing)
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    /** From a recording server, pages of 8, 2 and 0 articles: every 7th card spans both columns; paging; refresh. */
    @Test fun gridHeadersPagingAndRefresh() {
        // page(n) builds n articles whose nids are n*10 + i, so page(8) gives 81 to 88 and page(2)
        // gives 21 and 22.
        val page = { n: Int -> (1..n).joinToString(",", "[", "]") { """{"nid":"${n * 10 + it}","title":"A$it"}""" } }
        Recorder { if ("page=0&" in it) page(8) else if ("page=1&" in it) page(2) else "[]" }.use { api ->
            System.setProperty(FeedServer.API_URL, api.url)
            val top = pages(home())[0]
            val told = Tally(top.adapter!!)
            assertTrue(waitUntil { top.adapter!!.itemCount == 8 })
            shownTitles(top)
            // A card wider than 700 of the 1080 pixels spans both columns; among the first eight,
            // only positions 0 and 7 do.
            assertEquals(listOf(true, false, false, false, false, false, false, true),
                (0 until 8).map { top.findViewHolderForAdapterPosition(it)!!.itemView.width > 700 })

            // A 400-high layout lets the scroll reach the end of the eight cards and ask topic 114
            // for page 1.
            top.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(400, EXACTLY))
            top.layout(0, 0, 1080, 400)
            top.scrollBy(0, 100)
            assertTrue(waitUntil { top.adapter!!.itemCount == 9 })
            assertEquals(9, told.count)
            assertTrue(api.requests.any { it.startsWith("/api/1.0/collection/114?page=1&page_size=20&") })
            val refreshing = FragmentManager.findFragment<HomeChildFragment>(top).swipeRefresh
            // Each up-and-down scroll reaches the end again, and the loop waits until the refresh
            // indicator stops each time.
            for (i in 1..2) { // an empty page ends the paging
                top.scrollBy(0, -1000)
                top.scrollBy(0, 1000)
                assertTrue(waitUntil { !refreshing.isRefreshing })
            }
            // After page 2 comes back empty, page 2 is asked for exactly once across both scrolls.
            assertEquals(1, api.requests.count { it.startsWith("/api/1.0/collection/114?page=2&") })

            FragmentManager.findFragment<HomeChildFragment>(top).onRefresh() // the pull's listener
            // The refresh asks for page 0 again, which makes two page-0 requests in all, and the
            // feed drops back to the eight items of that page.
            assertTrue(waitUntil { top.adapter!!.itemCount == 8 &&
                api.requests.count { it.startsWith("/api/1.0/collection/114?page=0&page_size=20&") } == 2 })
            assertEquals(8, told.count)
        }
    }

    @Test fun relativeTimesCountBackFromNow() {
        val now = System.currentTimeMillis()
        val ago = { ms: Long -> Utils.homeDateFormat((now - ms).toString()) }
        // Milliseconds in a minute, an hour and a day.
        val (min, hour, day) = listOf(60_000L, 3_600_000L, 86_400_000L)
        assertEquals(listOf("sebentar tadi", "1 minit lalu", "5 minit lalu", "1 jam lalu", "3 jam lalu", "1 hari lalu",
            "3 hari lalu", "1 minggu lalu"), listOf(30_000, 90_000, 5 * min + 10_000, 90 * min, 3 * hour + min,
            30 * hour, 3 * day + hour, 10 * day).map(ago))
        // The same moment given in seconds instead of milliseconds must give the same label.
        assertEquals("5 minit lalu", Utils.homeDateFormat(((now - 5 * min - 10_000) / 1000).toString())) // seconds
        // At 30 days the relative label gives way to an absolute date in the form dd MMM yy HH:mm.
        assertEquals(SimpleDateFormat("dd MMM yy HH:mm", Locale.getDefault()).format(Date(now - 30 * day)), ago(30 * day))
    }
}
