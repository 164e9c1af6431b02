// Stand-in for the ads SDK's billing-ready listener (com.nlbn.ads, not served).
package com.nlbn.ads.callback;

public interface BillingListener {
    void onInitBillingFinished();
}
