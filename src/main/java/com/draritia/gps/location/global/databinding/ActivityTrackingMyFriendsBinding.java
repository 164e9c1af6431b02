/*
 * Binds the activity_tracking_my_friends layout to ten child views, among them three LinearLayout
 * tabs, their text views and a ViewPager2, plus the ConstraintLayout root. inflate builds the tree
 * from the layout resource and calls bind on its root. bind finds each view by ID in a fixed order
 * and passes all of them to the private constructor, or stops at the first missing one and throws.
 * Once built, the instance never changes, and getRoot exposes the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.draritia.gps.location.global.R;

/**
 * Each instance is fully populated, because the private constructor is reached only after bind has
 * found every view.
 */
public final class ActivityTrackingMyFriendsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBackView;

    @NonNull
    public final ImageView ivAddTrackingUserList;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final LinearLayout tabAll;

    @NonNull
    public final LinearLayout tabFav;

    @NonNull
    public final LinearLayout tabFile;

    @NonNull
    public final TextView tvTabFav;

    @NonNull
    public final TextView tvTabFile;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as ViewPager2, so callers can use its pager API directly without casting.
     */
    @NonNull
    public final ViewPager2 vpContainer;

    /**
     * Arguments are matched by position. tabAll, tabFav and tabFile share a type, as do the three
     * TextView parameters, so swapping them in the call would still compile.
     */
    private ActivityTrackingMyFriendsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBackView,
            @NonNull ImageView ivAddTrackingUserList,
            @NonNull LinearLayout llToolbar,
            @NonNull LinearLayout tabAll,
            @NonNull LinearLayout tabFav,
            @NonNull LinearLayout tabFile,
            @NonNull TextView tvTabFav,
            @NonNull TextView tvTabFile,
            @NonNull TextView tvTitle,
            @NonNull ViewPager2 vpContainer) {
        this.rootView = rootView;
        this.imgBackView = imgBackView;
        this.ivAddTrackingUserList = ivAddTrackingUserList;
        this.llToolbar = llToolbar;
        this.tabAll = tabAll;
        this.tabFav = tabFav;
        this.tabFile = tabFile;
        this.tvTabFav = tvTabFav;
        this.tvTabFile = tvTabFile;
        this.tvTitle = tvTitle;
        this.vpContainer = vpContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrackingMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTrackingMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching. A non-null parent still shapes the
        // layout parameters, and addView attaches it afterward only on request.
        View root = inflater.inflate(R.layout.activity_tracking_my_friends, parent, false);
        // attachToParent set to true with a null parent throws a NullPointerException from
        // parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below rootView for each ID in order and reports only the first absent view, even if
     * several are missing.
     */
    @NonNull
    public static ActivityTrackingMyFriendsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return, so reaching the throw means some lookup
        // returned null.
        missingId: {
            id = R.id.imgBackView;
            ImageView imgBackView = ViewBindings.findChildViewById(rootView, id);
            if (imgBackView == null) {
                break missingId;
            }

            id = R.id.ivAddTrackingUserList;
            ImageView ivAddTrackingUserList = ViewBindings.findChildViewById(rootView, id);
            if (ivAddTrackingUserList == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.tabAll;
            LinearLayout tabAll = ViewBindings.findChildViewById(rootView, id);
            if (tabAll == null) {
                break missingId;
            }

            id = R.id.tabFav;
            LinearLayout tabFav = ViewBindings.findChildViewById(rootView, id);
            if (tabFav == null) {
                break missingId;
            }

            id = R.id.tabFile;
            LinearLayout tabFile = ViewBindings.findChildViewById(rootView, id);
            if (tabFile == null) {
                break missingId;
            }

            id = R.id.tvTabFav;
            TextView tvTabFav = ViewBindings.findChildViewById(rootView, id);
            if (tvTabFav == null) {
                break missingId;
            }

            id = R.id.tvTabFile;
            TextView tvTabFile = ViewBindings.findChildViewById(rootView, id);
            if (tvTabFile == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup: a missing vpContainer is reported only if every earlier view was found.
            id = R.id.vpContainer;
            ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
            if (vpContainer == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ActivityTrackingMyFriendsBinding((ConstraintLayout) rootView, imgBackView,
                    ivAddTrackingUserList, llToolbar, tabAll, tabFav, tabFile, tvTabFav, tvTabFile,
                    tvTitle, vpContainer);
        }
        // The resource name makes the failure readable. For example, if tabAll is absent, id holds
        // R.id.tabAll and the message ends with that entry's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
