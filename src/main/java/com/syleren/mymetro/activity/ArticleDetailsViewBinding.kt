/*
 * ButterKnife binding for ArticleDetails: the constructor finds the toolbar and the pager
 * container in the given view and assigns them to the target. unbind only drops the reference to
 * the target.
 */
package com.syleren.mymetro.activity

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import butterknife.Unbinder
import butterknife.internal.Utils
import com.syleren.mymetro.R

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `ArticleDetails_ViewBinding`(target: ArticleDetails, view: View) : Unbinder {
  private var target: ArticleDetails? = target

  init {
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'",
        Toolbar::class.java)
    target.container = Utils.findRequiredViewAsType(view, R.id.mainContainer, "field 'container'",
        ViewPager::class.java)
  }

  override fun unbind() {
    // A second unbind throws, because target is already null.
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
