/*
 * Robolectric tests for the video tab of MediaActivity and for VideoPlayerActivity. Each test
 * builds the activity, waits for the first page of videos and reads the embedded player through
 * the fragment's child fragment. It taps rows and checks the list order, the requests LocalNet
 * counted, and the video and playing state the player reports. One test serves two full pages from
 * a Recorder and checks them against Tally.
 */
package com.syleren.mymetro.media

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import c9.e_2
import com.google.android.youtube.player.YouTubePlayer.PlayerStyle
import com.google.android.youtube.player.d_2
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.LocalNet
import com.syleren.mymetro.Tally
import com.syleren.mymetro.start.Recorder
import com.syleren.mymetro.R
import com.google.gson.Gson
import com.syleren.mymetro.activity.MediaActivity
import com.syleren.mymetro.activity.VideoPlayerActivity
import com.syleren.mymetro.adapters.MediaVideoAdapter
import com.syleren.mymetro.fragments.MediaVideoFragment
import com.syleren.mymetro.model.VideoResponse
import com.syleren.mymetro.utils.Utils
import com.syleren.mymetro.waitFor
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A 1000 dp tall screen lets all four rows of the first page be laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MediaVideoTest {
    @get:Rule val net = LocalNet()

    /**
     * Kept as a field so a test can pause the activity after setup.
     */
    private val controller = Robolectric.buildActivity(MediaActivity::class.java)
    private lateinit var frg: MediaVideoFragment
    private lateinit var player: e_2
    private val newest = listOf("vid0004feed", "vid0003feed", "vid0002feed", "vid0001feed")

    private fun open() {
        controller.setup()
        frg = controller.get().supportFragmentManager.fragments.filterIsInstance<MediaVideoFragment>().single()
        waitFor("first page") { videos().size == 4 && frg.recycler.childCount == 4 }
        // The object whose video, playing, style and fullscreenButton the tests read.
        player = frg.childFragmentManager.fragments.filterIsInstance<d_2>().single().player!!.b
    }

    private fun videos() = (frg.recycler.adapter as MediaVideoAdapter).currentList.map { it.field_video_id }
    private fun row(position: Int): View {
        waitFor("row $position laid out") { frg.recycler.findViewHolderForAdapterPosition(position) != null }
        return frg.recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }
    /**
     * Counts only first-page requests of size 20.
     */
    private fun pageRequests() = net.requests.count { it.startsWith("GET /api/1.0/video?") && "page=0&page_size=20" in it }

    @Test
    fun listsVideosCuesTheFirstAndPlaysATappedOneOnTop() {
        open()
        assertEquals(1, pageRequests())
        assertEquals(newest, videos())
        // The newest video is cued without playing, in minimal style and with no fullscreen
        // button.
        assertEquals("vid0004feed", player.video)
        assertFalse(player.playing)
        assertEquals(PlayerStyle.MINIMAL, player.style)
        assertFalse(player.fullscreenButton)

        val header = row(0)
        val body = row(2)
        assertNull(header.findViewById<View>(R.id.img))
        // Row 0 is a header without a thumbnail and at least about twice as wide as an ordinary
        // row.
        assertTrue(header.width > 2 * body.width - 100)
        assertEquals("Festival audience award winner interview", header.findViewById<TextView>(R.id.title).text)
        assertEquals("Inside the new rail stations", body.findViewById<TextView>(R.id.title).text)
        // The duration field shows the publish time as formatted by Utils.homeDateFormat.
        assertEquals(Utils.homeDateFormat("1760007500"), body.findViewById<TextView>(R.id.duration).text)
        waitFor("thumbnail") { body.findViewById<ImageView>(R.id.img).drawable != null }
        // Thumbnails are requested by video id from YouTube's image host; the Glide loader records
        // the URL.
        assertTrue("https://img.youtube.com/vi/vid0002feed/0.jpg" in net.images)

        body.performClick()
        waitFor("tapped video on top") { row(0).findViewById<TextView>(R.id.title).text == "Inside the new rail stations" }
        // The tapped video moves to the top, the rest keep their order, and the player starts it.
        assertEquals(listOf("vid0002feed", "vid0004feed", "vid0003feed", "vid0001feed"), videos())
        assertEquals("vid0002feed", player.video)
        assertTrue(player.playing)
    }

    @Test
    fun refreshReloadsAndRefreshPageChangeOrLeavingPauseThePlayer() {
        open()
        row(1).performClick()
        assertTrue(player.playing)
        frg.onRefresh()
        // Refresh pauses the player immediately, before the reload finishes.
        assertFalse(player.playing)
        waitFor("reload") { pageRequests() == 2 && !frg.swipeRefresh.isRefreshing && frg.recycler.childCount == 4 }
        assertEquals(newest, videos())
        assertEquals("Festival audience award winner interview", row(0).findViewById<TextView>(R.id.title).text)

        row(1).performClick()
        assertTrue(player.playing)
        // Switching the pager to the photos page pauses the video.
        controller.get().pager.currentItem = 1
        assertFalse(player.playing)

        row(2).performClick()
        assertTrue(player.playing)
        // Pausing the activity pauses the video too.
        controller.pause()
        assertFalse(player.playing)
    }

    @Test
    fun aPlayerRestoredAfterRecreationPlaysTappedVideos() {
        open()
        val restored = c9.l_2()
        // The third argument reports the player as restored; taps must then drive this new player.
        frg.onInitializationSuccess(null, restored, true)
        row(2).performClick()
        assertEquals("vid0002feed", restored.b.video)
        assertTrue(restored.b.playing)
    }

    @Test
    fun aLaterPageAfterATappedVideoReachesTheList() {
        val page = { ids: IntRange -> ids.joinToString(",", "[", "]") { """{"nid":"$it","title":"V$it","field_video_id":"v$it"}""" } }
        Recorder { if ("page=0&" in it) page(0..19) else if ("page=1&" in it) page(19..38) else "[]" }.use { api ->
            System.setProperty(FeedServer.API_URL, api.url)
            controller.setup()
            frg = controller.get().supportFragmentManager.fragments.filterIsInstance<MediaVideoFragment>().single()
            // The first page has 20 items. Tally is registered after that, starting at 20.
            waitFor("first page") { videos().size == 20 }
            val told = Tally(frg.recycler.adapter!!)
            row(3).performClick()
            waitFor("tapped video on top") { videos()[0] == "v3" }
            frg.recycler.scrollBy(0, 100000)
            // After v3 moves to the top, page 1 adds 19 new videos (v19 is in both pages), giving
            // 39, and the notifications must agree.
            waitFor("second page") { videos().size == 39 }
            assertEquals(39, told.count)
        }
    }

    @Test
    fun playerScreenPlaysTheVideoOfItsJson() {
        val json = Gson().toJson(VideoResponse(title = "Night market food tour", field_video_id = "vid0003feed"))
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra(VideoPlayerActivity.EXTRA_VIDEO_DATA, json)
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The video id comes from the JSON extra, and the screen starts playing it.
        waitFor("player") { screen.playerView.player?.b?.video != null }
        assertEquals("vid0003feed", screen.playerView.player!!.b.video)
        assertTrue(screen.playerView.player!!.b.playing)
    }
}
