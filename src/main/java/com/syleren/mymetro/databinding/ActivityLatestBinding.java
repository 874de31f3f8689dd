/*
 * Binds the activity_latest layout. It holds its CoordinatorLayout root and seven required child
 * views as final typed fields. inflate inflates the layout detached, adds the root to parent when
 * attachToParent is true, and then hands the root to bind. bind fetches each view by id in turn
 * and only builds the object when every lookup succeeds. A missing view raises a
 * NullPointerException carrying that view's resource name.
 */
package com.syleren.mymetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.syleren.mymetro.R;

public final class ActivityLatestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AdView adViewDFP;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final BottomNavigationView navigationView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityLatestBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView adViewDFP,
      @NonNull AppBarLayout appBar, @NonNull ImageView logo,
      @NonNull BottomNavigationView navigationView, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adViewDFP = adViewDFP;
    this.appBar = appBar;
    this.logo = logo;
    this.navigationView = navigationView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent. The caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater returning the layout root rather than parent.
    // Attaching is done by hand below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLatestBinding bind(@NonNull View rootView) {
    // Tracks the last id tried, so the error message can report which lookup failed.
    int id;
    // A failed lookup breaks to the throw after this block. Reaching the return means all seven
    // lookups returned a view.
    missingId: {
      id = R.id.adView_DFP;
      // Lookups run in field order, and the first null stops the search. If both appBar and tabs
      // are absent, only appBar is reported.
      AdView adViewDFP = ViewBindings.findChildViewById(rootView, id);
      if (adViewDFP == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.navigationView;
      BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast expects activity_latest's root element to be a CoordinatorLayout.
      return new ActivityLatestBinding((CoordinatorLayout) rootView, adViewDFP, appBar, logo,
          navigationView, tabs, toolbar, viewpager);
    }
    // getResourceName converts the id into its package-qualified name, so the exception names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
