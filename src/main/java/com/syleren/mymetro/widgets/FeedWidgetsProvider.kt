/*
 * Drives a home-screen widget that shows articles in a stack view. onUpdate starts one
 * getLatestArticle(6) request per widget id on an IO thread, turns the result into JSON and hands
 * it, with the widget id, to FeedWidgetsService through the stack's remote adapter intent. Taps on
 * stack items come back to this receiver as OPEN_ITEM broadcasts, and their URL_TO_OPEN extra is
 * opened with ACTION_VIEW. Pending requests share one CompositeDisposable, which each update round
 * and each widget deletion clears, so callbacks from an earlier round no longer run.
 */
package com.syleren.mymetro.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syleren.mymetro.R
import com.syleren.mymetro.model.TopicDetailResponse
import com.syleren.mymetro.net.FeedServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

/**
 * Implementation of App Widget functionality.
 */
class FeedWidgetsProvider: AppWidgetProvider() {
    /**
     * Holds the subscriptions of the current update round; clear() disposes them but leaves the
     * container usable for the next round.
     */
    private val composite = CompositeDisposable()
    override fun onDeleted(context: Context?, ids: IntArray?) {
        super.onDeleted(context, ids)

        // Disposes the pending requests of every widget, not only those of the deleted ids.
        composite.clear()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if (context == null && intent == null)
            return

        // This action comes from the template pending intent set in onUpdate, merged with the
        // tapped row's fill-in intent that supplies URL_TO_OPEN.
        if (intent?.action == "OPEN_ITEM") {
            Log.e("Provider", "item click")
            val urlToOpen = intent?.getStringExtra("URL_TO_OPEN")
            val viewIntent = Intent(Intent.ACTION_VIEW)
            if (urlToOpen != null) {
                viewIntent.data = Uri.parse(urlToOpen)
                // Needed because the activity is started from a receiver context rather than from
                // an activity.
                viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(viewIntent)
            }

        }

        // A broadcast that carries INVALID_APPWIDGET_ID as its widget id refreshes every placed
        // widget; one without a widget id (an item tap, the regular update) does not.
        if (intent?.extras != null) {
            try {
                val extras = intent?.extras
                var id: Int? = null
                if (extras != null)
                    // The -1 default differs from INVALID_APPWIDGET_ID, which is 0, so a missing
                    // id never matches.
                    id = extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (id != null && id == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    val manager = AppWidgetManager.getInstance(context)
                    // Gathers the ids of all placed instances of this provider, so the whole set
                    // is refreshed at once.
                    val ids = manager.getAppWidgetIds(
                        ComponentName(context!!, FeedWidgetsProvider::class.java))
                    onUpdate(context, manager, ids)
                }
            } catch (e: Exception){

            }
        }

    }

    override fun onUpdate(context: Context?, manager: AppWidgetManager?, ids: IntArray?) {
        if (context == null)
            return

        // Cancels requests still running from the previous round, so a late older response cannot
        // overwrite views built by this one.
        composite.clear()
        if (ids != null) {
            for (id in ids) {

                // Each widget id gets its own request and its own subscription.
                FeedServices.create(context)
                    .getLatestArticle(6)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .let {
                        // Runs on the main thread because of observeOn. The list travels as a JSON
                        // extra because the factory sees only this intent. Setting the intent's
                        // data to its own URI makes intents for different widget ids differ under
                        // Intent.filterEquals, which ignores extras, so each widget gets its own
                        // factory.
                        val onSuccess: (ArrayList<TopicDetailResponse>) -> Unit = { resp ->
                            val data = Gson().toJson(resp,
                                object : TypeToken<List<TopicDetailResponse>>() {}.type)
                            val intent = Intent(context, FeedWidgetsService::class.java)
                            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                            intent.putExtra("CONTENTS_DATA", data)
                            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                            val trampolineIntent =
                                Intent(context, FeedWidgetsProvider::class.java).apply {
                                    // One template for the whole stack, mutable so that each item's
                                    // fill-in intent can add URL_TO_OPEN, which onReceive reads.
                                    action = "OPEN_ITEM"
                                }
                            val trampolinePendingIntent =
                                PendingIntent.getBroadcast(context, 0,
                                    trampolineIntent, PendingIntent.FLAG_MUTABLE)

                            val view = RemoteViews(context.packageName, R.layout.widget_layout).apply {
                                // The service builds the row factory from this intent, so its
                                // extras decide what the stack shows.
                                setRemoteAdapter(R.id.widget_stack_view, intent)
                                // Shown while the adapter reports zero rows, for example when the
                                // JSON extra is missing.
                                setEmptyView(R.id.widget_stack_view, R.id.widget_content_empty)
                                setPendingIntentTemplate(R.id.widget_stack_view, trampolinePendingIntent)

                            }
                            manager?.updateAppWidget(id, view)
                        }
                        // Errors are only printed, and the widget keeps whatever it showed before.
                        val onError: (Throwable?) -> Unit = { err ->
                            err?.printStackTrace()
                        }
                        // Subscribing starts the request. Adding it to the composite lets the next
                        // onUpdate or onDeleted cancel it.
                        val disposable = it.subscribe(onSuccess, onError)
                        composite.add(disposable)
                    }

            }

        }
        super.onUpdate(context, manager, ids)
    }
}
