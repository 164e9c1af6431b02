/*
 * Binds the save-options dialog: two LinearLayouts, btnAds and btnSub, and an ivClose image under
 * a RelativeLayout root. inflate builds the tree from R.layout.dialog_option_save and passes it to
 * bind. bind checks the three IDs in turn and returns an immutable binding, or throws a
 * NullPointerException naming the first one absent.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class DialogOptionSaveBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the object given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnAds and btnSub are LinearLayouts, not Buttons. Click handling attaches to the containers
   * themselves.
   */
  @NonNull
  public final LinearLayout btnAds;

  @NonNull
  public final LinearLayout btnSub;

  @NonNull
  public final ImageView ivClose;

  private DialogOptionSaveBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnAds,
      @NonNull LinearLayout btnSub, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnAds = btnAds;
    this.btnSub = btnSub;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root. addView then attaches it
    // if attachToParent asks for it.
    View root = inflater.inflate(R.layout.dialog_option_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionSaveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_ads;
      LinearLayout btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      // Checked after btn_ads. If both are absent, only btn_ads is named.
      id = R.id.btn_sub;
      LinearLayout btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The constructor is reached only when all three views were found.
      return new DialogOptionSaveBinding((RelativeLayout) rootView, btnAds, btnSub, ivClose);
    }
    // Runs only after a break. For example, a missing iv_close leaves id as R.id.iv_close, which
    // becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
