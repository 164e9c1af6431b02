/*
 * Binds a zone list row whose root is a swipe-reveal layout. bind finds the status icon, item
 * area, delete area, address and name views by id and exposes them as fields, and also exposes the
 * root as swipeRevealLayout. An absent child stops the lookup and throws with that child's
 * resource name. inflate builds the row and passes it to bind, so a row can be used only once all
 * five children are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.draritia.gps.location.global.R;

public final class ItemAlertZoneBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout lnDeleteItem;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvZoneName;

  private ItemAlertZoneBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageView imgStatus,
      @NonNull LinearLayout itemView, @NonNull LinearLayout lnDeleteItem,
      @NonNull SwipeRevealLayout swipeRevealLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvZoneName) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.itemView = itemView;
    this.lnDeleteItem = lnDeleteItem;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvAddress = tvAddress;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply, then attaches by hand;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_alert_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertZoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the first absent id; for example, a
    // layout without tvAddress throws naming tvAddress.
    missingId: {
      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.lnDeleteItem;
      LinearLayout lnDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (lnDeleteItem == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvZoneName;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // The root and swipeRevealLayout are the same object; the cast throws if the root is another
      // view type.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      return new ItemAlertZoneBinding((SwipeRevealLayout) rootView, imgStatus, itemView,
          lnDeleteItem, swipeRevealLayout, tvAddress, tvZoneName);
    }
    // getResourceName gives the id in package:type/entry form, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
