/*
 * Gives typed access to the views of the add-friend layout, R.layout.activity_add_friend, so
 * callers use fields instead of repeated lookups. An instance comes either from inflate, which
 * builds the layout tree and passes its root to bind, or from bind applied directly to a tree that
 * already exists. bind looks up each of the 31 child views by id in a fixed order and calls the
 * private constructor only after every lookup succeeds, so no field of a returned instance is
 * null. The root is kept privately and returned by getRoot, as ViewBinding requires.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances never change after construction: every field is final and set once, and the private
 * constructor is called only from bind.
 */
public final class ActivityAddFriendBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to ConstraintLayout, so a tree whose root is
   * another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctNickName;

  @NonNull
  public final TextInputEditText edtNickName;

  /**
   * Unlike the nickname and security-code inputs, this is a plain EditText, so the reference
   * exposes no TextInputEditText behaviour.
   */
  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final TextInputEditText edtSecurityCode;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final TextInputLayout inputNick;

  @NonNull
  public final TextInputLayout inputPass;

  @NonNull
  public final ImageView ivCloseMyqr;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ScrollView layoutQr;

  @NonNull
  public final ScrollView layoutScanQr;

  @NonNull
  public final ConstraintLayout layoutSecurity;

  @NonNull
  public final LinearLayout llMyQr;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llSaveQr;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final SurfaceView mSvCameraView;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGuideAddNewAcc;

  @NonNull
  public final TextView tvScanQr;

  @NonNull
  public final TextView tvSecurityCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus one argument per field, in the same order as the call in bind. Nothing is
   * checked here because bind has already rejected every null lookup.
   */
  private ActivityAddFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctNickName, @NonNull TextInputEditText edtNickName,
      @NonNull EditText edtPhoneNumber, @NonNull TextInputEditText edtSecurityCode,
      @NonNull FrameLayout frAds, @NonNull FrameLayout frLoading, @NonNull ImageView imgBackView,
      @NonNull ImageView imgDone, @NonNull TextInputLayout inputNick,
      @NonNull TextInputLayout inputPass, @NonNull ImageView ivCloseMyqr, @NonNull ImageView ivCopy,
      @NonNull ScrollView layoutQr, @NonNull ScrollView layoutScanQr,
      @NonNull ConstraintLayout layoutSecurity, @NonNull LinearLayout llMyQr,
      @NonNull LinearLayout llOption, @NonNull LinearLayout llSaveQr, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llSpinner, @NonNull LinearLayout llToolbar,
      @NonNull SurfaceView mSvCameraView, @NonNull ImageView qrCode,
      @NonNull RelativeLayout rlOption, @NonNull Spinner spinner, @NonNull TextView tvCode,
      @NonNull TextView tvCountryCode, @NonNull TextView tvGuideAddNewAcc,
      @NonNull TextView tvScanQr, @NonNull TextView tvSecurityCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctNickName = ctNickName;
    this.edtNickName = edtNickName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtSecurityCode = edtSecurityCode;
    this.frAds = frAds;
    this.frLoading = frLoading;
    this.imgBackView = imgBackView;
    this.imgDone = imgDone;
    this.inputNick = inputNick;
    this.inputPass = inputPass;
    this.ivCloseMyqr = ivCloseMyqr;
    this.ivCopy = ivCopy;
    this.layoutQr = layoutQr;
    this.layoutScanQr = layoutScanQr;
    this.layoutSecurity = layoutSecurity;
    this.llMyQr = llMyQr;
    this.llOption = llOption;
    this.llSaveQr = llSaveQr;
    this.llShare = llShare;
    this.llSpinner = llSpinner;
    this.llToolbar = llToolbar;
    this.mSvCameraView = mSvCameraView;
    this.qrCode = qrCode;
    this.rlOption = rlOption;
    this.spinner = spinner;
    this.tvCode = tvCode;
    this.tvCountryCode = tvCountryCode;
    this.tvGuideAddNewAcc = tvGuideAddNewAcc;
    this.tvScanQr = tvScanQr;
    this.tvSecurityCode = tvSecurityCode;
    this.tvTitle = tvTitle;
  }

  /**
   * Every public field refers to a view inside this root, so this is the view to display for the
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout gets no parent layout params and stays detached until
   * the caller places it.
   */
  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. With true, LayoutInflater would return the parent
    // rather than the layout's own root, and bind would then search and cast the wrong view. The
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so when attachToParent is true the returned fields already
    // sit in parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts any built tree whose root is a ConstraintLayout and contains every id below. Each
   * lookup searches the views under rootView, so a matching id outside that tree is not found.
   */
  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the missing view.
    int id;
    // The labelled block gives all failed lookups one exit. Because id is set before each lookup,
    // after a break it holds the first missing id in this order, and later views are never looked
    // up.
    missingId: {
      id = R.id.ctNickName;
      ConstraintLayout ctNickName = ViewBindings.findChildViewById(rootView, id);
      if (ctNickName == null) {
        break missingId;
      }

      id = R.id.edtNickName;
      TextInputEditText edtNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtNickName == null) {
        break missingId;
      }

      // Example: if ctNickName and edtNickName exist but edtPhoneNumber does not, the block exits
      // here with id equal to R.id.edtPhoneNumber.
      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtSecurityCode;
      TextInputEditText edtSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSecurityCode == null) {
        break missingId;
      }

      // Lookups use the layout's own id spellings, which mix snake_case (fr_ads) and camelCase
      // (frLoading). The fields use camelCase for both, so renaming an id in the layout changes
      // which field name callers must use.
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

      id = R.id.inputNick;
      TextInputLayout inputNick = ViewBindings.findChildViewById(rootView, id);
      if (inputNick == null) {
        break missingId;
      }

      id = R.id.inputPass;
      TextInputLayout inputPass = ViewBindings.findChildViewById(rootView, id);
      if (inputPass == null) {
        break missingId;
      }

      id = R.id.iv_close_myqr;
      ImageView ivCloseMyqr = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMyqr == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.layout_qr;
      ScrollView layoutQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutQr == null) {
        break missingId;
      }

      id = R.id.layout_scan_qr;
      ScrollView layoutScanQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanQr == null) {
        break missingId;
      }

      id = R.id.layout_security;
      ConstraintLayout layoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurity == null) {
        break missingId;
      }

      id = R.id.ll_my_qr;
      LinearLayout llMyQr = ViewBindings.findChildViewById(rootView, id);
      if (llMyQr == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_save_qr;
      LinearLayout llSaveQr = ViewBindings.findChildViewById(rootView, id);
      if (llSaveQr == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llSpinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      // If the layout's view for an id is not the declared type, assigning the result of the
      // generic lookup throws ClassCastException at that line.
      id = R.id.mSvCameraView;
      SurfaceView mSvCameraView = ViewBindings.findChildViewById(rootView, id);
      if (mSvCameraView == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = ViewBindings.findChildViewById(rootView, id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvGuideAddNewAcc;
      TextView tvGuideAddNewAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideAddNewAcc == null) {
        break missingId;
      }

      id = R.id.tv_scan_qr;
      TextView tvScanQr = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQr == null) {
        break missingId;
      }

      id = R.id.tv_security_code;
      TextView tvSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityCode == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 31 views were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor runs only on this success path, which is what keeps the @NonNull field
      // annotations true.
      return new ActivityAddFriendBinding((ConstraintLayout) rootView, ctNickName, edtNickName,
          edtPhoneNumber, edtSecurityCode, frAds, frLoading, imgBackView, imgDone, inputNick,
          inputPass, ivCloseMyqr, ivCopy, layoutQr, layoutScanQr, layoutSecurity, llMyQr, llOption,
          llSaveQr, llShare, llSpinner, llToolbar, mSvCameraView, qrCode, rlOption, spinner, tvCode,
          tvCountryCode, tvGuideAddNewAcc, tvScanQr, tvSecurityCode, tvTitle);
    }
    // getResourceName gives the fully qualified form, package:id/entry, so the message for the
    // earlier example ends in id/edtPhoneNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Any tree lacking a required id fails here, before any field can be used. This includes
    // another layout's root or this layout with a view removed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
