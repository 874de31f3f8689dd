/*
 * Gives typed access to the home_full_content layout, a CardView with duration, image, section and
 * title views. Inflation and bind share one path. bind checks the four children in the order
 * duration, img, section, title and throws on the first absent one; otherwise it returns a binding
 * that keeps the card and its children together.
 */
package com.syleren.mymetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.syleren.mymetro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFullContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView section;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after every child was found.
   */
  private HomeFullContentBinding(@NonNull CardView rootView, @NonNull TextView duration,
      @NonNull ImageView img, @NonNull TextView section, @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.img = img;
    this.section = section;
    this.title = title;
  }

  /**
   * ViewBinding's root accessor; it delegates, so it returns the same card as getRootView.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static HomeFullContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false; attachment, when requested, is done with addView and needs a
   * non-null parent.
   */
  @NonNull
  public static HomeFullContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_full_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFullContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any break lands on the throw after the block; only full success reaches the return.
    missingId: {
      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.section;
      TextView section = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a CardView.
      return new HomeFullContentBinding((CardView) rootView, duration, img, section, title);
    }
    // If img is the first id not found, id is R.id.img here, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
