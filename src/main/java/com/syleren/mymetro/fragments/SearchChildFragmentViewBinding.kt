/*
 * Fills SearchChildFragment's list, empty-state text and refresh layout from the fragment view by
 * id, in that order, so a failed list lookup leaves both other fields unset. unbind releases the
 * fragment reference, and a repeated call throws IllegalStateException.
 */
package com.syleren.mymetro.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `SearchChildFragment_ViewBinding`(target: SearchChildFragment, view: View) : Unbinder {
  private var target: SearchChildFragment? = target

  init {
    target.container = Utils.findRequiredViewAsType(view, R.id.photosCntr, "field 'container'",
        RecyclerView::class.java)
    target.emptyNote = Utils.findRequiredViewAsType(view, R.id.emptyDefaultTV, "field 'emptyNote'",
        TextView::class.java)
    target.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.photosrly, "field 'swipeRefresh'",
        SwipeRefreshLayout::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
