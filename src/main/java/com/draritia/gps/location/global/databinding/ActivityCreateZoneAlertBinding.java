/*
 * Holds typed references to the views of the zone-alert creation layout, so code can reach each
 * widget without repeated lookups. An instance comes from inflate, which inflates
 * R.layout.activity_create_zone_alert and passes the root to bind, or from calling bind directly
 * on a root that is already inflated. bind resolves all 31 child views by id in a fixed order and
 * builds the object only when every lookup succeeds. The fields are final and set once in the
 * constructor, so a binding never changes after it is built. getRoot returns the top
 * ConstraintLayout, which contains every referenced view.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other member is specific to this
 * layout.
 */
public final class ActivityCreateZoneAlertBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to ConstraintLayout;
   * bind guarantees that type by casting the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final AppCompatCheckBox cbEnter;

  @NonNull
  public final AppCompatCheckBox cbLeave;

  @NonNull
  public final ConstraintLayout ctBottom;

  @NonNull
  public final LinearLayoutCompat ctDanger;

  @NonNull
  public final ConstraintLayout ctInput;

  @NonNull
  public final LinearLayoutCompat ctSafe;

  @NonNull
  public final ConstraintLayout ctSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatEditText edtZoneName;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final AppCompatImageView imgLoc;

  @NonNull
  public final AppCompatImageView imgMarker;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgZone;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayoutCompat lnAlert;

  @NonNull
  public final LinearLayout lnEnter;

  @NonNull
  public final LinearLayout lnLeave;

  @NonNull
  public final RadioButton radioDanger;

  @NonNull
  public final RadioButton radioSafe;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Typed as plain View, so callers get only View methods on it, and bind accepts a view of any
   * class for this id.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final TextView tvDanger;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind. Several parameters share a type, for
   * example the two AppCompatCheckBox and the three ConstraintLayout containers, so swapping two
   * arguments would still compile and would quietly bind the wrong widget.
   */
  private ActivityCreateZoneAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAll, @NonNull AppCompatCheckBox cbEnter,
      @NonNull AppCompatCheckBox cbLeave, @NonNull ConstraintLayout ctBottom,
      @NonNull LinearLayoutCompat ctDanger, @NonNull ConstraintLayout ctInput,
      @NonNull LinearLayoutCompat ctSafe, @NonNull ConstraintLayout ctSearch,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatEditText edtZoneName,
      @NonNull FragmentContainerView fragment, @NonNull ImageView imgBackView,
      @NonNull ImageView imgDone, @NonNull AppCompatImageView imgLoc,
      @NonNull AppCompatImageView imgMarker, @NonNull AppCompatImageView imgSearch,
      @NonNull AppCompatImageView imgZone, @NonNull LinearLayout llToolbar,
      @NonNull LinearLayoutCompat lnAlert, @NonNull LinearLayout lnEnter,
      @NonNull LinearLayout lnLeave, @NonNull RadioButton radioDanger, @NonNull RadioButton radioSafe,
      @NonNull RelativeLayout rlBanner, @NonNull View shimmer, @NonNull AppCompatTextView tvAlert,
      @NonNull TextView tvDanger, @NonNull TextView tvDelete, @NonNull TextView tvSafe,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAll = bannerAll;
    this.cbEnter = cbEnter;
    this.cbLeave = cbLeave;
    this.ctBottom = ctBottom;
    this.ctDanger = ctDanger;
    this.ctInput = ctInput;
    this.ctSafe = ctSafe;
    this.ctSearch = ctSearch;
    this.edtSearch = edtSearch;
    this.edtZoneName = edtZoneName;
    this.fragment = fragment;
    this.imgBackView = imgBackView;
    this.imgDone = imgDone;
    this.imgLoc = imgLoc;
    this.imgMarker = imgMarker;
    this.imgSearch = imgSearch;
    this.imgZone = imgZone;
    this.llToolbar = llToolbar;
    this.lnAlert = lnAlert;
    this.lnEnter = lnEnter;
    this.lnLeave = lnLeave;
    this.radioDanger = radioDanger;
    this.radioSafe = radioSafe;
    this.rlBanner = rlBanner;
    this.shimmer = shimmer;
    this.tvAlert = tvAlert;
    this.tvDanger = tvDanger;
    this.tvDelete = tvDelete;
    this.tvSafe = tvSafe;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form with no parent: the XML root's layout params are not resolved against a
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityCreateZoneAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, then adds the root itself, so the parent
   * is used only to build layout params during inflation. When attachToParent is true, parent must
   * be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityCreateZoneAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_zone_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Exceptions from bind propagate; when attachToParent is true, the root has already been added
    // to parent at that point.
    return bind(root);
  }

  /**
   * Expects a root inflated from the matching layout; it must be a ConstraintLayout, or the cast
   * before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityCreateZoneAlertBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was absent.
    int id;
    // Labeled block used as an early exit: any null lookup breaks to the error path below and
    // skips construction. Lookups run in the order written, so only the first missing id is ever
    // reported.
    missingId: {
      id = R.id.banner_all;
      // findChildViewById searches the views under rootView, not rootView itself. If a view with
      // this id exists but has a different class, the assignment fails with ClassCastException and
      // the missing-view message is never reached.
      FrameLayout bannerAll = ViewBindings.findChildViewById(rootView, id);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.cbEnter;
      AppCompatCheckBox cbEnter = ViewBindings.findChildViewById(rootView, id);
      if (cbEnter == null) {
        break missingId;
      }

      id = R.id.cbLeave;
      AppCompatCheckBox cbLeave = ViewBindings.findChildViewById(rootView, id);
      if (cbLeave == null) {
        break missingId;
      }

      id = R.id.ctBottom;
      ConstraintLayout ctBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctBottom == null) {
        break missingId;
      }

      id = R.id.ctDanger;
      LinearLayoutCompat ctDanger = ViewBindings.findChildViewById(rootView, id);
      if (ctDanger == null) {
        break missingId;
      }

      id = R.id.ctInput;
      ConstraintLayout ctInput = ViewBindings.findChildViewById(rootView, id);
      if (ctInput == null) {
        break missingId;
      }

      id = R.id.ctSafe;
      LinearLayoutCompat ctSafe = ViewBindings.findChildViewById(rootView, id);
      if (ctSafe == null) {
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

      id = R.id.edtZoneName;
      AppCompatEditText edtZoneName = ViewBindings.findChildViewById(rootView, id);
      if (edtZoneName == null) {
        break missingId;
      }

      id = R.id.fragment;
      FragmentContainerView fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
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

      id = R.id.imgLoc;
      AppCompatImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
        break missingId;
      }

      id = R.id.imgMarker;
      AppCompatImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgZone;
      AppCompatImageView imgZone = ViewBindings.findChildViewById(rootView, id);
      if (imgZone == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.lnAlert;
      LinearLayoutCompat lnAlert = ViewBindings.findChildViewById(rootView, id);
      if (lnAlert == null) {
        break missingId;
      }

      id = R.id.lnEnter;
      LinearLayout lnEnter = ViewBindings.findChildViewById(rootView, id);
      if (lnEnter == null) {
        break missingId;
      }

      id = R.id.lnLeave;
      LinearLayout lnLeave = ViewBindings.findChildViewById(rootView, id);
      if (lnLeave == null) {
        break missingId;
      }

      id = R.id.radioDanger;
      RadioButton radioDanger = ViewBindings.findChildViewById(rootView, id);
      if (radioDanger == null) {
        break missingId;
      }

      id = R.id.radioSafe;
      RadioButton radioSafe = ViewBindings.findChildViewById(rootView, id);
      if (radioSafe == null) {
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

      id = R.id.tvAlert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvDanger;
      TextView tvDanger = ViewBindings.findChildViewById(rootView, id);
      if (tvDanger == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSafe;
      TextView tvSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned a view, so every @NonNull field gets a value.
      return new ActivityCreateZoneAlertBinding((ConstraintLayout) rootView, bannerAll, cbEnter,
          cbLeave, ctBottom, ctDanger, ctInput, ctSafe, ctSearch, edtSearch, edtZoneName, fragment,
          imgBackView, imgDone, imgLoc, imgMarker, imgSearch, imgZone, llToolbar, lnAlert, lnEnter,
          lnLeave, radioDanger, radioSafe, rlBanner, shimmer, tvAlert, tvDanger, tvDelete, tvSafe,
          tvStatus, tvTitle);
    }
    // Example: if banner_all and cbEnter resolve but cbLeave is absent, id holds R.id.cbLeave
    // here, and the message ends with its full resource name in package:id/cbLeave form.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so a caller handling a missing view must catch that
    // type rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
