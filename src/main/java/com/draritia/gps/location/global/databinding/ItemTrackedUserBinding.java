/*
 * Binds a tracked-user row: the avatar, the track status icon and text, a tracking switch, edit
 * and delete texts, and the user name. bind resolves each by id in that order and returns a
 * binding with all seven present, or throws naming the first absent one. inflate creates the row
 * and delegates to bind.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ItemTrackedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgTrackStatus;

  @NonNull
  public final SwitchCompat switchTrack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTrackStatus;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way in is through bind, which ensures no field is null.
   */
  private ItemTrackedUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgTrackStatus, @NonNull SwitchCompat switchTrack,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvTrackStatus,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgTrackStatus = imgTrackStatus;
    this.switchTrack = switchTrack;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvTrackStatus = tvTrackStatus;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply, then adds the view by hand; parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tracked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackedUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; for example, a layout without switchTrack fails after
    // imgAvatar and imgTrackStatus succeed, and the message names switchTrack.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgTrackStatus;
      ImageView imgTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgTrackStatus == null) {
        break missingId;
      }

      id = R.id.switchTrack;
      // A view with this id that is not a SwitchCompat fails the assignment with
      // ClassCastException.
      SwitchCompat switchTrack = ViewBindings.findChildViewById(rootView, id);
      if (switchTrack == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTrackStatus;
      TextView tvTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackStatus == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemTrackedUserBinding((LinearLayout) rootView, imgAvatar, imgTrackStatus,
          switchTrack, tvDelete, tvEdit, tvTrackStatus, tvUserName);
    }
    // getResourceName returns package:type/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
