/*
 * Binds twenty-six child views of one screen layout to typed fields, among them seven
 * ConstraintLayouts, seven logo images and seven search labels. inflate builds the layout and
 * passes its root to bind, or bind wraps a view tree that is already inflated. Either way, bind
 * looks each id up in a fixed order and throws on the first absent one, naming its resource. Only
 * when all are found does it call the private constructor, which assigns every field once.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityLocationNearBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven ConstraintLayout fields are each found by an id of the same name; nothing in this
   * class ties one of them to a logo or a label.
   */
  @NonNull
  public final ConstraintLayout ctAtm;

  @NonNull
  public final ConstraintLayout ctBars;

  @NonNull
  public final ConstraintLayout ctCinema;

  @NonNull
  public final ConstraintLayout ctCoffee;

  @NonNull
  public final ConstraintLayout ctRestaurant;

  @NonNull
  public final ConstraintLayout ctSpa;

  @NonNull
  public final ConstraintLayout ctYard;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgBackView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * logo1 to logo7 come from the ids logo_1 to logo_7; the underscore in each id is dropped in the
   * field name.
   */
  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  @NonNull
  public final ImageView logo3;

  @NonNull
  public final ImageView logo4;

  @NonNull
  public final ImageView logo5;

  @NonNull
  public final ImageView logo6;

  @NonNull
  public final ImageView logo7;

  @NonNull
  public final TextView tvATMSearch;

  @NonNull
  public final TextView tvBarSearch;

  @NonNull
  public final TextView tvCinemaSearch;

  @NonNull
  public final TextView tvCoffeeSearch;

  @NonNull
  public final TextView tvRestaurantSearch;

  @NonNull
  public final TextView tvSpaSearch;

  /**
   * Fields, constructor parameters and lookups all follow the alphabetical order of the field
   * names, which is why tvTitle falls between tvSpaSearch and tvYardSearch.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYardSearch;

  /**
   * The parameter order must match the argument order in bind exactly. Many neighbouring
   * parameters share a type, such as the seven ImageView logos, so swapping two would still
   * compile and bind the wrong views.
   */
  private ActivityLocationNearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctAtm, @NonNull ConstraintLayout ctBars,
      @NonNull ConstraintLayout ctCinema, @NonNull ConstraintLayout ctCoffee,
      @NonNull ConstraintLayout ctRestaurant, @NonNull ConstraintLayout ctSpa,
      @NonNull ConstraintLayout ctYard, @NonNull FrameLayout frAds, @NonNull ImageView imgBackView,
      @NonNull ImageView imgDone, @NonNull LinearLayout llToolbar, @NonNull ImageView logo1,
      @NonNull ImageView logo2, @NonNull ImageView logo3, @NonNull ImageView logo4,
      @NonNull ImageView logo5, @NonNull ImageView logo6, @NonNull ImageView logo7,
      @NonNull TextView tvATMSearch, @NonNull TextView tvBarSearch,
      @NonNull TextView tvCinemaSearch, @NonNull TextView tvCoffeeSearch,
      @NonNull TextView tvRestaurantSearch, @NonNull TextView tvSpaSearch,
      @NonNull TextView tvTitle, @NonNull TextView tvYardSearch) {
    this.rootView = rootView;
    this.ctAtm = ctAtm;
    this.ctBars = ctBars;
    this.ctCinema = ctCinema;
    this.ctCoffee = ctCoffee;
    this.ctRestaurant = ctRestaurant;
    this.ctSpa = ctSpa;
    this.ctYard = ctYard;
    this.frAds = frAds;
    this.imgBackView = imgBackView;
    this.imgDone = imgDone;
    this.llToolbar = llToolbar;
    this.logo1 = logo1;
    this.logo2 = logo2;
    this.logo3 = logo3;
    this.logo4 = logo4;
    this.logo5 = logo5;
    this.logo6 = logo6;
    this.logo7 = logo7;
    this.tvATMSearch = tvATMSearch;
    this.tvBarSearch = tvBarSearch;
    this.tvCinemaSearch = tvCinemaSearch;
    this.tvCoffeeSearch = tvCoffeeSearch;
    this.tvRestaurantSearch = tvRestaurantSearch;
    this.tvSpaSearch = tvSpaSearch;
    this.tvTitle = tvTitle;
    this.tvYardSearch = tvYardSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationNearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout parameters made by
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters for
    // the parent's type. The root is attached below only on request, and that step then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_location_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationNearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if ctSpa and tvYardSearch are both absent, id holds R.id.ctSpa when the block is
      // left. Only ctSpa is reported, and the lookups from ctYard onward never run.
      id = R.id.ctAtm;
      ConstraintLayout ctAtm = ViewBindings.findChildViewById(rootView, id);
      if (ctAtm == null) {
        break missingId;
      }

      id = R.id.ctBars;
      ConstraintLayout ctBars = ViewBindings.findChildViewById(rootView, id);
      if (ctBars == null) {
        break missingId;
      }

      id = R.id.ctCinema;
      ConstraintLayout ctCinema = ViewBindings.findChildViewById(rootView, id);
      if (ctCinema == null) {
        break missingId;
      }

      id = R.id.ctCoffee;
      ConstraintLayout ctCoffee = ViewBindings.findChildViewById(rootView, id);
      if (ctCoffee == null) {
        break missingId;
      }

      id = R.id.ctRestaurant;
      ConstraintLayout ctRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ctRestaurant == null) {
        break missingId;
      }

      id = R.id.ctSpa;
      ConstraintLayout ctSpa = ViewBindings.findChildViewById(rootView, id);
      if (ctSpa == null) {
        break missingId;
      }

      id = R.id.ctYard;
      ConstraintLayout ctYard = ViewBindings.findChildViewById(rootView, id);
      if (ctYard == null) {
        break missingId;
      }

      // The other two bindings use the same R.id.fr_ads constant. Each lookup searches only within
      // its own rootView, so reusing the id across layouts does not clash.
      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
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

      id = R.id.logo_1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo_2;
      ImageView logo2 = ViewBindings.findChildViewById(rootView, id);
      if (logo2 == null) {
        break missingId;
      }

      id = R.id.logo_3;
      ImageView logo3 = ViewBindings.findChildViewById(rootView, id);
      if (logo3 == null) {
        break missingId;
      }

      id = R.id.logo_4;
      ImageView logo4 = ViewBindings.findChildViewById(rootView, id);
      if (logo4 == null) {
        break missingId;
      }

      id = R.id.logo_5;
      ImageView logo5 = ViewBindings.findChildViewById(rootView, id);
      if (logo5 == null) {
        break missingId;
      }

      id = R.id.logo_6;
      ImageView logo6 = ViewBindings.findChildViewById(rootView, id);
      if (logo6 == null) {
        break missingId;
      }

      id = R.id.logo_7;
      ImageView logo7 = ViewBindings.findChildViewById(rootView, id);
      if (logo7 == null) {
        break missingId;
      }

      id = R.id.tvATMSearch;
      TextView tvATMSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvATMSearch == null) {
        break missingId;
      }

      id = R.id.tvBarSearch;
      TextView tvBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBarSearch == null) {
        break missingId;
      }

      id = R.id.tvCinemaSearch;
      TextView tvCinemaSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCinemaSearch == null) {
        break missingId;
      }

      id = R.id.tvCoffeeSearch;
      TextView tvCoffeeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCoffeeSearch == null) {
        break missingId;
      }

      id = R.id.tvRestaurantSearch;
      TextView tvRestaurantSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantSearch == null) {
        break missingId;
      }

      id = R.id.tvSpaSearch;
      TextView tvSpaSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYardSearch;
      TextView tvYardSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvYardSearch == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed; the cast throws ClassCastException for
      // any other root view type.
      return new ActivityLocationNearBinding((ConstraintLayout) rootView, ctAtm, ctBars, ctCinema,
          ctCoffee, ctRestaurant, ctSpa, ctYard, frAds, imgBackView, imgDone, llToolbar, logo1,
          logo2, logo3, logo4, logo5, logo6, logo7, tvATMSearch, tvBarSearch, tvCinemaSearch,
          tvCoffeeSearch, tvRestaurantSearch, tvSpaSearch, tvTitle, tvYardSearch);
    }
    // getResourceName converts the int id into its full name, so a missing logo_4 yields a message
    // ending in ":id/logo_4". NullPointerException is unchecked, so a caller that does not catch
    // it fails at the point of binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
