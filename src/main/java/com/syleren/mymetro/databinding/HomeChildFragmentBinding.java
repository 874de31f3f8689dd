/*
 * Gives typed access to the home_child_fragment layout: a RelativeLayout root holding the
 * emptyDefaultTV text view, a RecyclerView and a SwipeRefreshLayout. The inflate methods and bind
 * form one path. Inflation builds the tree; bind looks up each required child and either returns a
 * complete binding or throws with the name of the missing id.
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

public final class HomeChildFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyDefaultTV;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private HomeChildFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyDefaultTV, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyDefaultTV = emptyDefaultTV;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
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
   * Inflates with no parent, so the root gets no parent-generated layout params and is returned
   * detached.
   */
  @NonNull
  public static HomeChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach the root; it adds the root itself only when attachToParent is
   * true, which then requires parent to be non-null.
   */
  @NonNull
  public static HomeChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChildFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw.
    missingId: {
      id = R.id.emptyDefaultTV;
      TextView emptyDefaultTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDefaultTV == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Example: with emptyDefaultTV and recycler present but swipeRefresh absent, id ends as
      // R.id.swipeRefresh and that name is reported.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new HomeChildFragmentBinding((RelativeLayout) rootView, emptyDefaultTV, recycler,
          swipeRefresh);
    }
    // Resolves the failing id to its resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
