/*
 * Binds the battery-check dialog layout to typed fields: two images (imgClose, imgHelp) and the
 * txtGotoLogin text. inflate creates the view tree from R.layout.dialog_check_battery and always
 * finishes in bind, which resolves the three views in a fixed order and builds the immutable
 * binding only when all are present.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class DialogCheckBatteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final TextView txtGotoLogin;

  private DialogCheckBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgHelp, @NonNull TextView txtGotoLogin) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgHelp = imgHelp;
    this.txtGotoLogin = txtGotoLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation through addView, not by LayoutInflater, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_check_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckBatteryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order imgClose, imgHelp, txtGotoLogin. If both imgHelp and txtGotoLogin
      // are missing, the break after imgHelp ends the search and only imgHelp is named.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.txtGotoLogin;
      TextView txtGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtGotoLogin == null) {
        break missingId;
      }

      // This return leaves the labeled block, so the throw below is reached only by a break.
      return new DialogCheckBatteryBinding((ConstraintLayout) rootView, imgClose, imgHelp,
          txtGotoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
