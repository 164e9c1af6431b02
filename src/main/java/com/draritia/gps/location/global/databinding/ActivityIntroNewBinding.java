/*
 * Binds the child views of one screen layout to typed fields so callers can reach them without
 * their own id lookups. A binding comes from inflate, which builds the layout and hands its root
 * to bind, or from bind called directly on a view tree that is already inflated. bind looks up
 * fourteen ids in a fixed order and builds the binding only when every view is found; otherwise it
 * throws, naming the first absent id. Each field is assigned once in the private constructor and
 * never changes.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.draritia.gps.location.global.R;

public final class ActivityIntroNewBinding implements ViewBinding {
  /**
   * The inflated root is private and reached only through getRoot, while the child views below are
   * public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout circleIndicatorContainer;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgTemp;

  @NonNull
  public final LinearLayout layoutContainerAction;

  @NonNull
  public final LinearLayout llTextIntro4;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtNext;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final ImageView view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create a binding, and bind has already checked every
   * argument for null.
   */
  private ActivityIntroNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout circleIndicatorContainer, @NonNull FrameLayout frAds,
      @NonNull FrameLayout frLoading, @NonNull ImageView imgTemp,
      @NonNull LinearLayout layoutContainerAction, @NonNull LinearLayout llTextIntro4,
      @NonNull TextView textDes, @NonNull TextView textTitle, @NonNull TextView txtNext,
      @NonNull TextView txtSkip, @NonNull ImageView view1, @NonNull ImageView view2,
      @NonNull ImageView view3, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.circleIndicatorContainer = circleIndicatorContainer;
    this.frAds = frAds;
    this.frLoading = frLoading;
    this.imgTemp = imgTemp;
    this.layoutContainerAction = layoutContainerAction;
    this.llTextIntro4 = llTextIntro4;
    this.textDes = textDes;
    this.textTitle = textTitle;
    this.txtNext = txtNext;
    this.txtSkip = txtSkip;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater only uses it to create the
    // root's layout parameters. Attaching is done by addView below, and that step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same id checks apply however the layout was built.
    return bind(root);
  }

  @NonNull
  public static ActivityIntroNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding exactly the id that failed. For
      // example, if txtNext and view_3 are both absent, the block exits at txtNext and view_3 is
      // never searched.
      id = R.id.circleIndicatorContainer;
      LinearLayout circleIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicatorContainer == null) {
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

      id = R.id.img_temp;
      ImageView imgTemp = ViewBindings.findChildViewById(rootView, id);
      if (imgTemp == null) {
        break missingId;
      }

      id = R.id.layoutContainerAction;
      LinearLayout layoutContainerAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerAction == null) {
        break missingId;
      }

      id = R.id.ll_text_intro_4;
      LinearLayout llTextIntro4 = ViewBindings.findChildViewById(rootView, id);
      if (llTextIntro4 == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txtNext;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txtSkip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new ActivityIntroNewBinding((ConstraintLayout) rootView, circleIndicatorContainer,
          frAds, frLoading, imgTemp, layoutContainerAction, llTextIntro4, textDes, textTitle,
          txtNext, txtSkip, view1, view2, view3, viewPager);
    }
    // getResourceName turns the numeric id back into its full resource name, so a missing fr_ads
    // gives a message ending in ":id/fr_ads" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
