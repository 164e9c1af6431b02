// Stand-in for the ads SDK's consent helper (com.nlbn.ads, not served): no consent form; ads may be requested and the callback runs at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public class ConsentHelper {
    private static final ConsentHelper INSTANCE = new ConsentHelper();

    public static ConsentHelper getInstance(Context context) {
        return INSTANCE;
    }

    public boolean canRequestAds() {
        return true;
    }

    public boolean canLoadAndShowAds() {
        return true;
    }

    public void reset() {
    }

    public void obtainConsentAndShow(Activity activity, Runnable callback) {
        callback.run();
    }
}
