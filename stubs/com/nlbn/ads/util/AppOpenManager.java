// Stand-in for the ads SDK's app-open (resume) ad manager (com.nlbn.ads, not served): no resume ad is ever shown.
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void disableAppResume() {
    }

    public void setResumeCallback(AdCallback callback) {
    }
}
