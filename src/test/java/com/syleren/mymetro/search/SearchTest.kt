/*
 * Robolectric tests for the search screen, whose pager holds one SearchChildFragment per content
 * type: articles, videos and photos. Requests go to the LocalNet rule, and the helpers read its
 * log: until() polls the main looper, tab() finds a page's fragment, rows() lays out its list so
 * that cards exist as child views, and wasSent() matches logged requests by method, path and
 * parameters. The tests cover listing with a blank query, a submitted query and switching tabs,
 * opening a tapped result, and paging. The last test sends the video tab to a Recorder that
 * repeats one video across two pages.
 */
package com.syleren.mymetro.search

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.LocalNet
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.ArticleDetails
import com.syleren.mymetro.activity.PhotoHMSliderActivity
import com.syleren.mymetro.activity.SearchActivity
import com.syleren.mymetro.activity.VideoPlayerActivity
import com.syleren.mymetro.fragments.SearchChildFragment
import com.syleren.mymetro.start.Recorder
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val net = LocalNet()
    /**
     * Every request LocalNet has seen, as the method followed by the path and query; until() also
     * prints it when a wait fails.
     */
    private val sent get() = net.requests
    private lateinit var search: SearchActivity

    @Before
    fun open() {
        search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    /**
     * Up to 400 rounds of idling the main looper and sleeping 25 ms, about 10 s in all, then the
     * test fails with the label and the requests sent so far.
     */
    private fun until(what: String, done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("$what; sent: $sent")
    }

    /**
     * i is the pager index, so tab(1) is the fragment whose CONTENT_TYPE argument is 1002.
     * single() throws when no fragment, or more than one, matches.
     */
    private fun tab(i: Int) = search.supportFragmentManager.fragments.filterIsInstance<SearchChildFragment>()
        .single { it.requireArguments().getInt(SearchChildFragment.CONTENT_TYPE) == 1001 + i }

    /**
     * A RecyclerView creates child views only for rows that fit, so the list is measured and laid
     * out at 1080 wide and the given height. The 20000 default shows every loaded row, while a
     * small height such as 600 leaves room to scroll.
     */
    private fun rows(i: Int, height: Int = 20000): List<View> {
        val list = tab(i).container
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(i: Int) = rows(i).map { it.findViewById<TextView>(R.id.title).text.toString() }

    /**
     * A parameter must appear whole, after "?" or "&" and followed by "&" or the end. So "page=1"
     * matches "?page=1&x" but not "page=10".
     */
    private fun wasSent(prefix: String, vararg params: String) =
        sent.any { r -> r.startsWith("$prefix?") && params.all { Regex("[?&]$it(&|$)").containsMatchIn(r) } }

    /** A submitted query is searched on the shown tab; a tab switch reruns it there and reports that tab. */
    @Test
    fun queryIsSearchedOnTheShownTabAndFollowsTabSwitches() {
        // Before any query the article tab shows 14 latest items and the video tab shows 4.
        until("latest lists") { titles(0).size == 14 && titles(1).size == 4 }
        assertEquals(View.GONE, tab(0).emptyNote.visibility)
        // The second argument submits the query, which starts the search on the tab being shown.
        search.searchView.setQuery("festival", true)
        until("article results") { titles(0) == listOf("Local film wins audience award at festival") }
        assertTrue(wasSent("POST /api/1.0/search/article", "keywords=festival", "page=0"))

        // Switching to the video tab reruns the same keywords there with page 0.
        search.pager.currentItem = 1
        until("video results") { titles(1) == listOf("Festival audience award winner interview") }
        assertTrue(wasSent("POST /api/1.0/search/video", "keywords=festival", "page=0"))
        // Takes the most recent SCREEN_VIEW event, which must be the one reported for the tab just
        // shown.
        val screen = FirebaseAnalytics.getInstance(search).events.last { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
        assertEquals("SearchVideos", screen.second.getString(FirebaseAnalytics.Param.SCREEN_NAME))
    }

    /** Without keywords each tab lists the latest items, photos without blank or decorative captions; scrolling pages on. */
    @Test
    fun blankQueryListsLatestItemsAndScrollingLoadsTheNextPage() {
        until("latest videos") { titles(1).size == 4 }
        assertTrue(wasSent("GET /api/1.0/video", "page=0"))
        val list = tab(0).container
        // The 600-high layout shows only a few of the 14 loaded articles, so the following
        // scrollBy has room to reach the end and ask for page 1.
        until("latest articles") { rows(0, 600).isNotEmpty() && list.adapter!!.itemCount == 14 }
        list.scrollBy(0, 100000)
        until("next article page") { wasSent("GET /api/1.0/article", "page=1") }

        // Only five photo titles are expected, none of them blank, because the photo tab drops
        // blank or decorative captions.
        search.pager.currentItem = 2
        until("latest photos") {
            titles(2) == listOf("Concert at the botanical garden", "Harvest day at the community garden",
                "Solar car on the test track", "Badminton doubles final, second game", "Crowds at the riverside park opening")
        }
        assertTrue(wasSent("GET /api/1.0/image", "page=0"))
    }

    /** A tapped result opens its screen: article details, video player or photo slider, with the item. */
    @Test
    fun tappedResultsOpenTheirScreens() {
        until("results") { titles(0).size == 14 && titles(1).size == 4 }
        // The first article card opens ArticleDetails with its nid and a one-item JSON array that
        // holds the same article.
        rows(0)[0].performClick()
        val article = shadowOf(search).nextStartedActivity
        assertEquals(ArticleDetails::class.java.name, article.component!!.className)
        assertEquals("2014", article.getStringExtra("EXTRA_ARTICLE_NID"))
        val list = JSONArray(article.getStringExtra("EXTRA_TOPIC_DETAIL_DATA"))
        assertEquals(1 to "2014", list.length() to list.getJSONObject(0).getString("nid"))

        // A video card passes its item as JSON in EXTRA_VIDEO_DATA, which is checked here through
        // field_video_id.
        rows(1)[0].performClick()
        val video = shadowOf(search).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        assertEquals("vid0004feed", JSONObject(video.getStringExtra("EXTRA_VIDEO_DATA")!!).getString("field_video_id"))

        search.pager.currentItem = 2
        until("photos") { titles(2).size == 5 }
        // A photo card opens PhotoHMSliderActivity with the item as JSON in CONVERTED_DATA.
        rows(2)[0].performClick()
        val photo = shadowOf(search).nextStartedActivity
        assertEquals(PhotoHMSliderActivity::class.java.name, photo.component!!.className)
        assertEquals("Concert at the botanical garden",
            JSONObject(photo.getStringExtra("CONVERTED_DATA")!!).getString("field_image_caption"))
    }

    /** A later page begins with the last video of the page before it; that video is shown once. */
    @Test
    fun laterVideoPagesDropTheRepeatedVideo() {
        until("latest videos") { titles(1).size == 4 }
        // Builds a JSON array of videos for a range of ids. Page 0 holds ids 0 to 19, twenty
        // videos, and page 1 holds 19 to 21, so video 19 comes twice.
        val page = { ids: IntRange -> ids.joinToString(",", "[", "]") { """{"nid":"$it","title":"V$it","field_video_id":"v$it"}""" } }
        // The Recorder answers by the page parameter; any other page gets an empty array.
        Recorder { if ("page=0&" in it) page(0..19) else if ("page=1&" in it) page(19..21) else "[]" }.use { api ->
            System.setProperty(FeedServer.API_URL, api.url)
            search.pager.currentItem = 1
            // A refresh starts the video tab over from page 0, after the API_URL property has been
            // set to the recorder's address.
            tab(1).onRefresh()
            until("first page") { rows(1, 600).isNotEmpty() && tab(1).container.adapter!!.itemCount == 20 }
            tab(1).container.scrollBy(0, 100000)
            // Any count above 20 means the second page has arrived.
            until("second page") { tab(1).container.adapter!!.itemCount > 20 }
            // 20 + 3 videos with the repeated one shown once gives 22 titles, V0 to V21 in order.
            assertEquals((0..21).map { "V$it" }, titles(1))
        }
    }
}
