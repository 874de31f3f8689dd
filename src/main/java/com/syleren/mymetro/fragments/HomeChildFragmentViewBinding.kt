/*
 * Fills HomeChildFragment's list and pull-to-refresh layout from the fragment view by id, checking
 * each class. unbind releases the fragment reference once and throws IllegalStateException on any
 * later call.
 */
package com.syleren.mymetro.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `HomeChildFragment_ViewBinding`(target: HomeChildFragment, view: View) : Unbinder {
  private var target: HomeChildFragment? = target

  init {
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'",
        RecyclerView::class.java)
    // Uses the swipeRefresh id, while the media video binding looks its layout up under
    // swipe_refresh.
    target.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipeRefresh, "field 'swipeRefresh'",
        SwipeRefreshLayout::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
