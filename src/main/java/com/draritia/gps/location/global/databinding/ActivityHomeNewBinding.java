/*
 * Binds a layout whose root is a DrawerLayout, exposing its navigation drawer, toolbar icons, menu
 * rows, ad containers and an included menu layout as non-null final fields. inflate inflates the
 * layout detached, optionally adds it to a parent, and passes the root to bind. bind first casts
 * the root, then resolves the included menu and each child by ID in alphabetical order of the ID
 * names, delegating the included part to HomeBarMenuBinding.bind. An instance is created only when
 * every lookup succeeds, so all fields are non-null. Otherwise a NullPointerException names the
 * first ID in that order that could not be found.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeNewBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; bind passes the root View for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by ID: bind takes it from the root itself, because child lookups never match the
   * root view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding for an included layout, built by HomeBarMenuBinding.bind from the view found
   * under drawer_menu, so its own fields are resolved within that subtree.
   */
  @NonNull
  public final HomeBarMenuBinding drawerMenu;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final RelativeLayout llAlertNotify;

  @NonNull
  public final RelativeLayout llLocationNearBy;

  @NonNull
  public final RelativeLayout llRealTimeTracker;

  @NonNull
  public final RelativeLayout llTrackingUserList;

  @NonNull
  public final RelativeLayout llZoneAlert;

  /**
   * Resolved like the other children from the root's descendants; it must be a NavigationView,
   * since the lookup result is assigned to that type.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlManageSub;

  @NonNull
  public final RelativeLayout rlPolicy;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlToolbarSetting;

  /**
   * Private so that bind is the only way to build an instance, which guarantees each argument has
   * passed its null check.
   */
  private ActivityHomeNewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull HomeBarMenuBinding drawerMenu,
      @NonNull FrameLayout frAds, @NonNull ImageView ivClose, @NonNull ImageView ivHelp,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSub, @NonNull RelativeLayout layoutSetting,
      @NonNull RelativeLayout llAlertNotify, @NonNull RelativeLayout llLocationNearBy,
      @NonNull RelativeLayout llRealTimeTracker, @NonNull RelativeLayout llTrackingUserList,
      @NonNull RelativeLayout llZoneAlert, @NonNull NavigationView navView,
      @NonNull RelativeLayout rlAds, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlManageSub, @NonNull RelativeLayout rlPolicy,
      @NonNull RelativeLayout rlRate, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlSub,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout rlToolbarSetting) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.frAds = frAds;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivSetting = ivSetting;
    this.ivSub = ivSub;
    this.layoutSetting = layoutSetting;
    this.llAlertNotify = llAlertNotify;
    this.llLocationNearBy = llLocationNearBy;
    this.llRealTimeTracker = llRealTimeTracker;
    this.llTrackingUserList = llTrackingUserList;
    this.llZoneAlert = llZoneAlert;
    this.navView = navView;
    this.rlAds = rlAds;
    this.rlLanguage = rlLanguage;
    this.rlManageSub = rlManageSub;
    this.rlPolicy = rlPolicy;
    this.rlRate = rlRate;
    this.rlShare = rlShare;
    this.rlSub = rlSub;
    this.rlToolbar = rlToolbar;
    this.rlToolbarSetting = rlToolbarSetting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container LayoutParams during inflation and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, a DrawerLayout, rather than
    // the parent; bind relies on that. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with a
      // ClassCastException rather than the missing-ID error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_menu;
      // For an included layout, the ID on the include resolves to the included layout's root,
      // which is then bound as a whole.
      View drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }
      // This nested bind can throw its own NullPointerException naming an ID inside the included
      // layout; in that case none of the remaining lookups below run.
      HomeBarMenuBinding binding_drawerMenu = HomeBarMenuBinding.bind(drawerMenu);

      // From here on each lookup follows the same pattern, and id is reassigned before each lookup
      // so that a break leaves it on the failing ID.
      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      RelativeLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.ll_alert_notify;
      RelativeLayout llAlertNotify = ViewBindings.findChildViewById(rootView, id);
      if (llAlertNotify == null) {
        break missingId;
      }

      id = R.id.ll_location_near_by;
      RelativeLayout llLocationNearBy = ViewBindings.findChildViewById(rootView, id);
      if (llLocationNearBy == null) {
        break missingId;
      }

      id = R.id.ll_real_time_tracker;
      RelativeLayout llRealTimeTracker = ViewBindings.findChildViewById(rootView, id);
      if (llRealTimeTracker == null) {
        break missingId;
      }

      id = R.id.ll_tracking_user_list;
      RelativeLayout llTrackingUserList = ViewBindings.findChildViewById(rootView, id);
      if (llTrackingUserList == null) {
        break missingId;
      }

      id = R.id.ll_zone_alert;
      RelativeLayout llZoneAlert = ViewBindings.findChildViewById(rootView, id);
      if (llZoneAlert == null) {
        break missingId;
      }

      id = R.id.nav_view;
      // Search covers every descendant of the root, so the drawer's NavigationView is found even
      // though it sits beside the main content rather than inside it.
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_manage_sub;
      RelativeLayout rlManageSub = ViewBindings.findChildViewById(rootView, id);
      if (rlManageSub == null) {
        break missingId;
      }

      id = R.id.rl_policy;
      RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rl_rate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(rootView, id);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // Last check; when several views are missing, only the first in this alphabetical order is
      // ever reported.
      id = R.id.rl_toolbar_setting;
      RelativeLayout rlToolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarSetting == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout again for the root field; it is the same object as
      // drawerLayout, so getRoot and drawerLayout refer to one view.
      return new ActivityHomeNewBinding((DrawerLayout) rootView, drawerLayout, binding_drawerMenu,
          frAds, ivClose, ivHelp, ivSetting, ivSub, layoutSetting, llAlertNotify, llLocationNearBy,
          llRealTimeTracker, llTrackingUserList, llZoneAlert, navView, rlAds, rlLanguage, rlManageSub,
          rlPolicy, rlRate, rlShare, rlSub, rlToolbar, rlToolbarSetting);
    }
    // Example: if everything up to ll_zone_alert is found but nav_view is absent, id equals
    // R.id.nav_view and the message ends with ":id/nav_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
