/*
 * Wraps the activity_main layout in an object whose public final fields hold nineteen of its views
 * (image views, a fragment container, a RecyclerView, banner containers, a shimmer view and more),
 * so callers can use them without doing their own lookups. Either inflate overload reads the
 * layout and hands the new root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind finds each view by id in a fixed order and calls the private constructor only
 * when all are present. A missing view stops bind with a NullPointerException naming that id, so a
 * finished binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the view it received to ConstraintLayout, so a root of another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayoutCompat card;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ImageView imgAddFriend;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgMapInfo;

  @NonNull
  public final AppCompatImageView imgMapType;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final AppCompatImageView imgMyLocation;

  @NonNull
  public final AppCompatImageView imgMyLocc;

  @NonNull
  public final AppCompatImageView imgNotify;

  @NonNull
  public final AppCompatImageView imgRouter;

  @NonNull
  public final AppCompatImageView imgSearchFriends;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final LinearLayoutCompat navigation;

  @NonNull
  public final RecyclerView rcvFriend;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Declared as a plain View, so callers must cast it before they can use any subclass API.
   */
  @NonNull
  public final View shimmer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerAll,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayoutCompat card,
      @NonNull FragmentContainerView fragment, @NonNull ImageView imgAddFriend,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgMapInfo,
      @NonNull AppCompatImageView imgMapType, @NonNull ImageView imgMore,
      @NonNull AppCompatImageView imgMyLocation, @NonNull AppCompatImageView imgMyLocc,
      @NonNull AppCompatImageView imgNotify, @NonNull AppCompatImageView imgRouter,
      @NonNull AppCompatImageView imgSearchFriends, @NonNull AppCompatImageView imgShare,
      @NonNull LinearLayoutCompat navigation, @NonNull RecyclerView rcvFriend,
      @NonNull RelativeLayout rlBanner, @NonNull View shimmer) {
    this.rootView = rootView;
    this.bannerAll = bannerAll;
    this.bottomLayout = bottomLayout;
    this.card = card;
    this.fragment = fragment;
    this.imgAddFriend = imgAddFriend;
    this.imgBack = imgBack;
    this.imgMapInfo = imgMapInfo;
    this.imgMapType = imgMapType;
    this.imgMore = imgMore;
    this.imgMyLocation = imgMyLocation;
    this.imgMyLocc = imgMyLocc;
    this.imgNotify = imgNotify;
    this.imgRouter = imgRouter;
    this.imgSearchFriends = imgSearchFriends;
    this.imgShare = imgShare;
    this.navigation = navigation;
    this.rcvFriend = rcvFriend;
    this.rlBanner = rlBanner;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as ConstraintLayout; for the inflate overloads
    // this is the new top of the activity_main tree.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching is wanted, because inflate with true would
    // return the parent instead of the inflated layout; the parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException; the view is added before bind runs, so it stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // This labeled block acts as an early exit: each null lookup breaks out with id still set to
    // the view that failed, and only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.banner_all;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // assigned straight to this type, so a view with this id but a different class throws
      // ClassCastException instead.
      FrameLayout bannerAll = ViewBindings.findChildViewById(rootView, id);
      if (bannerAll == null) {
        break missingId;
      }

      // The lookups run in field order, so if banner_all and bottomLayout were both absent, only
      // banner_all would be reported, because the first break ends the search.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayoutCompat card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imgAddFriend;
      ImageView imgAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgAddFriend == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMapInfo;
      AppCompatImageView imgMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgMapInfo == null) {
        break missingId;
      }

      id = R.id.imgMapType;
      AppCompatImageView imgMapType = ViewBindings.findChildViewById(rootView, id);
      if (imgMapType == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgMyLocation;
      AppCompatImageView imgMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocation == null) {
        break missingId;
      }

      id = R.id.imgMyLocc;
      AppCompatImageView imgMyLocc = ViewBindings.findChildViewById(rootView, id);
      if (imgMyLocc == null) {
        break missingId;
      }

      id = R.id.imgNotify;
      AppCompatImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.id.imgRouter;
      AppCompatImageView imgRouter = ViewBindings.findChildViewById(rootView, id);
      if (imgRouter == null) {
        break missingId;
      }

      id = R.id.imgSearchFriends;
      AppCompatImageView imgSearchFriends = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchFriends == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.navigation;
      LinearLayoutCompat navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.rcvFriend;
      RecyclerView rcvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rcvFriend == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned views; the cast requires the root to be a
      // ConstraintLayout, matching getRoot's type.
      return new ActivityMainBinding((ConstraintLayout) rootView, bannerAll, bottomLayout, card,
          fragment, imgAddFriend, imgBack, imgMapInfo, imgMapType, imgMore, imgMyLocation, imgMyLocc,
          imgNotify, imgRouter, imgSearchFriends, imgShare, navigation, rcvFriend, rlBanner,
          shimmer);
    }
    // getResourceName turns the numeric id into package:type/entry form; for example, a missing
    // rcvFriend produces a message ending in ":id/rcvFriend".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers get either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
