/*
 * Wraps one inflated layout whose root is a ConstraintLayout, exposing a toolbar, a guide list, a
 * banner area and a title as typed final fields. Callers obtain an instance through inflate, which
 * inflates the layout and passes its root to bind, or through bind directly on a root they already
 * hold. bind looks up each child by ID in a fixed order and only then calls the private
 * constructor, so every field is non-null once an instance exists. A child that cannot be found
 * stops construction with a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityGuideHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rcvGuide;

  @NonNull
  public final RelativeLayout rlBannerList;

  /**
   * Typed as plain View, so whatever widget carries this ID is accepted without a cast.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvTitle;

  private ActivityGuideHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAll, @NonNull ImageView imgBackView, @NonNull ImageView imgDone,
      @NonNull LinearLayout llToolbar, @NonNull RecyclerView rcvGuide,
      @NonNull RelativeLayout rlBannerList, @NonNull View shimmer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAll = bannerAll;
    this.imgBackView = imgBackView;
    this.imgDone = imgDone;
    this.llToolbar = llToolbar;
    this.rcvGuide = rcvGuide;
    this.rlBannerList = rlBannerList;
    this.shimmer = shimmer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout_ attributes are not turned into LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind requires;
    // the parent still supplies layout parameters. Attaching happens by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so breaking out of this block leaves it on the view that
    // was not found. Lookups search only the root's descendants, never the root itself.
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(rootView, id);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rcvGuide;
      RecyclerView rcvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rcvGuide == null) {
        break missingId;
      }

      id = R.id.rl_banner_list;
      RelativeLayout rlBannerList = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // a ClassCastException, after all lookups have succeeded.
      return new ActivityGuideHomeBinding((ConstraintLayout) rootView, bannerAll, imgBackView,
          imgDone, llToolbar, rcvGuide, rlBannerList, shimmer, tvTitle);
    }
    // Example: if banner_all is found but imgBackView is not, id still equals R.id.imgBackView,
    // and the message ends with ":id/imgBackView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
