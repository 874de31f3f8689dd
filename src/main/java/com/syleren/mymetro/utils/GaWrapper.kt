/*
 * Sends Google Analytics screen views through one tracker built from the global_tracker XML
 * config, with advertising ID collection turned on.
 */
package com.syleren.mymetro.utils

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.syleren.mymetro.R

class GaWrapper(context: Context) {
    private val sAnalytics: GoogleAnalytics
    private val sTracker: Tracker

    init {
        sAnalytics = GoogleAnalytics.getInstance(context)

        sTracker = sAnalytics.newTracker(R.xml.global_tracker)
        sTracker.enableAdvertisingIdCollection(true)
    }

    fun setCurrentScreen(title: String) {
        // The &cd field sets the screen name, which the screen view sent next carries.
        sTracker.set("&cd", title)
        sTracker.send(HitBuilders.ScreenViewBuilder().build())
    }
}
