/*
 * Gives typed access to the views of the alert history layout, R.layout.activity_alert_history.
 * inflate builds that layout and hands its root to bind. bind looks up the 18 required child views
 * in a fixed order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds an instance whose fields are all non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

/**
 * Fields are final and set once. The private constructor is reached only through bind.
 */
public final class ActivityAlertHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a tree with a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final ImageView bgHistory;

  @NonNull
  public final ConstraintLayout ctDate;

  @NonNull
  public final ConstraintLayout ctSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final AppCompatImageView imgSearch;

  /**
   * LinearLayoutCompat here, while llToolbar is a plain LinearLayout. Each field's type must match
   * the view the layout declares for that id, or the lookup's assignment fails.
   */
  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for this id.
   * Callers must cast to use anything more specific.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTitle;

  /**
   * One argument per field, in the same order as the call in bind. No checks happen here because
   * bind has already rejected missing views.
   */
  private ActivityAlertHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAll, @NonNull ImageView bgHistory, @NonNull ConstraintLayout ctDate,
      @NonNull ConstraintLayout ctSearch, @NonNull AppCompatEditText edtSearch,
      @NonNull ImageView imgBackView, @NonNull ImageView imgDone, @NonNull AppCompatImageView imgSearch,
      @NonNull LinearLayoutCompat llNoData, @NonNull LinearLayout llToolbar, @NonNull RecyclerView rcv,
      @NonNull RelativeLayout rlBanner, @NonNull View shimmer, @NonNull TextView tvFrom,
      @NonNull TextView tvFromTitle, @NonNull TextView tvTitle, @NonNull TextView tvTo,
      @NonNull TextView tvToTitle) {
    this.rootView = rootView;
    this.bannerAll = bannerAll;
    this.bgHistory = bgHistory;
    this.ctDate = ctDate;
    this.ctSearch = ctSearch;
    this.edtSearch = edtSearch;
    this.imgBackView = imgBackView;
    this.imgDone = imgDone;
    this.imgSearch = imgSearch;
    this.llNoData = llNoData;
    this.llToolbar = llToolbar;
    this.rcv = rcv;
    this.rlBanner = rlBanner;
    this.shimmer = shimmer;
    this.tvFrom = tvFrom;
    this.tvFromTitle = tvFromTitle;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
    this.tvToTitle = tvToTitle;
  }

  /**
   * All public fields are descendants of this root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: no parent layout params are applied, and the result is left detached.
   */
  @NonNull
  public static ActivityAlertHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout's own root rather
    // than parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_alert_history, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the views under rootView. It fails on the first required id that is absent.
   */
  @NonNull
  public static ActivityAlertHistoryBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found.
    // Checks after that one are skipped.
    missingId: {
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(rootView, id);
      if (bannerAll == null) {
        break missingId;
      }

      // Example: if banner_all is found but bg_history is not, the loop exits here and the message
      // names id/bg_history.
      id = R.id.bg_history;
      ImageView bgHistory = ViewBindings.findChildViewById(rootView, id);
      if (bgHistory == null) {
        break missingId;
      }

      id = R.id.ctDate;
      ConstraintLayout ctDate = ViewBindings.findChildViewById(rootView, id);
      if (ctDate == null) {
        break missingId;
      }

      id = R.id.ctSearch;
      ConstraintLayout ctSearch = ViewBindings.findChildViewById(rootView, id);
      if (ctSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayoutCompat llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      // Because the field type is View, no type check can fail for this lookup; it fails only if
      // the id is absent.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromTitle;
      TextView tvFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToTitle;
      TextView tvToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToTitle == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null views.
      return new ActivityAlertHistoryBinding((ConstraintLayout) rootView, bannerAll, bgHistory,
          ctDate, ctSearch, edtSearch, imgBackView, imgDone, imgSearch, llNoData, llToolbar, rcv,
          rlBanner, shimmer, tvFrom, tvFromTitle, tvTitle, tvTo, tvToTitle);
    }
    // The fully qualified resource name tells a maintainer exactly which id the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
