/*
 * Binds the activity_splash_new layout to seven typed child views and its ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up each view by ID in a fixed
 * order and either builds an immutable binding or throws a NullPointerException that names the
 * first view it could not find.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class ActivitySplashNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnLogo;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgMap;

    @NonNull
    public final LinearLayout llAds;

    @NonNull
    public final LinearLayout llMap;

    @NonNull
    public final ProgressBar pbSplash;

    @NonNull
    public final TextView tvSplash;

    /**
     * Private and unchecked. bind is its only caller and has already verified each argument is
     * non-null.
     */
    private ActivitySplashNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLogo,
            @NonNull ImageView imgLogo, @NonNull ImageView imgMap, @NonNull LinearLayout llAds,
            @NonNull LinearLayout llMap, @NonNull ProgressBar pbSplash, @NonNull TextView tvSplash) {
        this.rootView = rootView;
        this.btnLogo = btnLogo;
        this.imgLogo = imgLogo;
        this.imgMap = imgMap;
        this.llAds = llAds;
        this.llMap = llMap;
        this.pbSplash = pbSplash;
        this.tvSplash = tvSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to parent here. Attaching happens only through addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs seven lookups in order. A null result breaks out of the labeled block with id still set
     * to the failed lookup.
     */
    @NonNull
    public static ActivitySplashNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_logo;
            ImageView btnLogo = ViewBindings.findChildViewById(rootView, id);
            if (btnLogo == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.img_map;
            ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
            if (imgMap == null) {
                break missingId;
            }

            id = R.id.ll_ads;
            LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
            if (llAds == null) {
                break missingId;
            }

            id = R.id.ll_map;
            LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
            if (llMap == null) {
                break missingId;
            }

            id = R.id.pb_Splash;
            ProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
            if (pbSplash == null) {
                break missingId;
            }

            id = R.id.tvSplash;
            TextView tvSplash = ViewBindings.findChildViewById(rootView, id);
            if (tvSplash == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException after
            // all lookups pass.
            return new ActivitySplashNewBinding((ConstraintLayout) rootView, btnLogo, imgLogo,
                    imgMap, llAds, llMap, pbSplash, tvSplash);
        }
        // For example, if btn_logo, img_logo and img_map are found but ll_ads is not, id is
        // R.id.ll_ads and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
