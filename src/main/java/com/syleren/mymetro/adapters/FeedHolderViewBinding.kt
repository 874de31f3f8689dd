/*
 * Fills the four view fields of a FeedHolder from its inflated row view, and lets unbind drop the
 * reference to the holder.
 */
package com.syleren.mymetro.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<holder class>_ViewBinding"
class `FeedAdapter$FeedHolder_ViewBinding`(target: FeedAdapter.FeedHolder, view: View) : Unbinder {
  private var target: FeedAdapter.FeedHolder? = target

  init {
    // Each lookup throws if the layout lacks the id or the view is not of the given type, so both
    // row layouts need all four ids.
    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'",
        ImageView::class.java)
    target.section = Utils.findRequiredViewAsType(view, R.id.section, "field 'section'",
        TextView::class.java)
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'",
        TextView::class.java)
    target.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'",
        TextView::class.java)
  }

  override fun unbind() {
    // A second unbind finds target already null and throws.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
