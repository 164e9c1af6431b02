/*
 * Base data binding for a guide item that holds an image and a title. Its static inflate and bind
 * methods all end in the data binding library, which picks the binding class for this layout; the
 * non-deprecated ones only fill in the default component. The fields are set once in the
 * constructor and never change.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draritia.gps.location.global.R;

public abstract class ItemGuideDialogHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ItemGuideDialogHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGuide, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGuide = imgGuide;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGuideDialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuideDialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGuideDialogHomeBinding>inflateInternal(inflater, R.layout.item_guide_dialog_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuideDialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was set globally.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuideDialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ItemGuideDialogHomeBinding>inflateInternal(inflater, R.layout.item_guide_dialog_home, null, false, component);
  }

  public static ItemGuideDialogHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuideDialogHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout, using the given component.
    return (ItemGuideDialogHomeBinding)bind(component, view, R.layout.item_guide_dialog_home);
  }
}
