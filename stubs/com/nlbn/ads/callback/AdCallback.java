// Stand-in for the ads SDK's ad callback (com.nlbn.ads, not served).
package com.nlbn.ads.callback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdClosedByUser() {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }
}
