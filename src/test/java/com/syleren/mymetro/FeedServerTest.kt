/*
 * Checks one home topic page against the local feed server. It builds HomeActivity and picks the
 * HomeChildFragment whose TOPIC_ID argument is "5". It then runs the main looper until that page's
 * list fills, lays the list out and compares the row titles with the server's topic-5 articles in
 * order.
 */
package com.syleren.mymetro

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syleren.mymetro.activity.HomeActivity
import com.syleren.mymetro.fragments.HomeChildFragment
import com.syleren.mymetro.utils.AppFileHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedServerTest {
    @get:Rule
    val server = FeedServer()

    /** Home tab "5" lists the server's articles of topic 5, newest first, fetched through FeedServices. */
    @Test
    fun homeTopicPageShowsTheServersArticlesOfThatTopic() {
        // Runs before the activity is built, so the activity's setup sees whatever this call
        // prepares in app storage.
        AppFileHelper.moveFile(RuntimeEnvironment.getApplication(), "topicshm.json")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = home.supportFragmentManager.fragments.filterIsInstance<HomeChildFragment>()
            .single { it.requireArguments().getString(HomeChildFragment.TOPIC_ID) == "5" }
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Polls for up to 400 rounds of 25 ms, about 10 s. Each round idles the main looper so
        // posted results reach the adapter. A timeout does not throw here; it shows up as a failed
        // title comparison.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (recycler.adapter!!.itemCount > 0) break
            Thread.sleep(25)
        }
        // RecyclerView only creates row views during layout, and a 1080×4000 area leaves room for
        // all three rows to become children.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        val titles = (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
        }
        assertEquals(listOf("Community garden harvest shared with food bank",
            "New clinic to serve northern suburbs", "Library extends weekend opening hours"), titles)
    }
}
