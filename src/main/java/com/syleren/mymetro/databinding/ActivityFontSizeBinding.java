/*
 * Holds typed references to every view in the font-size layout, plus a bindable slot for
 * FontSizeActivityViewModel, and provides static factories that inflate or attach that layout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_font_size,
 * and bind ends in ViewDataBinding.bind with the same layout id. Overloads without a component
 * argument pass a null component. ActivityFontSizeBindingImpl fills these final fields once,
 * through the constructor, from the mapped view hierarchy. It also implements setViewModel, so the
 * model reaches the views only through that subclass.
 */
package com.syleren.mymetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syleren.mymetro.R;
import com.syleren.mymetro.viewmodel.FontSizeActivityViewModel;

/**
 * Abstract only because setViewModel is left open. ActivityFontSizeBindingImpl supplies it and
 * decides which array slot feeds each constructor parameter below.
 */
public abstract class ActivityFontSizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aBigIV;

  @NonNull
  public final RelativeLayout aBigView;

  @NonNull
  public final ImageView aSmallIV;

  @NonNull
  public final RelativeLayout aSmallView;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final SeekBar fontSizeSB;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final TextView nextTVBtn;

  @NonNull
  public final NestedScrollView sampleTextNSV;

  @NonNull
  public final TextView sampleTextTV;

  @NonNull
  public final RelativeLayout sampleTextView;

  @NonNull
  public final TextView sizeTitleTV;

  @NonNull
  public final RelativeLayout sizeView;

  @NonNull
  public final LinearLayout sizingView;

  @NonNull
  public final TextView subtitleTV;

  @NonNull
  public final ImageView tickmark1IV;

  @NonNull
  public final ImageView tickmark2IV;

  @NonNull
  public final ImageView tickmark3IV;

  @NonNull
  public final ImageView tickmark4IV;

  @NonNull
  public final LinearLayout tickmarkView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LinearLayout titleView;

  @Bindable
  public FontSizeActivityViewModel mViewModel;

  /**
   * The parameter order must line up with the casts in ActivityFontSizeBindingImpl's constructor.
   * Swapping two arguments of the same type, such as two TextViews, would compile but bind the
   * wrong view.
   */
  public ActivityFontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aBigIV, RelativeLayout aBigView, ImageView aSmallIV, RelativeLayout aSmallView,
      TextView descTV, SeekBar fontSizeSB, TextView headerTV, TextView nextTVBtn,
      NestedScrollView sampleTextNSV, TextView sampleTextTV, RelativeLayout sampleTextView,
      TextView sizeTitleTV, RelativeLayout sizeView, LinearLayout sizingView, TextView subtitleTV,
      ImageView tickmark1IV, ImageView tickmark2IV, ImageView tickmark3IV, ImageView tickmark4IV,
      LinearLayout tickmarkView, TextView titleTV, LinearLayout titleView) {
    // _localFieldCount is the number of observable fields the binding can watch. The subclass
    // passes 1, for the model's sizeTitle field.
    super(_bindingComponent, _root, _localFieldCount);
    this.aBigIV = aBigIV;
    this.aBigView = aBigView;
    this.aSmallIV = aSmallIV;
    this.aSmallView = aSmallView;
    this.descTV = descTV;
    this.fontSizeSB = fontSizeSB;
    this.headerTV = headerTV;
    this.nextTVBtn = nextTVBtn;
    this.sampleTextNSV = sampleTextNSV;
    this.sampleTextTV = sampleTextTV;
    this.sampleTextView = sampleTextView;
    this.sizeTitleTV = sizeTitleTV;
    this.sizeView = sizeView;
    this.sizingView = sizingView;
    this.subtitleTV = subtitleTV;
    this.tickmark1IV = tickmark1IV;
    this.tickmark2IV = tickmark2IV;
    this.tickmark3IV = tickmark3IV;
    this.tickmark4IV = tickmark4IV;
    this.tickmarkView = tickmarkView;
    this.titleTV = titleTV;
    this.titleView = titleView;
  }

  /**
   * Implementations must store the model and schedule a rebind, because the views only pick up the
   * model on the next binding pass.
   */
  public abstract void setViewModel(@Nullable FontSizeActivityViewModel viewModel);

  @Nullable
  public FontSizeActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a null component makes this the plain entry point. The four-argument overload does
    // the actual work.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_font_size into parent and returns the binding for its
    // root. attachToParent decides whether that root is added to parent.
    return ViewDataBinding.<ActivityFontSizeBinding>inflateInternal(inflater, R.layout.activity_font_size, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to the two-argument (LayoutInflater, Object) overload with a null component.
    // The layout is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is detached. The caller must
    // add it to a window or container itself.
    return ViewDataBinding.<ActivityFontSizeBinding>inflateInternal(inflater, R.layout.activity_font_size, null, false, component);
  }

  public static ActivityFontSizeBinding bind(@NonNull View view) {
    // Forwards with a null component, so bind(View, Object) performs the lookup.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_font_size hierarchy. The layout id tells
    // ViewDataBinding which binding to build for it.
    return (ActivityFontSizeBinding)bind(component, view, R.layout.activity_font_size);
  }
}
