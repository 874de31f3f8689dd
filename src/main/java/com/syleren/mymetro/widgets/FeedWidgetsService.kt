/*
 * Supplies the rows of the widget's stack view. The service builds one factory per adapter intent,
 * and the factory's onCreate decodes the JSON article list that FeedWidgetsProvider put in the
 * CONTENTS_DATA extra. getViewAt then renders each article with its image, topic name and title.
 * It also attaches a fill-in intent carrying the article URL, which the provider's OPEN_ITEM
 * template turns into a click broadcast.
 */
package com.syleren.mymetro.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syleren.mymetro.R
import com.syleren.mymetro.model.TopicDetailResponse

class FeedWidgetsService : RemoteViewsService() {
    /**
     * The factory is given the application context, not the service itself.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        this.applicationContext.let {
            return FeedWidgetItemFactory(it, intent)
        }

    }

    class FeedWidgetItemFactory(val context: Context, val intent: Intent?) : RemoteViewsFactory {

        private var widgetId = 0

        private val data = mutableListOf<TopicDetailResponse>()

        private val CONTENTS_DATA = "CONTENTS_DATA"
        private var json: String = ""

        override fun getCount(): Int {
            return data.size
        }

        /**
         * future.get() blocks until Glide finishes. If loading fails, the exception is only
         * printed and the row keeps the layout's own image.
         */
        override fun getViewAt(position: Int): RemoteViews {
            val remote =
                RemoteViews(context.packageName, R.layout.widget_item_layout)
            val item = data[position]
            val topic = item?.field_article_topic?.tid
            val nid = item?.nid
            // With url "/news/a", tid 5 and nid 12, this gives "/news/a?topicID=5&articleID=12". A
            // null part is written as the text "null".
            val articleUrl =
                item?.url + "?topicID=" + topic + "&articleID=" + nid

            try {
                val future = Glide.with(context)
                    .asBitmap()
                    .load(item?.field_image_listing_featured)
                    // Cropped to a row-sized bitmap (about 0.5 MB), so that the remote views stay
                    // under the binder transaction limit.
                    .centerCrop()
                    .submit(480, 270)

                remote.setImageViewBitmap(R.id.img,
                    future.get())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            remote.setTextViewText(R.id.section,
                item?.field_article_topic?.name)
            remote.setTextViewText(R.id.title, item?.title)
            // Carries only the extra. The system merges it into the stack's OPEN_ITEM template
            // when the row's container is tapped.
            val goToItemDetailIntent = Intent().apply {
                putExtra("URL_TO_OPEN", articleUrl)
            }
            remote.setOnClickFillInIntent(R.id.lcontainer, goToItemDetailIntent)
            return remote
        }

        override fun onCreate() {
            // orEmpty turns a missing extra into "", which skips parsing and leaves the list
            // empty.
            json = intent?.getStringExtra(CONTENTS_DATA).orEmpty()
            widgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                0) ?: 0

            if (json.isNotEmpty()) {
                val items: List<TopicDetailResponse> = Gson()
                    .fromJson(json,
                        object : TypeToken<List<TopicDetailResponse>>() {}.type)
                data.addAll(
                    items
                )
            }

        }

        override fun onDataSetChanged() {
            if (data.isEmpty()) return
        }

        override fun onDestroy() {
            data.clear()
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        /**
         * A single row layout, and a null loading view lets the system use its default one.
         */
        override fun getViewTypeCount(): Int {
            return 1
        }

        /**
         * Ids are positions. The list changes only in onCreate and onDestroy, so a position keeps
         * its item while rows are shown.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

    }
}
