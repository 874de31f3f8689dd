/*
 * Gives typed, non-null access to the views of the article_details_item layout, whose root is a
 * NestedScrollView. Both inflate methods build the view tree and pass its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each required child in a fixed
 * order. It either returns a binding whose final fields all point into that one tree, or throws
 * naming the first id it could not find.
 */
package com.syleren.mymetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.syleren.mymetro.R;
import com.syleren.mymetro.webviewhelper.baseView.ObservableWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleDetailsItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot and getRootView both return this object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout acontainer;

  @NonNull
  public final AdView adViewDFP;

  @NonNull
  public final ImageView articleImg;

  @NonNull
  public final TextView authorTV;

  @NonNull
  public final TextView categoryTV;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final TextView emailTV;

  /**
   * Not a child: bind fills this by casting the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final ImageView sharebtn;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView tvRecommendHeader;

  @NonNull
  public final ObservableWebView wbview;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ArticleDetailsItemBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout acontainer, @NonNull AdView adViewDFP,
      @NonNull ImageView articleImg, @NonNull TextView authorTV, @NonNull TextView categoryTV,
      @NonNull TextView durationTV, @NonNull TextView emailTV, @NonNull NestedScrollView nestScroll,
      @NonNull RecyclerView rvRecommended, @NonNull ImageView sharebtn,
      @NonNull TextView titleTV, @NonNull TextView tvRecommendHeader,
      @NonNull ObservableWebView wbview) {
    this.rootView = rootView;
    this.acontainer = acontainer;
    this.adViewDFP = adViewDFP;
    this.articleImg = articleImg;
    this.authorTV = authorTV;
    this.categoryTV = categoryTV;
    this.durationTV = durationTV;
    this.emailTV = emailTV;
    this.nestScroll = nestScroll;
    this.rvRecommended = rvRecommended;
    this.sharebtn = sharebtn;
    this.titleTV = titleTV;
    this.tvRecommendHeader = tvRecommendHeader;
    this.wbview = wbview;
  }

  /**
   * Satisfies ViewBinding with a plain View by delegating to the typed getter, so both return the
   * same root.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, and the root is returned
   * unattached for the caller to place.
   */
  @NonNull
  public static ArticleDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * by hand when asked; attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ArticleDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws instead of returning null, so a caller never holds a half-filled binding. For example,
   * if acontainer and adView_DFP are found but articleImg is not, id is R.id.articleImg at the
   * break and the message names that resource.
   */
  @NonNull
  public static ArticleDetailsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every break leaves this block and skips the return, landing on the throw below; only passing
    // all checks reaches the constructor.
    missingId: {
      id = R.id.acontainer;
      // findChildViewById searches below the root; the cast is unchecked, so a view of another
      // class under this id throws ClassCastException.
      ConstraintLayout acontainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (acontainer == null) {
        break missingId;
      }

      id = R.id.adView_DFP;
      AdView adViewDFP = (AdView) ViewBindings.findChildViewById(rootView, id);
      if (adViewDFP == null) {
        break missingId;
      }

      id = R.id.articleImg;
      ImageView articleImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (articleImg == null) {
        break missingId;
      }

      id = R.id.authorTV;
      TextView authorTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorTV == null) {
        break missingId;
      }

      id = R.id.categoryTV;
      TextView categoryTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTV == null) {
        break missingId;
      }

      id = R.id.durationTV;
      TextView durationTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.emailTV;
      TextView emailTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTV == null) {
        break missingId;
      }

      // No lookup here; if the root is not a NestedScrollView, this cast throws ClassCastException
      // before the remaining ids are checked.
      NestedScrollView nestScroll = (NestedScrollView) rootView;

      id = R.id.rv_recommended;
      RecyclerView rvRecommended = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecommended == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      ImageView sharebtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sharebtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv_recommend_header;
      TextView tvRecommendHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendHeader == null) {
        break missingId;
      }

      id = R.id.wbview;
      ObservableWebView wbview = (ObservableWebView) ViewBindings.findChildViewById(rootView, id);
      if (wbview == null) {
        break missingId;
      }

      return new ArticleDetailsItemBinding((NestedScrollView) rootView, acontainer, adViewDFP,
          articleImg, authorTV, categoryTV, durationTV, emailTV, nestScroll, rvRecommended,
          sharebtn, titleTV, tvRecommendHeader, wbview);
    }
    // Turns the numeric id left by the failed check into its package:type/name form so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
