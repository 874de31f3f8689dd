/*
 * Fills SearchActivity's six view fields from the passed view as soon as the binding is created:
 * toolbar, search box, tab strip, pager, banner and bottom bar, each found by id and checked
 * against its class. A failed lookup throws and leaves the later fields unset. unbind only forgets
 * the activity reference, and calling it again throws IllegalStateException.
 */
package com.syleren.mymetro.activity

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `SearchActivity_ViewBinding`(target: SearchActivity, view: View) : Unbinder {
  private var target: SearchActivity? = target

  init {
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",
        Toolbar::class.java)
    // Expects the AppCompat SearchView, so the view in the layout must be that class or a subclass
    // for the type check to pass.
    target.searchView = Utils.findRequiredViewAsType(view, R.id.searchView, "field 'searchView'",
        SearchView::class.java)
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'",
        TabLayout::class.java)
    target.pager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'pager'",
        ViewPager::class.java)
    target.adsView = Utils.findRequiredViewAsType(view, R.id.adsView, "field 'adsView'",
        AdView::class.java)
    target.naviView = Utils.findRequiredViewAsType(view, R.id.naviView, "field 'naviView'",
        BottomNavigationView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
