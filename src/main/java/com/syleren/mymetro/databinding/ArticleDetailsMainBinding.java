/*
 * Gives typed access to the article_details_main layout: a CoordinatorLayout root with an app bar,
 * a collapsing toolbar, a toolbar and a ViewPager. Callers either inflate the layout or pass an
 * existing root to bind. bind checks the four children in order and throws on the first one
 * absent, so a returned binding never holds a null view.
 */
package com.syleren.mymetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syleren.mymetro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleDetailsMainBinding implements ViewBinding {
  /**
   * Root of the tree; returned by both getRoot and getRootView.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ViewPager mainContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only once all four lookups succeed.
   */
  private ArticleDetailsMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull ViewPager mainContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapseToolbar = collapseToolbar;
    this.mainContainer = mainContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-made layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the root is added afterwards when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ArticleDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_details_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailsMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any check jumps to the throw; the return is reached only when nothing is
    // missing.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapseToolbar;
      CollapsingToolbarLayout collapseToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      // If both the view pager and the toolbar are absent, the message names mainContainer, since
      // it is checked first.
      ViewPager mainContainer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // CoordinatorLayout.
      return new ArticleDetailsMainBinding((CoordinatorLayout) rootView, appBar, collapseToolbar,
          mainContainer, toolbar);
    }
    // Converts the id left by the failed check into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
