/*
 * Binds an alert history row. The track status icon, delete icon, description, time and user name
 * views are found by id under the root and exposed as fields. bind checks them in that order and
 * stops at the first one absent, throwing with its resource name; inflate only creates the view
 * and delegates to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ItemHistoryAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTrackStatus;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private ItemHistoryAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTrackStatus,
      @NonNull ImageView ivDelete, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgTrackStatus = imgTrackStatus;
    this.ivDelete = ivDelete;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent supplies layout params, then adds the view by hand; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAlertBinding bind(@NonNull View rootView) {
    int id;
    // id tracks each lookup; for example, if tvTime is absent, the first three lookups succeed and
    // the error names tvTime.
    missingId: {
      id = R.id.imgTrackStatus;
      ImageView imgTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgTrackStatus == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ItemHistoryAlertBinding((LinearLayout) rootView, imgTrackStatus, ivDelete, tvDesc,
          tvTime, tvUserName);
    }
    // The resource name is in package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
