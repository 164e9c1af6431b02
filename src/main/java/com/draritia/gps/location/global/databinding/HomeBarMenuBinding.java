/*
 * Binds the home_bar_menu layout: eleven child views, six ConstraintLayout sections and five
 * ImageView icons, under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which resolves every child by id in a fixed order. It builds the binding only when all are
 * present and otherwise throws with the first missing id's resource name.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class HomeBarMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutLayout;

  /**
   * Resolved from R.id.app_logo, so the field name and id differ in form and a failure is reported
   * as app_logo.
   */
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView imgRateUs;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final ConstraintLayout rateUsLayout;

  /**
   * Private so the only way to obtain an instance is bind, which has already checked every
   * argument for null.
   */
  private HomeBarMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutLayout, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView imgLanguage,
      @NonNull ImageView imgPrivacy, @NonNull ImageView imgRateUs, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout languageLayout, @NonNull ConstraintLayout menuLayout,
      @NonNull ConstraintLayout privacyLayout, @NonNull ConstraintLayout rateUsLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.appLogo = appLogo;
    this.headerLayout = headerLayout;
    this.imgLanguage = imgLanguage;
    this.imgPrivacy = imgPrivacy;
    this.imgRateUs = imgRateUs;
    this.imgShare = imgShare;
    this.languageLayout = languageLayout;
    this.menuLayout = menuLayout;
    this.privacyLayout = privacyLayout;
    this.rateUsLayout = rateUsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters; the view is attached via addView
    // when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_bar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBarMenuBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The lookups run in field order from aboutLayout to rateUsLayout, and the first miss leaves
    // the block with id set to it. If both imgRateUs and menuLayout were missing, the exception
    // would name imgRateUs because it is checked earlier.
    missingId: {
      id = R.id.aboutLayout;
      ConstraintLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      // This is the one id in the list whose form differs from its field name, which matters when
      // matching error messages to fields.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.imgPrivacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.imgRateUs;
      ImageView imgRateUs = ViewBindings.findChildViewById(rootView, id);
      if (imgRateUs == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      ConstraintLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rateUsLayout;
      ConstraintLayout rateUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast still requires the layout root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new HomeBarMenuBinding((ConstraintLayout) rootView, aboutLayout, appLogo, headerLayout,
          imgLanguage, imgPrivacy, imgRateUs, imgShare, languageLayout, menuLayout, privacyLayout,
          rateUsLayout);
    }
    // id holds whichever lookup broke out, and getResourceName turns it into the package:id/name
    // string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
