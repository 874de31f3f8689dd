/*
 * ButterKnife binding for HomeActivity: at construction it finds nine views by id in the given
 * view and assigns each to its field on the target. findRequiredViewAsType throws when an id is
 * missing or holds a view of another type, so a layout without all nine fails here. unbind only
 * drops the reference, and the target's fields keep their views.
 */
package com.syleren.mymetro.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `HomeActivity_ViewBinding`(target: HomeActivity, view: View) : Unbinder {
  private var target: HomeActivity? = target

  /**
   * Lookups run in this order, so the first missing id throws and leaves the fields before it
   * already assigned.
   */
  init {
    target.appLogo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'appLogo'",
        ImageView::class.java)
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",
        Toolbar::class.java)
    target.naviView = Utils.findRequiredViewAsType(view, R.id.navigationView, "field 'naviView'",
        BottomNavigationView::class.java)
    target.microSite = Utils.findRequiredViewAsType(view, R.id.microbtn, "field 'microSite'",
        TextView::class.java)
    target.pager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'pager'",
        ViewPager::class.java)
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'",
        TabLayout::class.java)
    target.adsView = Utils.findRequiredViewAsType(view, R.id.adView_DFP, "field 'adsView'",
        AdView::class.java)
    // The quoted field text is what the error reports if lltop is missing or is not a
    // LinearLayout.
    target.mcontainer = Utils.findRequiredViewAsType(view, R.id.lltop, "field 'mcontainer'",
        LinearLayout::class.java)
    target.appbar = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appbar'",
        AppBarLayout::class.java)
  }

  override fun unbind() {
    // A second unbind throws, because target is already null.
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
