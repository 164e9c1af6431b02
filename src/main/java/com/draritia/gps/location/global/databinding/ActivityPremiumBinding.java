/*
 * Binds the activity_premium layout, whose RelativeLayout root holds fifteen child views: a close
 * ImageView; the llBot, llContent, llContinue, llWeek, llMonth, llYear and llRestore containers;
 * the priceWeek, priceMonth and priceYear TextViews; a ProgressBar; and the tvContinue, tvPolicy
 * and tvTerms texts. inflate builds the tree and passes its root to bind. bind looks up every
 * child by id in order and calls the private constructor only if each one is found. The first
 * missing id ends the search and is reported by its resource name in a NullPointerException.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Unlike the LinearLayout fields around it, this is typed RelativeLayout, so the view with id
   * ll_continue must be one or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llContinue;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final LinearLayout llRestore;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final LinearLayout llYear;

  @NonNull
  public final TextView priceMonth;

  @NonNull
  public final TextView priceWeek;

  @NonNull
  public final TextView priceYear;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTerms;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private ActivityPremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBot, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llContinue, @NonNull LinearLayout llMonth,
      @NonNull LinearLayout llRestore, @NonNull LinearLayout llWeek, @NonNull LinearLayout llYear,
      @NonNull TextView priceMonth, @NonNull TextView priceWeek, @NonNull TextView priceYear,
      @NonNull ProgressBar progress, @NonNull TextView tvContinue, @NonNull TextView tvPolicy,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBot = llBot;
    this.llContent = llContent;
    this.llContinue = llContinue;
    this.llMonth = llMonth;
    this.llRestore = llRestore;
    this.llWeek = llWeek;
    this.llYear = llYear;
    this.priceMonth = priceMonth;
    this.priceWeek = priceWeek;
    this.priceYear = priceYear;
    this.progress = progress;
    this.tvContinue = tvContinue;
    this.tvPolicy = tvPolicy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received; after inflate, this is the new top of
    // activity_premium.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false so this call returns the inflated root rather than the parent;
    // a given parent still supplies layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true, and because the view is added
      // before bind runs, a failed bind leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error path, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bot;
      LinearLayout llBot = ViewBindings.findChildViewById(rootView, id);
      if (llBot == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      RelativeLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.ll_restore;
      LinearLayout llRestore = ViewBindings.findChildViewById(rootView, id);
      if (llRestore == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.ll_year;
      LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
      if (llYear == null) {
        break missingId;
      }

      id = R.id.price_month;
      TextView priceMonth = ViewBindings.findChildViewById(rootView, id);
      if (priceMonth == null) {
        break missingId;
      }

      id = R.id.price_week;
      TextView priceWeek = ViewBindings.findChildViewById(rootView, id);
      if (priceWeek == null) {
        break missingId;
      }

      id = R.id.price_year;
      TextView priceYear = ViewBindings.findChildViewById(rootView, id);
      if (priceYear == null) {
        break missingId;
      }

      // If a view with id progress exists but is not a ProgressBar, this assignment throws
      // ClassCastException rather than the missing-view exception.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityPremiumBinding((RelativeLayout) rootView, ivClose, llBot, llContent,
          llContinue, llMonth, llRestore, llWeek, llYear, priceMonth, priceWeek, priceYear, progress,
          tvContinue, tvPolicy, tvTerms);
    }
    // For example, if price_year is absent, the message ends in ":id/price_year", preceded by the
    // package that owns the resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
