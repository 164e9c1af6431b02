// Stand-in for the ads SDK's banner settings (com.nlbn.ads, not served).
package com.nlbn.ads.banner;

public class BannerPlugin {
    public enum BannerType { Adaptive, CollapsibleBottom }

    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType;
        public int defaultRefreshRateSec;
        public int defaultCBFetchIntervalSec;
    }
}
