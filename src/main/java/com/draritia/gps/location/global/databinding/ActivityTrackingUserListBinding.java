/*
 * Binds the views of the activity_tracking_user_list layout to typed fields, so callers reach each
 * child without looking it up themselves. Both inflate overloads build the view tree and pass its
 * root to bind. Bind can also be called directly on a tree inflated elsewhere. It looks up six ids
 * in a fixed order, casts the root to ConstraintLayout and wraps all the references in a new
 * instance. An instance holds nothing but these references and never changes after construction.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityTrackingUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgHistory;

  @NonNull
  public final ConstraintLayout cs1;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final LinearLayoutCompat llNoDevice;

  @NonNull
  public final RecyclerView rvUserTracked;

  /**
   * Private, so every instance comes from bind, which has already checked that no view argument is
   * null.
   */
  private ActivityTrackingUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgHistory, @NonNull ConstraintLayout cs1, @NonNull FrameLayout frAds,
      @NonNull FrameLayout frLoading, @NonNull LinearLayoutCompat llNoDevice,
      @NonNull RecyclerView rvUserTracked) {
    this.rootView = rootView;
    this.bgHistory = bgHistory;
    this.cs1 = cs1;
    this.frAds = frAds;
    this.frLoading = frLoading;
    this.llNoDevice = llNoDevice;
    this.rvUserTracked = rvUserTracked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // forced off here and done by hand below. If attachToParent is true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_tracking_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingUserListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked in this order and the first absent one ends the search, so the exception
      // names only that id even when later ones are missing too.
      id = R.id.bg_history;
      ImageView bgHistory = ViewBindings.findChildViewById(rootView, id);
      if (bgHistory == null) {
        break missingId;
      }

      id = R.id.cs_1;
      ConstraintLayout cs1 = ViewBindings.findChildViewById(rootView, id);
      if (cs1 == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_device;
      LinearLayoutCompat llNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoDevice == null) {
        break missingId;
      }

      id = R.id.rv_UserTracked;
      RecyclerView rvUserTracked = ViewBindings.findChildViewById(rootView, id);
      if (rvUserTracked == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes
      // bind throw ClassCastException instead of the NullPointerException below.
      return new ActivityTrackingUserListBinding((ConstraintLayout) rootView, bgHistory, cs1,
          frAds, frLoading, llNoDevice, rvUserTracked);
    }
    // For example, a missing bg_history gives "Missing required view with ID:
    // com.draritia.gps.location.global:id/bg_history".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
