/*
 * Binds the activity_request_permission layout, whose ConstraintLayout root holds eight child
 * views: the btnAllowPermission container, two ImageViews, the rlTop LinearLayout, the
 * swPermission SwitchCompat and three TextViews. Callers can either inflate the layout or bind an
 * existing tree. bind looks up the eight views by id in order and calls the private constructor
 * only when each one is found. The first absent id ends the search and is reported by resource
 * name in a NullPointerException, so a returned binding never holds null.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAllowPermission;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView logoApp;

  /**
   * Typed LinearLayout, so the view with id rl_top must be one or bind fails with
   * ClassCastException when it assigns the result.
   */
  @NonNull
  public final LinearLayout rlTop;

  /**
   * bind requires the layout's swPermission view to be a SwitchCompat or a subclass of it.
   */
  @NonNull
  public final SwitchCompat swPermission;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView txtGo;

  @NonNull
  public final TextView txtRequire;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ActivityRequestPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAllowPermission, @NonNull ImageView ivBack,
      @NonNull ImageView logoApp, @NonNull LinearLayout rlTop, @NonNull SwitchCompat swPermission,
      @NonNull TextView tvLanguage, @NonNull TextView txtGo, @NonNull TextView txtRequire) {
    this.rootView = rootView;
    this.btnAllowPermission = btnAllowPermission;
    this.ivBack = ivBack;
    this.logoApp = logoApp;
    this.rlTop = rlTop;
    this.swPermission = swPermission;
    this.tvLanguage = tvLanguage;
    this.txtGo = txtGo;
    this.txtRequire = txtRequire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root rather than the parent; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_request_permission, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, and the view is already added if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this block carries id to the error path below; the block can never fall off its
    // end because it ends in a return.
    missingId: {
      id = R.id.btn_allow_permission;
      RelativeLayout btnAllowPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowPermission == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.logo_app;
      ImageView logoApp = ViewBindings.findChildViewById(rootView, id);
      if (logoApp == null) {
        break missingId;
      }

      id = R.id.rl_top;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // If swPermission is absent, id holds R.id.swPermission when the block is left, and the
      // message ends in ":id/swPermission".
      id = R.id.swPermission;
      SwitchCompat swPermission = ViewBindings.findChildViewById(rootView, id);
      if (swPermission == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.txtGo;
      TextView txtGo = ViewBindings.findChildViewById(rootView, id);
      if (txtGo == null) {
        break missingId;
      }

      id = R.id.txt_require;
      TextView txtRequire = ViewBindings.findChildViewById(rootView, id);
      if (txtRequire == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityRequestPermissionBinding((ConstraintLayout) rootView, btnAllowPermission,
          ivBack, logoApp, rlTop, swPermission, tvLanguage, txtGo, txtRequire);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
