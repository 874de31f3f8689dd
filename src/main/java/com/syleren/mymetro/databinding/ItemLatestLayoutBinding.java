/*
 * Gives typed access to the item_latest_layout layout, a LinearLayout with duration, image and
 * title views. The inflate methods create the tree and pass it to bind. bind checks the three
 * children in order and either returns a binding holding all of them or throws with the first
 * missing id's name.
 */
package com.syleren.mymetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syleren.mymetro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLatestLayoutBinding implements ViewBinding {
  /**
   * Root of the row; both root getters return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  /**
   * Called only by bind once all three lookups are non-null.
   */
  private ItemLatestLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull ImageView img, @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.img = img;
    this.title = title;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * With no parent, the root is built without parent layout params and left detached.
   */
  @NonNull
  public static ItemLatestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false and adds the root itself when attachToParent is true; that case
   * needs a non-null parent.
   */
  @NonNull
  public static ItemLatestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_latest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks here to the throw; the return runs only if all three views exist.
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

      // Example: if duration and img are found but title is not, id is R.id.title and the message
      // names it.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLatestLayoutBinding((LinearLayout) rootView, duration, img, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
