/*
 * Robolectric tests of the feed home-screen widget: placing it, listing its articles through
 * FeedWidgetsService, tapping one, and the case with no data. The provider's update gives the
 * widget's StackView a remote adapter whose service intent names FeedWidgetsService and the widget
 * id. The test builds the service's factory from that intent and compares its items with the
 * articles the feed server returns. It then sends the stack's click template with an item's
 * fill-in intent. until polls while idling the main looper, and item renders one item as a host
 * would.
 */
package com.syleren.mymetro.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.RemoteViewsAdapter
import android.widget.RemoteViewsService.RemoteViewsFactory
import android.widget.StackView
import android.widget.TextView
import com.syleren.mymetro.FeedServer
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.HomeActivity
import com.syleren.mymetro.widgets.FeedWidgetsProvider
import com.syleren.mymetro.widgets.FeedWidgetsService
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @get:Rule
    val server = FeedServer()
    private val app = RuntimeEnvironment.getApplication()

    private fun until(what: String, done: () -> Boolean) {
        // Up to 400 rounds of idling the main looper, checking, then sleeping 25 ms, so about 10 s
        // (400 × 25 ms) of waiting before fail names the step that never finished.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail(what)
    }

    /** An item as the widget host makes it: built off the main thread, applied as a collection child. */
    private fun item(factory: RemoteViewsFactory, position: Int): View {
        var views: RemoteViews? = null
        // until keeps idling the main looper while this thread runs, so work the factory hands to
        // the main thread can go on.
        val maker = thread { views = factory.getViewAt(position) }
        until("item $position") { !maker.isAlive }
        views!!.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD)
        // apply inflates the item with the FrameLayout only as its parent for layout; the view is
        // not added to it.
        return views!!.apply(app, FrameLayout(app))
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** A placed widget shows the six latest articles; tapping one opens its article link in the app. */
    @Test
    fun placedWidgetShowsLatestArticlesAndTapOpensTheArticle() {
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val id = manager.createWidget(FeedWidgetsProvider::class.java, R.layout.widget_layout)
        // The home screen shows the widget's views in a host view.
        AppWidgetHostView(app).addView(manager.getViewFor(id))
        // A lambda, so each check looks the widget view up again instead of keeping one from
        // before the update.
        val stack = { manager.getViewFor(id).findViewById<StackView>(R.id.widget_stack_view) }
        until("widget update") { stack().adapter != null }
        // The stack shows this view while its list is empty.
        assertEquals(R.id.widget_content_empty, stack().emptyView.id)

        val service = (stack().adapter as RemoteViewsAdapter).remoteViewsServiceIntent
        assertEquals(FeedWidgetsService::class.java.name, service.component!!.className)
        // The default 0 is returned when the extra is absent, so a missing id fails the check
        // unless the widget id is itself 0.
        assertEquals(id, service.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The factory is built from the same intent a host would bind the service with.
        val factory = Robolectric.setupService(FeedWidgetsService::class.java).onGetViewFactory(service)
        factory.onCreate()
        // The six latest articles, read straight from the feed server, to compare with the
        // factory's items.
        val latest = JSONArray(URL("${server.url}/api/1.0/article?page_size=6").readText())
        // The count is read straight after onCreate, with no waiting in between.
        assertEquals(6, factory.count)
        val first = latest.getJSONObject(0)
        val view = item(factory, 0)
        assertEquals(first.getJSONObject("field_article_topic").getString("name"), text(view, R.id.section))
        assertEquals(first.getString("title"), text(view, R.id.title))
        // A drawable on the image view means an article image was set on the item.
        assertNotNull(view.findViewById<ImageView>(R.id.img).drawable)

        // The host sends the click template with the tapped item's fill-in intent.
        val fillIn = (view.getTag(com.android.internal.R.id.fillInIntent) as RemoteViews.RemoteResponse).getLaunchOptions(view).first
        (stack().tag as PendingIntent).send(app, 0, fillIn)
        var opened: Intent? = null
        until("article opened") { opened = shadowOf(app).nextStartedActivity; opened != null }
        // For example, url "U" with tid "3" and nid "10" gives "U?topicID=3&articleID=10".
        val link = "${first.getString("url")}?topicID=${first.getJSONObject("field_article_topic").getString("tid")}&articleID=${first.getString("nid")}"
        assertEquals(Intent.ACTION_VIEW to link, opened!!.action to opened!!.dataString)
        // Only the new-task bit is checked; Android needs it to start an activity from outside an
        // activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // Resolving through the package manager shows that HomeActivity handles this VIEW link.
        assertEquals(HomeActivity::class.java.name, app.packageManager.resolveActivity(opened!!, 0)!!.activityInfo.name)
    }

    /** The service lists nothing without CONTENTS_DATA; OPEN_ITEM without URL_TO_OPEN opens nothing. */
    @Test
    fun missingDataGivesNoItemsAndNoLink() {
        val factory = Robolectric.setupService(FeedWidgetsService::class.java).onGetViewFactory(Intent())
        factory.onCreate()
        assertEquals(0, factory.count)
        FeedWidgetsProvider().onReceive(app, Intent("OPEN_ITEM"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
