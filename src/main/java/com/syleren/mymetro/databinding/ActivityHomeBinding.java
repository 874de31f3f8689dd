/*
 * Finds the nine required child views of activity_home by id and keeps them, with the root
 * RelativeLayout, in final fields for typed access. inflate always inflates the layout detached,
 * adds the root to parent only when asked, and then calls bind. bind looks each id up in a fixed
 * order and constructs the object only if all nine are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.syleren.mymetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.syleren.mymetro.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adViewDFP;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout lltop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView microbtn;

  @NonNull
  public final BottomNavigationView navigationView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull AdView adViewDFP,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout lltop, @NonNull ImageView logo,
      @NonNull TextView microbtn, @NonNull BottomNavigationView navigationView,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adViewDFP = adViewDFP;
    this.appBar = appBar;
    this.lltop = lltop;
    this.logo = logo;
    this.microbtn = microbtn;
    this.navigationView = navigationView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root itself, which is what
    // bind needs. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. The return inside
    // is reached only when all nine views were found.
    missingId: {
      id = R.id.adView_DFP;
      // findChildViewById searches the children of rootView and returns null if an id is absent.
      // The result is typed to the receiving variable.
      AdView adViewDFP = ViewBindings.findChildViewById(rootView, id);
      if (adViewDFP == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.lltop;
      LinearLayout lltop = ViewBindings.findChildViewById(rootView, id);
      if (lltop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.microbtn;
      TextView microbtn = ViewBindings.findChildViewById(rootView, id);
      if (microbtn == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, adViewDFP, appBar, lltop, logo,
          microbtn, navigationView, tabs, toolbar, viewpager);
    }
    // Turns the numeric id into its resource name for the message. For example, if the toolbar is
    // absent, the message ends with the package's id/toolbar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
