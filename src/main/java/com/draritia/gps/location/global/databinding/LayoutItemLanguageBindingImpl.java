/*
 * Binds one language row layout. The constructor maps the inflated LinearLayout and its three
 * child views into slots, gives the children to the base binding, and schedules a first rebind. A
 * dirty-flag word, guarded by synchronized(this), records pending work. setModel and invalidateAll
 * set bits in it and request a rebind. executeBindings only clears those bits and writes no model
 * value to the views.
 */
package com.draritia.gps.location.global.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draritia.gps.location.global.BR;
import com.draritia.gps.location.global.R;
import com.draritia.gps.location.global.language.LanguageModel;

public class LayoutItemLanguageBindingImpl extends LayoutItemLanguageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers for mapBindings: slot 0 is the root, 1 the flag image, 2 the name text and 3
    // the radio button, and the constructor's casts read these same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgFlag, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.rbCheck, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a changed model and 0x2 a full invalidation; the constructor's invalidateAll
   * replaces this start value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LayoutItemLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RadioButton) bindings[3],
        (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root view's tag; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the model variable is accepted: any other id returns false, and a value that is not a
    // LanguageModel fails the cast.
    if (BR.model == variableId) {
      setModel((LanguageModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable LanguageModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
