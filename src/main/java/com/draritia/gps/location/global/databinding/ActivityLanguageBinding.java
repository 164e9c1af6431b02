/*
 * Binds the child views of a screen layout to typed fields: inflate builds the layout and passes
 * its root to bind, or bind wraps a view tree that is already inflated. bind looks up ten ids in a
 * fixed order and stops at the first absent one, throwing with that id's resource name. Otherwise
 * it hands all ten views to the private constructor, which assigns each field once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout linFrAds;

  @NonNull
  public final LinearLayout linearLanguage;

  @NonNull
  public final RecyclerView rclLanguage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final LinearLayout toolbarLanguage;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Private; bind is its only caller and passes only views it has already checked for null.
   */
  private ActivityLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerAll, @NonNull FrameLayout frAds, @NonNull ImageView ivBack,
      @NonNull ImageView ivDone, @NonNull LinearLayout linFrAds,
      @NonNull LinearLayout linearLanguage, @NonNull RecyclerView rclLanguage,
      @NonNull View shimmer, @NonNull LinearLayout toolbarLanguage, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.bannerAll = bannerAll;
    this.frAds = frAds;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.linFrAds = linFrAds;
    this.linearLanguage = linearLanguage;
    this.rclLanguage = rclLanguage;
    this.shimmer = shimmer;
    this.toolbarLanguage = toolbarLanguage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(rootView, id);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.lin_frAds;
      LinearLayout linFrAds = ViewBindings.findChildViewById(rootView, id);
      if (linFrAds == null) {
        break missingId;
      }

      id = R.id.linear_language;
      LinearLayout linearLanguage = ViewBindings.findChildViewById(rootView, id);
      if (linearLanguage == null) {
        break missingId;
      }

      id = R.id.rcl_language;
      RecyclerView rclLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rclLanguage == null) {
        break missingId;
      }

      // Fetched as View, so a view of any type with this id passes the check.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar_language;
      LinearLayout toolbarLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new ActivityLanguageBinding((RelativeLayout) rootView, bannerAll, frAds, ivBack,
          ivDone, linFrAds, linearLanguage, rclLanguage, shimmer, toolbarLanguage, tvLanguage);
    }
    // The message carries the full resource name, ending for example in ":id/iv_done" when iv_done
    // is the first absent view, so the failing id can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
