/*
 * Binds the thirteen child views of the activity_view_map layout to typed public fields. Both
 * inflate overloads share one path: inflate the layout, optionally add the root to a parent, then
 * call bind. Bind looks up each id in turn and throws as soon as one is absent. When all are
 * present, it casts the root to ConstraintLayout and passes everything to the private constructor.
 * The resulting object is immutable and holds no state besides the view references.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityViewMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAll;

  @NonNull
  public final CardView cvHybrid;

  @NonNull
  public final CardView cvNormal;

  @NonNull
  public final CardView cvSatellite;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Declared as plain View, so a caller needs a cast to use any subclass-specific method of this
   * child.
   */
  @NonNull
  public final View shimmer;

  /**
   * Four separate RadioButton fields; nothing in this class links their checked states, so any
   * grouping has to come from the layout or from the caller.
   */
  @NonNull
  public final RadioButton switchHybridMap;

  @NonNull
  public final RadioButton switchNormalMap;

  @NonNull
  public final RadioButton switchSatelliteMap;

  @NonNull
  public final RadioButton switchTerrainMap;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances are created only by bind, after every lookup has succeeded.
   */
  private ActivityViewMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAll, @NonNull CardView cvHybrid, @NonNull CardView cvNormal,
      @NonNull CardView cvSatellite, @NonNull ImageView imgBackView, @NonNull ImageView imgDone,
      @NonNull LinearLayout llToolbar, @NonNull RelativeLayout rlBanner, @NonNull View shimmer,
      @NonNull RadioButton switchHybridMap, @NonNull RadioButton switchNormalMap,
      @NonNull RadioButton switchSatelliteMap, @NonNull RadioButton switchTerrainMap,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAll = bannerAll;
    this.cvHybrid = cvHybrid;
    this.cvNormal = cvNormal;
    this.cvSatellite = cvSatellite;
    this.imgBackView = imgBackView;
    this.imgDone = imgDone;
    this.llToolbar = llToolbar;
    this.rlBanner = rlBanner;
    this.shimmer = shimmer;
    this.switchHybridMap = switchHybridMap;
    this.switchNormalMap = switchNormalMap;
    this.switchSatelliteMap = switchSatelliteMap;
    this.switchTerrainMap = switchTerrainMap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then has no layout params from
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only uses parent to create layout params; the
    // explicit addView below does the attaching. This requires a non-null parent whenever
    // attachToParent is true, since addView on null throws.
    View root = inflater.inflate(R.layout.activity_view_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind does every lookup, so both inflate overloads and direct callers get the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityViewMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The thirteen lookups run in this fixed order; id always holds the one being checked, which
      // is what the failure message below reports.
      id = R.id.banner_all;
      FrameLayout bannerAll = ViewBindings.findChildViewById(rootView, id);
      if (bannerAll == null) {
        break missingId;
      }

      id = R.id.cv_Hybrid;
      CardView cvHybrid = ViewBindings.findChildViewById(rootView, id);
      if (cvHybrid == null) {
        break missingId;
      }

      id = R.id.cv_Normal;
      CardView cvNormal = ViewBindings.findChildViewById(rootView, id);
      if (cvNormal == null) {
        break missingId;
      }

      id = R.id.cv_Satellite;
      CardView cvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (cvSatellite == null) {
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

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Looking this up as View accepts a child of any type with this id, so this lookup fails
      // only when the id is absent.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.switchHybridMap;
      RadioButton switchHybridMap = ViewBindings.findChildViewById(rootView, id);
      if (switchHybridMap == null) {
        break missingId;
      }

      id = R.id.switchNormalMap;
      RadioButton switchNormalMap = ViewBindings.findChildViewById(rootView, id);
      if (switchNormalMap == null) {
        break missingId;
      }

      id = R.id.switchSatelliteMap;
      RadioButton switchSatelliteMap = ViewBindings.findChildViewById(rootView, id);
      if (switchSatelliteMap == null) {
        break missingId;
      }

      id = R.id.switchTerrainMap;
      RadioButton switchTerrainMap = ViewBindings.findChildViewById(rootView, id);
      if (switchTerrainMap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; otherwise
      // this line throws ClassCastException even though every child was found.
      return new ActivityViewMapBinding((ConstraintLayout) rootView, bannerAll, cvHybrid, cvNormal,
          cvSatellite, imgBackView, imgDone, llToolbar, rlBanner, shimmer, switchHybridMap,
          switchNormalMap, switchSatelliteMap, switchTerrainMap, tvTitle);
    }
    // getResourceName returns the "package:type/name" form, e.g.
    // "com.draritia.gps.location.global:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
