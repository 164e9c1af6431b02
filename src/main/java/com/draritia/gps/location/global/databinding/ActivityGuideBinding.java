/*
 * Binds the views of the guide layout into final typed fields, including header_guide_1 to 3,
 * layout_guide_1 to 3 and imgGuide1 to 3. inflate inflates R.layout.activity_guide and passes the
 * root to bind. bind looks up 12 views by id and either builds the binding or throws an exception
 * naming the first missing id. getRoot exposes the root as a ConstraintLayout.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerGuide1;

  @NonNull
  public final ConstraintLayout headerGuide2;

  @NonNull
  public final ConstraintLayout headerGuide3;

  @NonNull
  public final ImageView imgBackView;

  /**
   * Typed as AppCompatImageView while imgGuide2 and imgGuide3 are plain ImageView, so only this
   * field exposes AppCompat-specific methods. If the view class in the layout changes, this type
   * must change with it.
   */
  @NonNull
  public final AppCompatImageView imgGuide1;

  @NonNull
  public final ImageView imgGuide2;

  @NonNull
  public final ImageView imgGuide3;

  @NonNull
  public final ConstraintLayout layoutGuide1;

  @NonNull
  public final ConstraintLayout layoutGuide2;

  @NonNull
  public final ConstraintLayout layoutGuide3;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView txtGuide3Step;

  /**
   * Called only from bind. Parameters of the same type, such as the six ConstraintLayout
   * containers, are matched purely by position, so reordering the argument list in bind would
   * compile and assign them to the wrong fields.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerGuide1, @NonNull ConstraintLayout headerGuide2,
      @NonNull ConstraintLayout headerGuide3, @NonNull ImageView imgBackView,
      @NonNull AppCompatImageView imgGuide1, @NonNull ImageView imgGuide2,
      @NonNull ImageView imgGuide3, @NonNull ConstraintLayout layoutGuide1,
      @NonNull ConstraintLayout layoutGuide2, @NonNull ConstraintLayout layoutGuide3,
      @NonNull LinearLayout llToolbar, @NonNull TextView txtGuide3Step) {
    this.rootView = rootView;
    this.headerGuide1 = headerGuide1;
    this.headerGuide2 = headerGuide2;
    this.headerGuide3 = headerGuide3;
    this.imgBackView = imgBackView;
    this.imgGuide1 = imgGuide1;
    this.imgGuide2 = imgGuide2;
    this.imgGuide3 = imgGuide3;
    this.layoutGuide1 = layoutGuide1;
    this.layoutGuide2 = layoutGuide2;
    this.layoutGuide3 = layoutGuide3;
    this.llToolbar = llToolbar;
    this.txtGuide3Step = txtGuide3Step;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root manually when attachToParent is true, which requires a
   * non-null parent. bind runs after the add, so if a view is missing the root is already in
   * parent when the exception is thrown.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the labeled block can name
    // it.
    int id;
    // The first null lookup breaks out of this block and skips construction. The 12 lookups follow
    // the field order, so if both header_guide_1 and imgGuide3 are missing, only header_guide_1 is
    // reported.
    missingId: {
      id = R.id.header_guide_1;
      ConstraintLayout headerGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (headerGuide1 == null) {
        break missingId;
      }

      id = R.id.header_guide_2;
      ConstraintLayout headerGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (headerGuide2 == null) {
        break missingId;
      }

      id = R.id.header_guide_3;
      ConstraintLayout headerGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (headerGuide3 == null) {
        break missingId;
      }

      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.imgGuide1;
      AppCompatImageView imgGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide1 == null) {
        break missingId;
      }

      id = R.id.imgGuide2;
      ImageView imgGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide2 == null) {
        break missingId;
      }

      id = R.id.imgGuide3;
      ImageView imgGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide3 == null) {
        break missingId;
      }

      id = R.id.layout_guide_1;
      ConstraintLayout layoutGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide1 == null) {
        break missingId;
      }

      id = R.id.layout_guide_2;
      ConstraintLayout layoutGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide2 == null) {
        break missingId;
      }

      id = R.id.layout_guide_3;
      ConstraintLayout layoutGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide3 == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.txt_guide_3_step;
      TextView txtGuide3Step = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide3Step == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, even though every child was found.
      return new ActivityGuideBinding((ConstraintLayout) rootView, headerGuide1, headerGuide2,
          headerGuide3, imgBackView, imgGuide1, imgGuide2, imgGuide3, layoutGuide1, layoutGuide2,
          layoutGuide3, llToolbar, txtGuide3Step);
    }
    // The resolved name is joined to the fixed prefix with concat. For example, if only the last
    // view is absent, the message is the prefix followed by package:id/txt_guide_3_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
