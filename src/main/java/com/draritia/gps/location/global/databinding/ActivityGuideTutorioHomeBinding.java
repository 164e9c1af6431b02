/*
 * Binds a layout rooted at a RelativeLayout that holds two images, a top bar and a VideoView,
 * exposing them as non-null final fields. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, and hands the root to bind. bind looks up the four children by
 * ID and calls the private constructor only when all are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityGuideTutorioHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final VideoView videoVideoGuide;

  private ActivityGuideTutorioHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgBackView, @NonNull RelativeLayout rlTop,
      @NonNull VideoView videoVideoGuide) {
    this.rootView = rootView;
    this.img = img;
    this.imgBackView = imgBackView;
    this.rlTop = rlTop;
    this.videoVideoGuide = videoVideoGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideTutorioHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container LayoutParams are generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideTutorioHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects;
    // attaching is then done manually, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_tutorio_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideTutorioHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgBackView;
      ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.videoVideoGuide;
      VideoView videoVideoGuide = ViewBindings.findChildViewById(rootView, id);
      if (videoVideoGuide == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups pass; a different root type
      // fails here with a ClassCastException.
      return new ActivityGuideTutorioHomeBinding((RelativeLayout) rootView, img, imgBackView,
          rlTop, videoVideoGuide);
    }
    // Example: with img and imgBackView present but rl_top absent, id equals R.id.rl_top and the
    // message ends with ":id/rl_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
