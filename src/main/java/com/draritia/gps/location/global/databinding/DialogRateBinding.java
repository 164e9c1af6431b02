/*
 * Binds the rating dialog: the btnRate and tvNotnow texts, the imgRate image and an
 * AppCompatRatingBar named rtb, under a LinearLayout root. Inflation from R.layout.dialog_rate
 * always passes through bind. bind looks the four views up in a fixed order and builds a binding
 * whose fields never change, or throws a NullPointerException naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class DialogRateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the bound view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView imgRate;

  /**
   * Typed as AppCompatRatingBar, so the view with ID rtb must be that class or a subclass for the
   * assignment in bind to hold.
   */
  @NonNull
  public final AppCompatRatingBar rtb;

  @NonNull
  public final TextView tvNotnow;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRate,
      @NonNull ImageView imgRate, @NonNull AppCompatRatingBar rtb, @NonNull TextView tvNotnow) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.imgRate = imgRate;
    this.rtb = rtb;
    this.tvNotnow = tvNotnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate addView step, so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Order is btn_rate, img_rate, rtb, tv_notnow. The first null ends the search, so later
      // missing views go unreported.
      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.rtb;
      AppCompatRatingBar rtb = ViewBindings.findChildViewById(rootView, id);
      if (rtb == null) {
        break missingId;
      }

      id = R.id.tv_notnow;
      TextView tvNotnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotnow == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, which keeps every @NonNull field set.
      return new DialogRateBinding((LinearLayout) rootView, btnRate, imgRate, rtb, tvNotnow);
    }
    // id still holds the failed lookup. For example, if rtb is absent, the message names the rtb
    // entry through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
