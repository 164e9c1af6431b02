/*
 * Holds typed references to the views of an inflated layout rooted at a ConstraintLayout: a
 * toolbar with back and done icons, a title, a RecyclerView for guide items, a banner container
 * and a placeholder view. Both inflate overloads end in bind, which resolves each child by ID in
 * alphabetical order of the ID names and builds the instance only if all of them are present.
 * Because the constructor is private, bind is the only path to an instance, and it either returns
 * a fully populated object or throws. The first unresolved ID is reported in a
 * NullPointerException's message.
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

public final class ActivityGuideTrackingListAndMyCodeBinding implements ViewBinding {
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
   * Declared as View rather than a specific widget, so any view type under this ID satisfies bind.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvTitle;

  private ActivityGuideTrackingListAndMyCodeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityGuideTrackingListAndMyCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no LayoutParams from a container at inflation time
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideTrackingListAndMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned View is the layout root rather than the
    // parent; bind depends on that. parent is used only for layout parameters here and must be
    // non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_guide_tracking_list_and_my_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideTrackingListAndMyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below, with id
    // still set to the ID that failed.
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

      // Reached only when all eight lookups succeeded. The root must itself be a ConstraintLayout,
      // or the cast throws a ClassCastException.
      return new ActivityGuideTrackingListAndMyCodeBinding((ConstraintLayout) rootView, bannerAll,
          imgBackView, imgDone, llToolbar, rcvGuide, rlBannerList, shimmer, tvTitle);
    }
    // getResourceName returns the full package:type/entry form; for a missing tvTitle the message
    // would end with ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
