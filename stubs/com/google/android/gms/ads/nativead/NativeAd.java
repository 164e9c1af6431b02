// Stand-in for Google Mobile Ads' NativeAd (not usable from the registry): a type only; no ad is ever served.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
