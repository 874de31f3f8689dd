/*
 * ButterKnife binding for LatestActivity: the constructor finds six views by id in the given view
 * and assigns them to the target. findRequiredViewAsType throws on a missing or wrongly typed
 * view. unbind only drops the reference to the target.
 */
package com.syleren.mymetro.activity

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `LatestActivity_ViewBinding`(target: LatestActivity, view: View) : Unbinder {
  private var target: LatestActivity? = target

  /**
   * Lookups run in this order, so the first missing id throws and leaves the fields before it
   * already assigned.
   */
  init {
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",
        Toolbar::class.java)
    target.naviView = Utils.findRequiredViewAsType(view, R.id.navigationView, "field 'naviView'",
        BottomNavigationView::class.java)
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabLayout'",
        TabLayout::class.java)
    target.pager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'pager'",
        ViewPager::class.java)
    target.adsView = Utils.findRequiredViewAsType(view, R.id.adView_DFP, "field 'adsView'",
        AdView::class.java)
    target.appLogo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'appLogo'",
        ImageView::class.java)
  }

  override fun unbind() {
    // A second unbind throws, because target is already null.
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
