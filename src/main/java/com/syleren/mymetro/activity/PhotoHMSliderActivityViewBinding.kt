/*
 * Fills PhotoHMSliderActivity's app bar, toolbar and slider list from the passed view at
 * construction, each by id with a type check. unbind clears only its own target reference and
 * throws if that was already done.
 */
package com.syleren.mymetro.activity

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.material.appbar.AppBarLayout
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `PhotoHMSliderActivity_ViewBinding`(target: PhotoHMSliderActivity, view: View) : Unbinder {
  private var target: PhotoHMSliderActivity? = target

  init {
    // The layout id is appBar while the field is appbar; the name quoted in a lookup error follows
    // the field.
    target.appbar = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appbar'",
        AppBarLayout::class.java)
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",
        Toolbar::class.java)
    target.sliderMain = Utils.findRequiredViewAsType(view, R.id.sliderMain, "field 'sliderMain'",
        RecyclerView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
