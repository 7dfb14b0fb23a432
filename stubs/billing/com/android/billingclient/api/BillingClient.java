// Stand-in for Google Play Billing 1.x (com.android.billingclient.api), which no registry here serves.
// It talks to no store: the store's state is held in this process. Connecting succeeds; nothing is bought
// here. queryPurchases lists only the purchases recordPurchase recorded and querySkuDetailsAsync answers only
// for products registerProduct registered; both are called by tests alone. launchBillingFlow answers its
// listener with ERROR.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    /**
     * Only four of the library's response codes are defined in this stub.
     */
    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ERROR = 6;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static final List<Purchase> purchases = new ArrayList<>();
    private static final Map<String, String> prices = new LinkedHashMap<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A test's own call: the store reports this product as bought from now on. */
    public static void recordPurchase(String sku) {
        purchases.add(new Purchase(sku));
    }

    /** A test's own call: the store offers this product at this price from now on. */
    public static void registerProduct(String sku, String price) {
        prices.put(sku, price);
    }

    /** A test's own call: forget every recorded purchase and registered product. */
    public static void reset() {
        purchases.clear();
        prices.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(BillingResponse.SERVICE_UNAVAILABLE, null);
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(purchases));
    }

    /**
     * The listener is called before this method returns, unlike the library, which delivers the
     * result later.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            if (prices.containsKey(sku)) details.add(new SkuDetails(sku, prices.get(sku)));
        }
        responseListener.onSkuDetailsResponse(ready ? BillingResponse.OK : BillingResponse.SERVICE_UNAVAILABLE, details);
    }

    /** Buys nothing: the listener hears ERROR. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int code = ready ? BillingResponse.ERROR : BillingResponse.SERVICE_UNAVAILABLE;
        listener.onPurchasesUpdated(code, null);
        return code;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here, while the library's build throws
         * IllegalArgumentException without one; the Context passed to newBuilder is dropped.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
