/*
 * Maps the fragment_share_my_location layout onto typed fields: eighteen child views of several
 * kinds plus a ConstraintLayout root. The children include text views, nested ConstraintLayouts, a
 * FrameLayout, a LinearLayout, plain views and a SwitchCompat. Both inflate overloads end in bind,
 * which finds every child by id and constructs the binding only when all are present. Otherwise it
 * throws, naming the first id that was not found, so callers read the fields without null checks.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class FragmentShareMyLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoToSettings;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ConstraintLayout ctBattery;

  @NonNull
  public final ConstraintLayout ctCode;

  /**
   * Resolved from R.id.fr_ads, so the field name and resource id differ in form; a missing view
   * here is reported as fr_ads.
   */
  @NonNull
  public final FrameLayout frAds;

  /**
   * line1 and line2 are typed as plain View, so bind accepts any view class under those ids and
   * only View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout lnCodeShare;

  /**
   * The lookup is generic, so if the view with id switchTrack is not a SwitchCompat, the
   * assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final SwitchCompat switchTrack;

  @NonNull
  public final ConstraintLayout trackDevice;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBatteryDes;

  @NonNull
  public final TextView tvBatteryDes2;

  @NonNull
  public final TextView tvCodeShare;

  @NonNull
  public final TextView tvShareSecurity;

  @NonNull
  public final TextView tvTrack;

  @NonNull
  public final TextView tvTrackDes;

  @NonNull
  public final TextView tvYourSecurity;

  /**
   * Private so instances come only from bind, which passes every argument only after confirming it
   * is non-null.
   */
  private FragmentShareMyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGoToSettings, @NonNull TextView btnShare,
      @NonNull ConstraintLayout ctBattery, @NonNull ConstraintLayout ctCode,
      @NonNull FrameLayout frAds, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout lnCodeShare, @NonNull SwitchCompat switchTrack,
      @NonNull ConstraintLayout trackDevice, @NonNull TextView tvBattery,
      @NonNull TextView tvBatteryDes, @NonNull TextView tvBatteryDes2,
      @NonNull TextView tvCodeShare, @NonNull TextView tvShareSecurity, @NonNull TextView tvTrack,
      @NonNull TextView tvTrackDes, @NonNull TextView tvYourSecurity) {
    this.rootView = rootView;
    this.btnGoToSettings = btnGoToSettings;
    this.btnShare = btnShare;
    this.ctBattery = ctBattery;
    this.ctCode = ctCode;
    this.frAds = frAds;
    this.line1 = line1;
    this.line2 = line2;
    this.lnCodeShare = lnCodeShare;
    this.switchTrack = switchTrack;
    this.trackDevice = trackDevice;
    this.tvBattery = tvBattery;
    this.tvBatteryDes = tvBatteryDes;
    this.tvBatteryDes2 = tvBatteryDes2;
    this.tvCodeShare = tvCodeShare;
    this.tvShareSecurity = tvShareSecurity;
    this.tvTrack = tvTrack;
    this.tvTrackDes = tvTrackDes;
    this.tvYourSecurity = tvYourSecurity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout parameters without adding the
    // view. Attachment is done below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_share_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareMyLocationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups follow the field order from btnGoToSettings to tvYourSecurity, and the first miss
    // leaves the block. For example, if ctCode and tvTrack are both absent, only ctCode is
    // reported, because the block exits before tvTrack is reached.
    missingId: {
      id = R.id.btnGoToSettings;
      TextView btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ctBattery;
      ConstraintLayout ctBattery = ViewBindings.findChildViewById(rootView, id);
      if (ctBattery == null) {
        break missingId;
      }

      id = R.id.ctCode;
      ConstraintLayout ctCode = ViewBindings.findChildViewById(rootView, id);
      if (ctCode == null) {
        break missingId;
      }

      // This id differs in form from the field name, so error messages for this view name fr_ads,
      // not frAds.
      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lnCodeShare;
      LinearLayout lnCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (lnCodeShare == null) {
        break missingId;
      }

      // Nested layouts such as ctBattery, ctCode and trackDevice are searched like any other
      // child; a lookup succeeds only if the id exists somewhere under rootView.
      id = R.id.switchTrack;
      SwitchCompat switchTrack = ViewBindings.findChildViewById(rootView, id);
      if (switchTrack == null) {
        break missingId;
      }

      id = R.id.trackDevice;
      ConstraintLayout trackDevice = ViewBindings.findChildViewById(rootView, id);
      if (trackDevice == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBatteryDes;
      TextView tvBatteryDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDes == null) {
        break missingId;
      }

      id = R.id.tvBatteryDes2;
      TextView tvBatteryDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDes2 == null) {
        break missingId;
      }

      id = R.id.tvCodeShare;
      TextView tvCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeShare == null) {
        break missingId;
      }

      id = R.id.tvShareSecurity;
      TextView tvShareSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSecurity == null) {
        break missingId;
      }

      id = R.id.tvTrack;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tvTrackDes;
      TextView tvTrackDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDes == null) {
        break missingId;
      }

      id = R.id.tvYourSecurity;
      TextView tvYourSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvYourSecurity == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the remaining failure is this cast, which
      // requires the layout root to be a ConstraintLayout.
      return new FragmentShareMyLocationBinding((ConstraintLayout) rootView, btnGoToSettings,
          btnShare, ctBattery, ctCode, frAds, line1, line2, lnCodeShare, switchTrack, trackDevice,
          tvBattery, tvBatteryDes, tvBatteryDes2, tvCodeShare, tvShareSecurity, tvTrack, tvTrackDes,
          tvYourSecurity);
    }
    // getResourceName returns the full package:id/name form, so a missing btnShare is reported
    // with the app package prefix before id/btnShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
