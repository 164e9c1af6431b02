// Stand-in for the ads SDK's Application base (com.nlbn.ads, not served): no ads; it hands the app context to the remote config stand-in.
package com.nlbn.ads.util;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

public abstract class AdsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseRemoteConfig.setApplicationContext(this);
    }

    public abstract boolean enableAdsResume();

    public abstract String getResumeAdId();

    public abstract boolean enableAdjustTracking();

    public abstract String getAdjustToken();

    public abstract boolean buildDebug();

    public abstract List<String> getListTestDeviceId();
}
