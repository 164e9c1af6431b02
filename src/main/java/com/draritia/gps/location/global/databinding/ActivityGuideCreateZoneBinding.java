/*
 * Holds typed references to the views of the create-zone guide layout, whose root is a
 * RelativeLayout rather than a ConstraintLayout. Instances come either from inflate, which
 * inflates R.layout.activity_guide_create_zone and hands the root to bind, or from bind called on
 * an existing root. bind checks 10 child ids in order and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.draritia.gps.location.global.R;

public final class ActivityGuideCreateZoneBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * img, imgBackView, view1 and view2 are all ImageView and are bound only by their position in
   * the call from bind, so the argument order there must match this parameter list.
   */
  private ActivityGuideCreateZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerAll, @NonNull ImageView img, @NonNull ImageView imgBackView,
      @NonNull LinearLayout llCircle, @NonNull RelativeLayout rlTop, @NonNull View shimmer,
      @NonNull TextView tvNext, @NonNull ImageView view1, @NonNull ImageView view2,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bannerAll = bannerAll;
    this.img = img;
    this.imgBackView = imgBackView;
    this.llCircle = llCircle;
    this.rlTop = rlTop;
    this.shimmer = shimmer;
    this.tvNext = tvNext;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityGuideCreateZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideCreateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_create_zone, parent, false);
    // If attachToParent is true and parent is null, the call fails at addView. The root is added
    // before bind runs, so a later missing-view error leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideCreateZoneBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block and leaves id set to that view's id. For example, if
    // img is missing, banner_all has resolved and the remaining eight ids are never searched.
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(rootView, id);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view_1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      ImageView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all 10 views are non-null; the RelativeLayout cast throws
      // ClassCastException if the root has another class.
      return new ActivityGuideCreateZoneBinding((RelativeLayout) rootView, bannerAll, img,
          imgBackView, llCircle, rlTop, shimmer, tvNext, view1, view2, viewPager2);
    }
    // Turns the numeric id into its resource name for the message; the exception thrown is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
