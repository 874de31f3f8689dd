/*
 * Assigns MicroWebView's web view and toolbar from the passed view by id as soon as the binding is
 * constructed, and drops its reference to the target when unbind is called; unbinding twice throws
 * IllegalStateException.
 */
package com.syleren.mymetro.activity

import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import butterknife.Unbinder
import butterknife.internal.Utils
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `MicroWebView_ViewBinding`(target: MicroWebView, view: View) : Unbinder {
  private var target: MicroWebView? = target

  init {
    target.wv = Utils.findRequiredViewAsType(view, R.id.wv, "field 'wv'",
        WebView::class.java)
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",
        Toolbar::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
