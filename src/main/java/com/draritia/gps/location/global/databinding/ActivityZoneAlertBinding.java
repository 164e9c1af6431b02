/*
 * Gives typed access to the eleven child views of the activity_zone_alert layout. Both inflate
 * overloads inflate the layout, optionally attach the root, and delegate to bind. Bind finds each
 * id in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * When all are found, it casts the root to ConstraintLayout and builds an immutable instance
 * holding the references.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityZoneAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null after bind returns, because bind refuses to construct an
   * instance while any lookup came back null.
   */
  @NonNull
  public final ImageView bgHistory;

  @NonNull
  public final FrameLayout floatAddZoneAlert;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView ivGuideZone;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayoutCompat llNoZone;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout reFrAds;

  @NonNull
  public final RecyclerView rvZone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; the only caller is bind, which passes the root and all eleven children it
   * has just checked.
   */
  private ActivityZoneAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgHistory, @NonNull FrameLayout floatAddZoneAlert,
      @NonNull FrameLayout frAds, @NonNull ImageView imgBackView, @NonNull ImageView ivGuideZone,
      @NonNull LinearLayout llLoading, @NonNull LinearLayoutCompat llNoZone,
      @NonNull LinearLayout llToolbar, @NonNull RelativeLayout reFrAds,
      @NonNull RecyclerView rvZone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgHistory = bgHistory;
    this.floatAddZoneAlert = floatAddZoneAlert;
    this.frAds = frAds;
    this.imgBackView = imgBackView;
    this.ivGuideZone = ivGuideZone;
    this.llLoading = llLoading;
    this.llNoZone = llNoZone;
    this.llToolbar = llToolbar;
    this.reFrAds = reFrAds;
    this.rvZone = rvZone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoneAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoneAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root, while attachment is deferred to the explicit
    // addView below. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_zone_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout missing any required id fails here, at inflation, rather
    // than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityZoneAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so on a break the label exit leaves id pointing
      // at the view that was not found.
      id = R.id.bg_history;
      ImageView bgHistory = ViewBindings.findChildViewById(rootView, id);
      if (bgHistory == null) {
        break missingId;
      }

      id = R.id.floatAddZoneAlert;
      FrameLayout floatAddZoneAlert = ViewBindings.findChildViewById(rootView, id);
      if (floatAddZoneAlert == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      // Lookups go through the root's children, so an id that appears only on the root itself is
      // not matched.
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.ivGuideZone;
      ImageView ivGuideZone = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideZone == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNoZone;
      LinearLayoutCompat llNoZone = ViewBindings.findChildViewById(rootView, id);
      if (llNoZone == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.re_frAds;
      RelativeLayout reFrAds = ViewBindings.findChildViewById(rootView, id);
      if (reFrAds == null) {
        break missingId;
      }

      id = R.id.rvZone;
      RecyclerView rvZone = ViewBindings.findChildViewById(rootView, id);
      if (rvZone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException after all lookups have passed.
      return new ActivityZoneAlertBinding((ConstraintLayout) rootView, bgHistory,
          floatAddZoneAlert, frAds, imgBackView, ivGuideZone, llLoading, llNoZone, llToolbar,
          reFrAds, rvZone, tvTitle);
    }
    // For example, a missing rvZone gives "Missing required view with ID:
    // com.draritia.gps.location.global:id/rvZone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
