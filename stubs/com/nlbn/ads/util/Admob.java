// Stand-in for the ads SDK's ad loader (com.nlbn.ads, not served): no ad is ever served; loads fail, shows go straight to onNextAction.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

public class Admob {
    private static final Admob INSTANCE = new Admob();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void loadNativeAd(Context context, String adUnitId, NativeCallback callback) {
        main.post(callback::onAdFailedToLoad);
    }

    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }

    public void loadInterAds(Context context, String adUnitId, AdCallback callback) {
        main.post(() -> callback.onInterstitialLoad(null));
    }

    public void showInterAds(Context context, InterstitialAd interstitialAd, AdCallback callback) {
        callback.onNextAction();
    }

    public void loadSplashInterAds2(Activity activity, String adUnitId, long timeout, AdCallback callback) {
        main.post(() -> {
            if (callback != null) callback.onNextAction();
        });
    }

    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int delay) {
    }

    public void dismissLoadingDialog() {
    }

    public void setOpenActivityAfterShowInterAds(boolean open) {
    }

    public void loadBannerPlugin(Activity activity, ViewGroup adContainer, View shimmer, BannerPlugin.Config config) {
        adContainer.removeAllViews();
        shimmer.setVisibility(View.GONE);
    }
}
