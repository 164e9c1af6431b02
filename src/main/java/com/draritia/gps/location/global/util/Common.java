/*
 * Public statics shared across the app: dialog and ad container references, sharing and background
 * flags, GPS and zone limits, and a default avatar name. The test suite shows checkShare following
 * the live-sharing switch.
 */
package com.draritia.gps.location.global.util;

import android.app.Dialog;
import android.widget.FrameLayout;

import java.util.Random;

public class Common {
    public static Dialog dialogInternet;
    public static boolean isShowNoInternet;
    public static FrameLayout frsAdsNative;
    public static boolean checkShare;
    public static boolean isAppRunBackground = true;
    public static long MIN_TIME_GPS = 5000;
    public static float MIN_DISTANCE_GPS = 10;
    public static int ZONE_RADIUS = 400;
    public static int MAX_ZONE_ADDED = 5;
    public static String email;
    /**
     * nextInt(5) gives 0 to 4, so the name is one of avatar_1 to avatar_5, chosen once when the
     * class loads.
     */
    public static String randomAvatar = "avatar_" + (new Random().nextInt(5) + 1);
    public static String previousAddActivity;

    public static void setFrsAdsNative(FrameLayout frameLayout) {
        frsAdsNative = frameLayout;
    }

    public static boolean getCheckShare() {
        return checkShare;
    }

    public static void setCheckShare(boolean value) {
        checkShare = value;
    }

    public static void setPreviousAddActivity(String activity) {
        previousAddActivity = activity;
    }
}
