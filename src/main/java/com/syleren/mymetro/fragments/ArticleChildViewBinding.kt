/*
 * Fills twelve view fields of ArticleChild from its view at construction: six text views, the
 * article web view and image, the recommended list, the nested scroll container, a banner and a
 * share button. Each is a required lookup by id with a type check, so a missing or mistyped view
 * throws, names the field and leaves the rest unset. unbind drops only this binding's reference
 * and throws if repeated.
 */
package com.syleren.mymetro.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.google.android.gms.ads.AdView
import com.syleren.mymetro.R
import com.syleren.mymetro.webviewhelper.baseView.ObservableWebView

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `ArticleChild_ViewBinding`(target: ArticleChild, view: View) : Unbinder {
  private var target: ArticleChild? = target

  init {
    target.title = Utils.findRequiredViewAsType(view, R.id.titleTV, "field 'title'",
        TextView::class.java)
    target.category = Utils.findRequiredViewAsType(view, R.id.categoryTV, "field 'category'",
        TextView::class.java)
    target.author = Utils.findRequiredViewAsType(view, R.id.authorTV, "field 'author'",
        TextView::class.java)
    target.duration = Utils.findRequiredViewAsType(view, R.id.durationTV, "field 'duration'",
        TextView::class.java)
    // The view must be the ObservableWebView class from webviewhelper or a subclass of it; a plain
    // WebView fails the type check.
    target.webView = Utils.findRequiredViewAsType(view, R.id.wbview, "field 'webView'",
        ObservableWebView::class.java)
    target.recommendHeader = Utils.findRequiredViewAsType(view, R.id.tv_recommend_header, "field 'recommendHeader'",
        TextView::class.java)
    target.rvRecommended = Utils.findRequiredViewAsType(view, R.id.rv_recommended, "field 'rvRecommended'",
        RecyclerView::class.java)
    target.nestScroll = Utils.findRequiredViewAsType(view, R.id.nestScroll, "field 'nestScroll'",
        NestedScrollView::class.java)
    target.email = Utils.findRequiredViewAsType(view, R.id.emailTV, "field 'email'",
        TextView::class.java)
    target.articleImg = Utils.findRequiredViewAsType(view, R.id.articleImg, "field 'articleImg'",
        ImageView::class.java)
    target.adView = Utils.findRequiredViewAsType(view, R.id.adView_DFP, "field 'adView'",
        AdView::class.java)
    // Several ids differ from their field names, as sharebtn does here for shareArticle; error
    // messages quote the field name, not the id.
    target.shareArticle = Utils.findRequiredViewAsType(view, R.id.sharebtn, "field 'shareArticle'",
        ImageView::class.java)
  }

  override fun unbind() {
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
