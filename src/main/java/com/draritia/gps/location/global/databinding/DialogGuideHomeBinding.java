/*
 * Binds the home guide dialog's views to typed fields: a ViewPager2, five image views view1 to
 * view5, an ivNext image, a tvEmpty text and three bottom containers. Both inflate overloads
 * create the tree from R.layout.dialog_guide_home and pass it to bind. bind resolves all eleven
 * views one after another, stopping at the first that is absent. Only when every lookup succeeds
 * does it call the private constructor, which stores the root and the eleven views in final
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.draritia.gps.location.global.R;

public final class DialogGuideHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvEmpty;

  /**
   * view1 to view5 come from IDs view_1 to view_5. Each is bound separately and none is grouped
   * into an array.
   */
  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final ImageView view4;

  @NonNull
  public final ImageView view5;

  /**
   * Found under the ID view_pager2. The binding only holds the reference, and pages are set by the
   * caller.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Twelve parameters, several of the same type. bind's call must pass them in this order, because
   * swapping two ImageViews or two LinearLayouts would compile but wire the wrong view.
   */
  private DialogGuideHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNext,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCircle,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvEmpty, @NonNull ImageView view1,
      @NonNull ImageView view2, @NonNull ImageView view3, @NonNull ImageView view4,
      @NonNull ImageView view5, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llBottom = llBottom;
    this.llCircle = llCircle;
    this.rlBottom = rlBottom;
    this.tvEmpty = tvEmpty;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The eleven lookups run in declaration order. If ll_circle and view_3 are both missing, the
      // break after ll_circle ends the search and only ll_circle is reported.
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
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

      id = R.id.view_3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      ImageView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      ImageView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only once all eleven locals are non-null, which upholds the @NonNull fields.
      return new DialogGuideHomeBinding((RelativeLayout) rootView, ivNext, llBottom, llCircle,
          rlBottom, tvEmpty, view1, view2, view3, view4, view5, viewPager2);
    }
    // id holds the ID of the failed lookup, and getResourceName expands it to the package:id/entry
    // form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
