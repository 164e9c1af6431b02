// Stand-in for Google Mobile Ads' InterstitialAd (not usable from the registry): a type only; no ad is ever served.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
