/*
 * Gives typed access to the latest_child_layout layout: a RelativeLayout root with the
 * emptyDefaultTV text view, the photosCntr RecyclerView and the photosrly SwipeRefreshLayout.
 * Inflation hands the new root to bind, and callers may also bind an existing root. bind either
 * returns a binding with all three children or throws with the first missing id's name.
 */
package com.syleren.mymetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syleren.mymetro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LatestChildLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by both root getters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyDefaultTV;

  @NonNull
  public final RecyclerView photosCntr;

  @NonNull
  public final SwipeRefreshLayout photosrly;

  /**
   * Private; bind is the only caller and passes only views it found.
   */
  private LatestChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyDefaultTV, @NonNull RecyclerView photosCntr,
      @NonNull SwipeRefreshLayout photosrly) {
    this.rootView = rootView;
    this.emptyDefaultTV = emptyDefaultTV;
    this.photosCntr = photosCntr;
    this.photosrly = photosrly;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is returned detached and without parent layout params.
   */
  @NonNull
  public static LatestChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params; when attachToParent is true the root is added
   * afterwards, which needs a non-null parent.
   */
  @NonNull
  public static LatestChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.latest_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestChildLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any missing view breaks out here, skipping the return and reaching the throw.
    missingId: {
      id = R.id.emptyDefaultTV;
      TextView emptyDefaultTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDefaultTV == null) {
        break missingId;
      }

      id = R.id.photosCntr;
      RecyclerView photosCntr = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (photosCntr == null) {
        break missingId;
      }

      // Example: with emptyDefaultTV and photosCntr found but photosrly absent, id is
      // R.id.photosrly and that name is reported.
      id = R.id.photosrly;
      SwipeRefreshLayout photosrly = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (photosrly == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LatestChildLayoutBinding((RelativeLayout) rootView, emptyDefaultTV, photosCntr,
          photosrly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
