/*
 * Fills the section, duration, title and image of a SearchAdapter.VideoHolder from its item view,
 * using the same four ids as the image and article holders. Each lookup must succeed or it throws
 * and names the field; unbind clears the holder once and throws when repeated.
 */
package com.syleren.mymetro.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<holder class>_ViewBinding"
class `SearchAdapter$VideoHolder_ViewBinding`(target: SearchAdapter.VideoHolder, view: View) : Unbinder {
  private var target: SearchAdapter.VideoHolder? = target

  init {
    target.section = Utils.findRequiredViewAsType(view, R.id.section, "field 'section'",
        TextView::class.java)
    target.duration = Utils.findRequiredViewAsType(view, R.id.duration, "field 'duration'",
        TextView::class.java)
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'",
        TextView::class.java)
    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'",
        ImageView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
