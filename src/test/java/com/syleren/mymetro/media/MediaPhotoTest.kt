/*
 * Robolectric tests for the photo tab of MediaActivity and for PhotoHMSliderActivity, with API
 * requests recorded by LocalNet. Each test opens the photos tab and waits for rows. It then checks
 * which page requests were made, the captions and images shown, and what a tap starts and saves.
 * Two tests point API_URL at a Recorder whose lambda builds a JSON body from the request text, to
 * supply full pages. Tally is used there to check that change notifications match the item count.
 */
package com.syleren.mymetro.media

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.LocalNet
import com.syleren.mymetro.Tally
import com.syleren.mymetro.start.Recorder
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.MediaActivity
import com.syleren.mymetro.activity.PhotoHMSliderActivity
import com.syleren.mymetro.adapters.MediaPhotoAdapter
import com.syleren.mymetro.adapters.SlideHMHolder
import com.syleren.mymetro.fragments.MediaPhotoFragment
import com.syleren.mymetro.model.ImageResponse
import com.syleren.mymetro.utils.SecureDataUtils
import com.syleren.mymetro.waitFor
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPhotoTest {
    /**
     * LocalNet rather than FeedServer, so the app's API requests can be counted.
     */
    @get:Rule val net = LocalNet()

    private fun openPhotos(): MediaPhotoFragment {
        val activity = Robolectric.buildActivity(MediaActivity::class.java).setup().get()
        // The photo list is the pager's second page; waiting for more than two children makes sure
        // row 2 exists.
        activity.pager.currentItem = 1
        val frg = activity.supportFragmentManager.fragments.filterIsInstance<MediaPhotoFragment>().single()
        waitFor("photos") { frg.container.adapter!!.itemCount > 0 && frg.container.childCount > 2 }
        return frg
    }

    /**
     * Matches the exact path and the fixed query start: page number, page size 20 and the tag.
     */
    private fun pageRequests(page: Int) =
        net.requests.count { it.startsWith("GET /api/1.0/image?page=$page&page_size=20&tags=fotopilihan&") }

    @Test
    fun listsCaptionedPhotosAndATapOpensTheSliderAtThatPhoto() {
        val frg = openPhotos()
        // Opening the tab asks for page 0 exactly once.
        assertEquals(1, pageRequests(0))
        val photos = (frg.container.adapter as MediaPhotoAdapter).currentList
        // blank and "Foto Hiasan" captions are dropped
        assertEquals(listOf("Concert at the botanical garden", "Solar car on the test track",
            "Badminton doubles final, second game", "Gambar hiasan", "Crowds at the riverside park opening"),
            photos.map { it.field_image_caption })
        val row = frg.container.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Badminton doubles final, second game", row.findViewById<TextView>(R.id.title).text)
        // Glide fills the image from the feed server, so the wait ends once the load reaches the
        // view.
        waitFor("photo") { row.findViewById<ImageView>(R.id.img).drawable != null }

        row.performClick()
        val started = shadowOf(frg.requireActivity()).nextStartedActivity
        assertEquals(PhotoHMSliderActivity::class.java.name, started.component!!.className)
        // The slider gets the tapped index and that photo as JSON, and the whole list is also
        // saved under the key "ArrayList".
        assertEquals(2, started.getIntExtra(PhotoHMSliderActivity.DATA_INDEX, -1))
        assertEquals(photos[2], Gson().fromJson(started.getStringExtra(PhotoHMSliderActivity.CONVERTED_DATA), ImageResponse::class.java))
        assertEquals(photos, SecureDataUtils.getList(frg.requireContext(), "ArrayList"))
    }

    @Test
    fun scrollingToTheEndAsksForTheNextPageAndStopsAfterAnEmptyOne() {
        val frg = openPhotos()
        frg.container.scrollBy(0, 2000)
        waitFor("page 1") { pageRequests(1) == 1 && !frg.swipeRefresh.isRefreshing }
        // Still five items, so page 1 came back empty.
        assertEquals(5, frg.container.adapter!!.itemCount)
        frg.container.scrollBy(0, -2000)
        frg.container.scrollBy(0, 2000)
        waitFor("idle") { !frg.swipeRefresh.isRefreshing }
        // Once an empty page has arrived, scrolling back to the end requests neither page 1 again
        // nor page 2.
        assertEquals(1, pageRequests(1))
        assertEquals(0, pageRequests(2))
    }

    @Test
    fun laterPagesAndRefreshReachTheList() {
        // Builds a JSON array of photos with ids in the range; ids 0..19 and 19..38 give 20 each.
        val page = { ids: IntRange -> ids.joinToString(",", "[", "]") { """{"field_image":"${net.feed.url}/img/p$it.png","field_image_caption":"P$it"}""" } }
        Recorder { if ("page=0&" in it) page(0..19) else if ("page=1&" in it) page(19..38) else "[]" }.use { api ->
            System.setProperty(FeedServer.API_URL, api.url)
            val frg = openPhotos()
            val adapter = frg.container.adapter!!
            // Registered after the first page, starting at 20.
            val told = Tally(adapter)
            frg.container.scrollBy(0, 100000)
            // Twenty plus twenty, with photo 19 in both pages, gives 39, so the repeat is listed
            // once.
            waitFor("page 1") { adapter.itemCount == 39 }
            assertEquals(39, told.count)
            frg.onRefresh()
            // Refresh asks for page 0 a second time and brings the list back to the first page's
            // 20.
            waitFor("reload") { adapter.itemCount == 20 && api.requests.count { it.startsWith("/api/1.0/image?page=0&") } == 2 }
            assertEquals(20, told.count)
        }
    }

    @Test
    fun sliderShowsTheSavedPhotosOnePerPageFromTheGivenOneAndUpCloses() {
        val context = RuntimeEnvironment.getApplication()
        val photos = (0..3).map { ImageResponse(field_image = "${net.feed.url}/img/s$it.png", field_image_caption = "caption $it") }
        // The slider shows the saved list, not a list from the intent.
        SecureDataUtils.setList(context, "ArrayList", photos)
        val intent = Intent(context, PhotoHMSliderActivity::class.java)
            .putExtra(PhotoHMSliderActivity.CONVERTED_DATA, Gson().toJson(photos[2]))
            .putExtra(PhotoHMSliderActivity.DATA_INDEX, 2)
        val slider = Robolectric.buildActivity(PhotoHMSliderActivity::class.java, intent).setup().get()
        val pages = slider.sliderMain.layoutManager as LinearLayoutManager
        assertEquals(RecyclerView.HORIZONTAL, pages.orientation)
        assertEquals(4, slider.sliderMain.adapter!!.itemCount)
        // Waits until the slider has scrolled to index 2. First and last visible then both equal
        // 2, so exactly one full-width page shows.
        waitFor("third photo") { pages.findFirstVisibleItemPosition() == 2 }
        assertEquals(2, pages.findLastVisibleItemPosition())
        val page = pages.findViewByPosition(2)!!
        assertEquals(slider.sliderMain.width, page.width)
        assertEquals("caption 2", page.findViewById<TextView>(R.id.captionContent).text)
        waitFor("its picture") { page.findViewById<ImageView>(R.id.imgContent).drawable != null }
        // The picture's URL went through FeedServer's Glide loader.
        assertTrue(photos[2].field_image in net.images)
        (slider.sliderMain.findViewHolderForAdapterPosition(2) as SlideHMHolder).bind(ImageResponse(field_image_caption = "no picture"))
        // Binding an item without an image must clear the previously loaded picture.
        waitFor("picture cleared") { page.findViewById<ImageView>(R.id.imgContent).drawable == null }

        shadowOf(slider).clickMenuItem(android.R.id.home)
        assertTrue(slider.isFinishing)
    }
}
