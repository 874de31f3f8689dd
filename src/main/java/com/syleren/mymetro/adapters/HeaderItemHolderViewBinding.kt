/*
 * Fills the three text views of a MediaVideoAdapter.HeaderItemHolder (section, title and duration)
 * from its item view; unlike the body item binding, it needs no image. unbind clears the stored
 * holder and throws IllegalStateException if called again.
 */
package com.syleren.mymetro.adapters

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<holder class>_ViewBinding"
class `MediaVideoAdapter$HeaderItemHolder_ViewBinding`(target: MediaVideoAdapter.HeaderItemHolder, view: View) : Unbinder {
  private var target: MediaVideoAdapter.HeaderItemHolder? = target

  init {
    target.section = Utils.findRequiredViewAsType(view, R.id.section, "field 'section'",
        TextView::class.java)
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'",
        TextView::class.java)
    target.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'",
        TextView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
