/*
 * Binds the about screen's layout to typed fields. inflate creates the view tree and hands it to
 * bind, which looks up each required child by id and builds the binding, or throws with the name
 * of the first child it cannot find. Callers read the back image and the two version text views
 * from the fields and put getRoot on screen.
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

import com.draritia.gps.location.global.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final TextView txtVerCode;

  @NonNull
  public final TextView txtVerName;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackView,
      @NonNull TextView txtVerCode, @NonNull TextView txtVerName) {
    this.rootView = rootView;
    this.imgBackView = imgBackView;
    this.txtVerCode = txtVerCode;
    this.txtVerName = txtVerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still supplies layout params, then adds the view by
    // hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the absent view.
    missingId: {
      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.txtVerCode;
      TextView txtVerCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVerCode == null) {
        break missingId;
      }

      id = R.id.txtVerName;
      TextView txtVerName = ViewBindings.findChildViewById(rootView, id);
      if (txtVerName == null) {
        break missingId;
      }

      // The cast throws if the layout root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, imgBackView, txtVerCode, txtVerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
