/*
 * Holds direct references to the thirteen child views of the activity_search_tracking_user_list
 * layout, plus its root, so callers can use them without looking each one up. The inflate
 * overloads build the view tree from that layout resource and pass its root to bind. bind finds
 * every child view by ID, fails with an exception naming the first one it cannot find, and hands
 * the results to the private constructor. An instance never changes after construction, and
 * getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

/**
 * bind is the only caller of the private constructor, and it checks every lookup before the call,
 * so each field of an instance is non-null.
 */
public final class ActivitySearchTrackingUserListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgHistory;

    @NonNull
    public final ImageButton btnSearch;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final FrameLayout floatAddTrackingUserList;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final FrameLayout frLoading;

    @NonNull
    public final ImageView imgBackView;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final LinearLayoutCompat llNoDevice;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvUserTracked;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores its arguments and checks none of them, so it relies on bind having already
     * rejected missing views.
     */
    private ActivitySearchTrackingUserListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bgHistory,
            @NonNull ImageButton btnSearch,
            @NonNull EditText edtSearch,
            @NonNull FrameLayout floatAddTrackingUserList,
            @NonNull FrameLayout frAds,
            @NonNull FrameLayout frLoading,
            @NonNull ImageView imgBackView,
            @NonNull ImageView imgDone,
            @NonNull LinearLayoutCompat llNoDevice,
            @NonNull LinearLayout llToolbar,
            @NonNull RelativeLayout rlSearch,
            @NonNull RecyclerView rvUserTracked,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bgHistory = bgHistory;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.floatAddTrackingUserList = floatAddTrackingUserList;
        this.frAds = frAds;
        this.frLoading = frLoading;
        this.imgBackView = imgBackView;
        this.imgDone = imgDone;
        this.llNoDevice = llNoDevice;
        this.llToolbar = llToolbar;
        this.rlSearch = rlSearch;
        this.rvUserTracked = rvUserTracked;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling inflate(inflater, null, false): the tree is built with no parent for layout
     * parameters and is not attached anywhere.
     */
    @NonNull
    public static ActivitySearchTrackingUserListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchTrackingUserListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. The parent,
        // if given, still supplies layout parameters during inflation. Attaching is then done with
        // addView below.
        View root = inflater.inflate(R.layout.activity_search_tracking_user_list, parent, false);
        // A true attachToParent needs a non-null parent, or parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view beneath rootView in a fixed order and stops at the first one that is
     * absent. The caught ID is turned into an error message below.
     */
    @NonNull
    public static ActivitySearchTrackingUserListBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block and skips the return. Code after the block therefore runs
        // only when some required view was not found.
        missingId: {
            // id is set before each lookup, so after a break it still holds the ID of the lookup
            // that failed.
            id = R.id.bg_history;
            ImageView bgHistory = ViewBindings.findChildViewById(rootView, id);
            if (bgHistory == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.floatAddTrackingUserList;
            FrameLayout floatAddTrackingUserList = ViewBindings.findChildViewById(rootView, id);
            if (floatAddTrackingUserList == null) {
                break missingId;
            }

            id = R.id.fr_ads;
            FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
            if (frAds == null) {
                break missingId;
            }

            id = R.id.frLoading;
            FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
            if (frLoading == null) {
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

            id = R.id.ll_no_device;
            LinearLayoutCompat llNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (llNoDevice == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rv_UserTracked;
            RecyclerView rvUserTracked = ViewBindings.findChildViewById(rootView, id);
            if (rvUserTracked == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, otherwise this cast throws a ClassCastException
            // even though every child view was found.
            return new ActivitySearchTrackingUserListBinding((ConstraintLayout) rootView, bgHistory,
                    btnSearch, edtSearch, floatAddTrackingUserList, frAds, frLoading, imgBackView,
                    imgDone, llNoDevice, llToolbar, rlSearch, rvUserTracked, tvTitle);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. For
        // example, if bg_history and btnSearch are found but edtSearch is not, id still holds
        // R.id.edtSearch and the exception names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
