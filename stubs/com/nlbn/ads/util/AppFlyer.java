// Stand-in for the ads SDK's attribution helper (com.nlbn.ads, not served): does nothing.
package com.nlbn.ads.util;

import android.app.Application;

public class AppFlyer {
    private static final AppFlyer INSTANCE = new AppFlyer();

    public static AppFlyer getInstance() {
        return INSTANCE;
    }

    public void initAppFlyer(Application application, String devKey, boolean enableDebug) {
    }
}
