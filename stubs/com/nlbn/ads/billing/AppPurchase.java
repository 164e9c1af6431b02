// Stand-in for the ads SDK's billing wrapper (com.nlbn.ads, not served): no billing service, so nothing is ever bought here.
package com.nlbn.ads.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nlbn.ads.callback.BillingListener;
import com.nlbn.ads.callback.PurchaseListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppPurchase {
    private static final AppPurchase INSTANCE = new AppPurchase();
    private final Set<String> purchased = new HashSet<>();
    private PurchaseListener purchaseListener;
    private boolean initBillingFinish;

    public static AppPurchase getInstance() {
        return INSTANCE;
    }

    public void initBilling(Application application, List<String> inAppIds, List<String> subIds) {
        initBillingFinish = true;
    }

    public boolean getInitBillingFinish() {
        return initBillingFinish;
    }

    public void setBillingListener(BillingListener listener, int timeout) {
        listener.onInitBillingFinished();
    }

    public boolean isPurchased() {
        return !purchased.isEmpty();
    }

    public boolean isPurchased(Context context) {
        return isPurchased();
    }

    public String getFormattedPriceSub(String productId) {
        return "N/A";
    }

    public void setPurchaseListener(PurchaseListener listener) {
        purchaseListener = listener;
    }

    public void subscribe(Activity activity, String productId) {
        if (purchaseListener != null) purchaseListener.displayErrorMessage("Billing unavailable");
    }

    public void purchaseForTest(String productId) {
        purchased.add(productId);
        if (purchaseListener != null) purchaseListener.onProductPurchased(productId, "");
    }
}
