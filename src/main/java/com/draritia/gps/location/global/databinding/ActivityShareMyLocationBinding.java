/*
 * Binds the activity_share_my_location layout to twenty-two typed child-view references plus a
 * ConstraintLayout root. Callers get an instance from inflate, which builds the tree, or from
 * bind, which takes an existing tree. Either way, bind runs one ID lookup per field in a fixed
 * order and stops at the first view that is absent. It then throws a NullPointerException that
 * names that view's resource. On success, bind passes every view to the private constructor by
 * position, and the instance never changes afterward.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

/**
 * Every field is final and assigned once. bind calls the constructor only after all twenty-two
 * lookups succeed, so none of the fields can be null.
 */
public final class ActivityShareMyLocationBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind sets its type, which is why the root must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, as is btnShare, so callers get only TextView methods here without a
     * cast.
     */
    @NonNull
    public final TextView btnGoToSettings;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final ConstraintLayout ctBattery;

    @NonNull
    public final ConstraintLayout ctCode;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final ImageView imgBackView;

    @NonNull
    public final ImageView imgDone;

    /**
     * line1 and line2 are typed as plain View, so only base View methods are available on them.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llToolbar;

    @NonNull
    public final LinearLayout lnCodeShare;

    /**
     * Typed as SwitchCompat, so its checked state and listeners come from the AppCompat switch.
     */
    @NonNull
    public final SwitchCompat switchTrack;

    @NonNull
    public final ConstraintLayout trackDevice;

    @NonNull
    public final TextView tvBattery;

    @NonNull
    public final TextView tvBatteryDes;

    @NonNull
    public final TextView tvBatteryDes2;

    @NonNull
    public final TextView tvCodeShare;

    @NonNull
    public final TextView tvShareSecurity;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTrack;

    @NonNull
    public final TextView tvTrackDes;

    @NonNull
    public final TextView tvYourSecurity;

    /**
     * The parameters are positional, and fifteen of them are TextView. If two are swapped in the
     * call inside bind, the code still compiles but the fields point at the wrong views.
     */
    private ActivityShareMyLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnGoToSettings,
            @NonNull TextView btnShare,
            @NonNull ConstraintLayout ctBattery,
            @NonNull ConstraintLayout ctCode,
            @NonNull FrameLayout frAds,
            @NonNull ImageView imgBackView,
            @NonNull ImageView imgDone,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull LinearLayout llToolbar,
            @NonNull LinearLayout lnCodeShare,
            @NonNull SwitchCompat switchTrack,
            @NonNull ConstraintLayout trackDevice,
            @NonNull TextView tvBattery,
            @NonNull TextView tvBatteryDes,
            @NonNull TextView tvBatteryDes2,
            @NonNull TextView tvCodeShare,
            @NonNull TextView tvShareSecurity,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTrack,
            @NonNull TextView tvTrackDes,
            @NonNull TextView tvYourSecurity) {
        this.rootView = rootView;
        this.btnGoToSettings = btnGoToSettings;
        this.btnShare = btnShare;
        this.ctBattery = ctBattery;
        this.ctCode = ctCode;
        this.frAds = frAds;
        this.imgBackView = imgBackView;
        this.imgDone = imgDone;
        this.line1 = line1;
        this.line2 = line2;
        this.llToolbar = llToolbar;
        this.lnCodeShare = lnCodeShare;
        this.switchTrack = switchTrack;
        this.trackDevice = trackDevice;
        this.tvBattery = tvBattery;
        this.tvBatteryDes = tvBatteryDes;
        this.tvBatteryDes2 = tvBatteryDes2;
        this.tvCodeShare = tvCodeShare;
        this.tvShareSecurity = tvShareSecurity;
        this.tvTitle = tvTitle;
        this.tvTrack = tvTrack;
        this.tvTrackDes = tvTrackDes;
        this.tvYourSecurity = tvYourSecurity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the new tree is not attached to
     * anything.
     */
    @NonNull
    public static ActivityShareMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareMyLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always passed false. A non-null parent is used only for layout
        // parameters, and attaching is left to the addView call below.
        View root = inflater.inflate(R.layout.activity_share_my_location, parent, false);
        // Passing true with a null parent makes parent.addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order decides which view the error reports when more than one is missing: only the
     * first absent view, in the order below, is named.
     */
    @NonNull
    public static ActivityShareMyLocationBinding bind(@NonNull View rootView) {
        int id;
        // A break from any step jumps past the return straight to the throw after this block.
        missingId: {
            // id is updated before each lookup, so after a break it identifies the view that was
            // not found.
            id = R.id.btnGoToSettings;
            TextView btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToSettings == null) {
                break missingId;
            }

            id = R.id.btnShare;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ctBattery;
            ConstraintLayout ctBattery = ViewBindings.findChildViewById(rootView, id);
            if (ctBattery == null) {
                break missingId;
            }

            id = R.id.ctCode;
            ConstraintLayout ctCode = ViewBindings.findChildViewById(rootView, id);
            if (ctCode == null) {
                break missingId;
            }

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

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.lnCodeShare;
            LinearLayout lnCodeShare = ViewBindings.findChildViewById(rootView, id);
            if (lnCodeShare == null) {
                break missingId;
            }

            id = R.id.switchTrack;
            SwitchCompat switchTrack = ViewBindings.findChildViewById(rootView, id);
            if (switchTrack == null) {
                break missingId;
            }

            id = R.id.trackDevice;
            ConstraintLayout trackDevice = ViewBindings.findChildViewById(rootView, id);
            if (trackDevice == null) {
                break missingId;
            }

            id = R.id.tvBattery;
            TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
            if (tvBattery == null) {
                break missingId;
            }

            id = R.id.tvBatteryDes;
            TextView tvBatteryDes = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryDes == null) {
                break missingId;
            }

            id = R.id.tvBatteryDes2;
            TextView tvBatteryDes2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryDes2 == null) {
                break missingId;
            }

            id = R.id.tvCodeShare;
            TextView tvCodeShare = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeShare == null) {
                break missingId;
            }

            id = R.id.tvShareSecurity;
            TextView tvShareSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvShareSecurity == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTrack;
            TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
            if (tvTrack == null) {
                break missingId;
            }

            id = R.id.tvTrackDes;
            TextView tvTrackDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTrackDes == null) {
                break missingId;
            }

            id = R.id.tvYourSecurity;
            TextView tvYourSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvYourSecurity == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly, because the
            // compiler cannot catch swaps between arguments of the same type.
            return new ActivityShareMyLocationBinding((ConstraintLayout) rootView, btnGoToSettings,
                    btnShare, ctBattery, ctCode, frAds, imgBackView, imgDone, line1, line2,
                    llToolbar, lnCodeShare, switchTrack, trackDevice, tvBattery, tvBatteryDes,
                    tvBatteryDes2, tvCodeShare, tvShareSecurity, tvTitle, tvTrack, tvTrackDes,
                    tvYourSecurity);
        }
        // getResourceName resolves the failed ID to its full resource name. For example, if every
        // view through lnCodeShare is found but switchTrack is missing, id holds R.id.switchTrack
        // and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
