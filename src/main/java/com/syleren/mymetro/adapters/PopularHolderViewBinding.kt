/*
 * Fills four text views of a LatestAdapter.PopularHolder from its item view at construction:
 * title, duration, section and numbering, with no image. Each is a required typed lookup; unbind
 * drops the holder reference and throws on a repeat call.
 */
package com.syleren.mymetro.adapters

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<holder class>_ViewBinding"
class `LatestAdapter$PopularHolder_ViewBinding`(target: LatestAdapter.PopularHolder, view: View) : Unbinder {
  private var target: LatestAdapter.PopularHolder? = target

  init {
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'",
        TextView::class.java)
    target.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'",
        TextView::class.java)
    target.section = Utils.findRequiredViewAsType(view, R.id.section, "field 'section'",
        TextView::class.java)
    // The numbering id is looked up only by this holder's binding, so the other item layouts need
    // not have it.
    target.numbering = Utils.findRequiredViewAsType(view, R.id.numbering, "field 'numbering'",
        TextView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
