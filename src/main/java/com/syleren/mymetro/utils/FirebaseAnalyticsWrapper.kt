/*
 * Logs a screen-view event to Firebase Analytics with the screen name and class in a Bundle. Any
 * exception while building or logging it is printed, logged and reported to Crashlytics instead of
 * reaching the caller.
 */
package com.syleren.mymetro.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseAnalyticsWrapper(context: Context) {
    /**
     * The analytics instance is obtained once per wrapper from the given context.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun sendCurrentScreen(screenName: String, screenClass: String) {
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            // The log tag stays BaseActivity whichever screen is tracked.
            Log.e("BaseActivity", "Track Screen failed: $e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
