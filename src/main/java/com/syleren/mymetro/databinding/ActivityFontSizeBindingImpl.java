/*
 * Connects a FontSizeActivityViewModel to the font-size views: it shows the model's sizeTitle text
 * and routes three clickable views to the model's click methods. Changes are recorded as bits in
 * mDirtyFlags: 0x1 when the observed sizeTitle field changes, 0x2 when setViewModel runs, and 0x4
 * on a full invalidation. Each change then requests a rebind. executeBindings copies and clears
 * those bits under the lock and re-applies only the parts they cover. Re-registering sizeTitle on
 * each pass keeps the binding observing the current model's field. The three click holders are
 * kept in fields and reused across passes, so a new model only updates their target.
 */
package com.syleren.mymetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syleren.mymetro.BR;
import com.syleren.mymetro.R;

public class ActivityFontSizeBindingImpl extends ActivityFontSizeBinding {

  /**
   * Null because the layout has no included sub-layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, slots 5 to 22. Slots 0 to 4 are absent: those
    // views carry binding expressions and are located by their binding tags, which the constructor
    // later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleView, 5);
    sViewsWithIds.put(R.id.titleTV, 6);
    sViewsWithIds.put(R.id.subtitleTV, 7);
    sViewsWithIds.put(R.id.headerTV, 8);
    sViewsWithIds.put(R.id.sampleTextView, 9);
    sViewsWithIds.put(R.id.sampleTextNSV, 10);
    sViewsWithIds.put(R.id.sampleTextTV, 11);
    sViewsWithIds.put(R.id.sizingView, 12);
    sViewsWithIds.put(R.id.tickmarkView, 13);
    sViewsWithIds.put(R.id.tickmark1IV, 14);
    sViewsWithIds.put(R.id.tickmark2IV, 15);
    sViewsWithIds.put(R.id.tickmark3IV, 16);
    sViewsWithIds.put(R.id.tickmark4IV, 17);
    sViewsWithIds.put(R.id.aSmallIV, 18);
    sViewsWithIds.put(R.id.sizeView, 19);
    sViewsWithIds.put(R.id.fontSizeSB, 20);
    sViewsWithIds.put(R.id.aBigIV, 21);
    sViewsWithIds.put(R.id.descTV, 22);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Listener holders are created lazily in executeBindings the first time a model is bound. They
   * are then reused, with setValue swapping in the current model.
   */
  private ActivityFontSizeBindingImpl.OnClickListenerImpl mViewModelIncreaseTextSizeClickAndroidViewViewOnClickListener;
  private ActivityFontSizeBindingImpl.OnClickListenerImpl1 mViewModelNextClickAndroidViewViewOnClickListener;
  private ActivityFontSizeBindingImpl.OnClickListenerImpl2 mViewModelReduceTextSizeClickAndroidViewViewOnClickListener;
  /**
   * Starts with every bit set, but the constructor's invalidateAll immediately replaces this with
   * 0x4.
   */
  private long mDirtyFlags = -1L;
  public ActivityFontSizeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the size of the bindings array, slots 0 to 22. The highest slot, 22, holds descTV.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityFontSizeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 means one observable local field, id 0, which is sizeTitle. Slot numbers follow
    // sViewsWithIds for 5 to 22. The tagged views fill 0 to 4: root 0, sizeTitleTV 1, aSmallView
    // 2, aBigView 3, nextTVBtn 4.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[21]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[22]
        , (android.widget.SeekBar) bindings[20]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        );
    // The tags on these views were only needed to find them during mapping, so they are reset to
    // null.
    this.aBigView.setTag(null);
    this.aSmallView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nextTVBtn.setTag(null);
    this.sizeTitleTV.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding from that view can
    // find it.
    setRootTag(root);
    // Schedules a first pass with flag 0x4. That pass clears the listeners and sizeTitle text even
    // if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4 passes both the 0x7 check and the 0x6 check in
        // executeBindings, so a full invalidation re-applies the text and all three listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has work left. The flags are read under the same lock
        // that writers use.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true only for BR.viewModel. Any other id changes nothing and returns false, telling
   * the caller the variable does not belong to this layout. A value of another type makes the cast
   * throw ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the viewModel variable
    if (BR.viewModel == variableId) {
      setViewModel((com.syleren.mymetro.viewmodel.FontSizeActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.syleren.mymetro.viewmodel.FontSizeActivityViewModel ViewModel) {
    // The model is stored before bit 0x2 is raised, so the pass that the rebind triggers reads the
    // new model. Bit 0x2 makes it rebuild the listeners and re-read sizeTitle.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies property listeners of the new model, then asks for an executeBindings pass.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the sizeTitle ObservableField that executeBindings registers with
    // updateRegistration(0, ...). Any other local id returns false, and no rebind happens.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSizeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSizeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSizeTitle, int fieldId) {
    // Only a whole-object notification (BR._all), which is how an ObservableField reports a new
    // value, raises 0x1. Returning true asks for a rebind, and any other fieldId is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A change arriving during this pass then
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.syleren.mymetro.viewmodel.FontSizeActivityViewModel viewModel = mViewModel;
    java.lang.String viewModelSizeTitleGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSizeTitle = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGetSizeTitle_ = null;
    ActivityFontSizeBindingImpl.OnClickListenerImpl mViewModelIncreaseTextSizeClickAndroidViewViewOnClickListenerV = null;
    ActivityFontSizeBindingImpl.OnClickListenerImpl1 mViewModelNextClickAndroidViewViewOnClickListenerV = null;
    ActivityFontSizeBindingImpl.OnClickListenerImpl2 mViewModelReduceTextSizeClickAndroidViewViewOnClickListenerV = null;

    // 0x7 covers every flag, so the text branch runs on any change. The listener branch needs 0x6.
    // For example, sizeTitle.set alone raises 0x1: 0x1 & 0x6 is 0, so the listeners are left alone
    // and only the text is re-read and set.
    long dirtyFlagsOrViewModel = dirtyFlags & 0x7L;
    if (dirtyFlagsOrViewModel != 0) {
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null model the three listener locals stay null, and the
                // setOnClickListener calls below then clear the views' listeners.
                if (viewModel != null) {
                    // read (viewModel::increaseTextSizeClick).valueOf(v)
                    mViewModelIncreaseTextSizeClickAndroidViewViewOnClickListenerV = (((mViewModelIncreaseTextSizeClickAndroidViewViewOnClickListener == null) ? (mViewModelIncreaseTextSizeClickAndroidViewViewOnClickListener = new ActivityFontSizeBindingImpl.OnClickListenerImpl()) : mViewModelIncreaseTextSizeClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel::nextClick).valueOf(v)
                    mViewModelNextClickAndroidViewViewOnClickListenerV = (((mViewModelNextClickAndroidViewViewOnClickListener == null) ? (mViewModelNextClickAndroidViewViewOnClickListener = new ActivityFontSizeBindingImpl.OnClickListenerImpl1()) : mViewModelNextClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel::reduceTextSizeClick).valueOf(v)
                    mViewModelReduceTextSizeClickAndroidViewViewOnClickListenerV = (((mViewModelReduceTextSizeClickAndroidViewViewOnClickListener == null) ? (mViewModelReduceTextSizeClickAndroidViewViewOnClickListener = new ActivityFontSizeBindingImpl.OnClickListenerImpl2()) : mViewModelReduceTextSizeClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }

        if (viewModel != null) {
            // read viewModel.sizeTitle
            viewModelGetSizeTitle_ = viewModel.getSizeTitle();
        }

        viewModelSizeTitle = viewModelGetSizeTitle_;
        // Moves the observation on local field 0 to the current model's sizeTitle field, replacing
        // any earlier registration. When the field is null the registration is dropped.
        updateRegistration(0, viewModelSizeTitle);


        // A null model or a null field leaves the text null, so sizeTitleTV is set to empty text.
        if (viewModelSizeTitle != null) {
            // read viewModel.sizeTitle.get()
            viewModelSizeTitleGet = viewModelSizeTitle.get();
        }
    }
    // Runs only when the model changed or everything was invalidated, because a sizeTitle change
    // cannot affect the listeners.
    if ((dirtyFlags & 0x6L) != 0) {

        // aBigView increases the size and aSmallView reduces it, while nextTVBtn moves on. Each
        // gets the holder whose onClick calls the matching model method.
        this.aBigView.setOnClickListener(mViewModelIncreaseTextSizeClickAndroidViewViewOnClickListenerV);
        this.aSmallView.setOnClickListener(mViewModelReduceTextSizeClickAndroidViewViewOnClickListenerV);
        this.nextTVBtn.setOnClickListener(mViewModelNextClickAndroidViewViewOnClickListenerV);
    }
    if (dirtyFlagsOrViewModel != 0) {

        // Runs for any dirty bit and writes the value read from sizeTitle during this pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTitleTV, viewModelSizeTitleGet);
    }
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.syleren.mymetro.viewmodel.FontSizeActivityViewModel value;
    /**
     * Returns null for a null model, so executeBindings hands null to setOnClickListener.
     * Otherwise it returns this same reused instance, now aimed at the new model.
     */
    public OnClickListenerImpl setValue(com.syleren.mymetro.viewmodel.FontSizeActivityViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Attached to aBigView and forwards the clicked view to the model.
      this.value.increaseTextSizeClick(arg0);
    }
  }
  /**
   * Forwards clicks on nextTVBtn to the model's nextClick. Its setValue follows the same
   * null-returning rule.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.syleren.mymetro.viewmodel.FontSizeActivityViewModel value;
    public OnClickListenerImpl1 setValue(com.syleren.mymetro.viewmodel.FontSizeActivityViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // value is never null here, because a null model makes setValue return null and the listener
      // is not attached.
      this.value.nextClick(arg0);
    }
  }
  /**
   * Forwards clicks on aSmallView to the model's reduceTextSizeClick.
   */
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private com.syleren.mymetro.viewmodel.FontSizeActivityViewModel value;
    public OnClickListenerImpl2 setValue(com.syleren.mymetro.viewmodel.FontSizeActivityViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Receives the clicked aSmallView as its argument.
      this.value.reduceTextSizeClick(arg0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.sizeTitle
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
