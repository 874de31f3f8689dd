/*
 * Wires a bottom navigation bar so that each tab opens its screen in place of the current
 * activity, with no transition animation. initBottomNavigation checks once whether the app runs as
 * an instant app and captures that answer in the listener. handleTabSelection then either switches
 * activity and finishes the caller, or shows the install prompt and rejects the selection.
 */
package com.syleren.mymetro.utils

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.google.android.gms.instantapps.InstantApps
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syleren.mymetro.R
import com.syleren.mymetro.activity.HomeActivity
import com.syleren.mymetro.activity.LatestActivity
import com.syleren.mymetro.activity.MediaActivity
import com.syleren.mymetro.activity.MoreActivity
import com.syleren.mymetro.activity.SearchActivity

object FooterHelper {
    private const val REQUEST_CODE = 7
    private const val REFERRER = "InstallApiActivity"
    /**
     * Install prompt target: an implicit main intent limited to this app's package, launched once
     * the full app is installed.
     */
    private val postInstallIntent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_DEFAULT).setPackage("com.syleren.mymetro")

    /**
     * isInstantApp is true when the app runs as an instant app. In that case every tab tap shows
     * the install prompt instead of navigating.
     */
    fun initBottomNavigation(context: Activity, view: BottomNavigationView) {
        // The check runs only here, so an already set listener keeps the value it captured.
        val isInstantApp = InstantApps.getPackageManagerCompat(context).isInstantApp()
        view.setOnNavigationItemSelectedListener { item -> handleTabSelection(isInstantApp, context, item) }
    }

    // Navigates between the main screens, or asks an instant app user to install the full app
    private fun handleTabSelection(isInstantApp: Boolean, context: Activity, item: MenuItem): Boolean {
        if (!isInstantApp) {
            when(item.itemId) {
                R.id.tabItemHome -> {
                    context.startActivity(Intent(context, HomeActivity::class.java))
                    // Passing 0, 0 turns off the enter and exit animations, and finish removes the
                    // current screen so tab switches do not pile up on the back stack.
                    context.overridePendingTransition(0, 0)
                    context.finish()
                }
                R.id.tabItemLatest -> {
                    context.startActivity(Intent(context, LatestActivity::class.java))
                    context.overridePendingTransition(0, 0)
                    context.finish()
                }
                R.id.tabItemMedia -> {
                    context.startActivity(Intent(context, MediaActivity::class.java))
                    context.overridePendingTransition(0, 0)
                    context.finish()
                }
                R.id.tabItemSearch -> {
                    context.startActivity(Intent(context, SearchActivity::class.java))
                    context.overridePendingTransition(0, 0)
                    context.finish()
                }
                R.id.tabItemMore -> {
                    context.startActivity(Intent(context, MoreActivity::class.java))
                    context.overridePendingTransition(0, 0)
                    context.finish()
                }
            }
            // True lets the bar mark the tapped item as selected, even for an id not matched
            // above.
            return true
        }
        InstantApps.showInstallPrompt(context, postInstallIntent, REQUEST_CODE, REFERRER)
        // False keeps the previous tab highlighted, since no navigation happened.
        return false
    }
}
