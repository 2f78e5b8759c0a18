/*
 * Hands the app, under Robolectric, a billing client whose store has always sold and paid for one
 * subscription. setListener keeps the app's PurchasesUpdatedListener, and build wraps it in a
 * Store. The Store answers connection, feature, product and purchase queries with OK and one
 * product and one purchase built from PRODUCT and token. The static token and subscriptions fields
 * are shared by every Store, so a test sets them before the app queries. setListener must come
 * before build, or the Store holds a null listener and launchBillingFlow's posted callback throws.
 */
package jp.co.jalmevel.emtgapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

/**
 * Test code only: a shadow of the billing library's client builder that hands the app a store
 * where the user has paid for the subscription PRODUCT; its purchase carries the token TOKEN.
 * Without this shadow the app has the real billing client, which finds no store here and answers
 * that nothing is paid.
 */
@Implements(BillingClient.Builder.class)
public class PaidTestStore {
    public static final String PRODUCT = "fanclub_monthly";
    /**
     * Read each time purchase() runs, so a change affects every later query and purchase, not only
     * new clients.
     */
    public static String token = "test-store-token-verified";
    /** false: the store's device cannot take subscriptions (FEATURE_NOT_SUPPORTED) */
    public static boolean subscriptions = true;

    /**
     * Robolectric injects the builder this shadow belongs to, so setListener can return it and
     * chained builder calls keep working.
     */
    @RealObject
    private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    /**
     * Only this call of the real builder is replaced; its other setters still run as normal.
     */
    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        // The listener is captured now, so a setListener call made after build does not reach this
        // Store.
        return new Store(listener);
    }

    static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    static Purchase purchase() {
        try {
            // The purchase is unacknowledged and carries PRODUCT and the current token. Parsing
            // errors from the constructor are wrapped, so a malformed string fails the test at
            // once.
            return new Purchase("{\"orderId\":\"GPA.0000\",\"packageName\":\"jp.co.jalmevel.emtgapp\",\"productId\":\""
                    + PRODUCT + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"" + token
                    + "\",\"acknowledged\":false}", "signature");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static ProductDetails product() {
        try {
            // ProductDetails has no public constructor, so the library's String constructor is
            // opened by reflection and parses the JSON itself.
            Constructor<ProductDetails> c = ProductDetails.class.getDeclaredConstructor(String.class);
            c.setAccessible(true);
            // The one base plan is monthly (P1M in ISO 8601) at 500000000 micros, that is
            // 500000000 / 1000000 = 500 JPY, matching the formatted price ¥500.
            return c.newInstance("{\"productId\":\"" + PRODUCT + "\",\"type\":\"subs\",\"title\":\"monthly\","
                    + "\"name\":\"monthly\",\"description\":\"\",\"skuDetailsToken\":\"sdt\",\"subscriptionOfferDetails\":"
                    + "[{\"basePlanId\":\"monthly\",\"offerIdToken\":\"offer-token\",\"offerTags\":[],\"pricingPhases\":"
                    + "[{\"priceAmountMicros\":500000000,\"priceCurrencyCode\":\"JPY\",\"formattedPrice\":\"¥500\","
                    + "\"billingPeriod\":\"P1M\",\"billingCycleCount\":0,\"recurrenceMode\":1}]}]}");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** the store's client: connected, subscriptions supported, the product sold and paid */
    static final class Store extends BillingClient {
        private final PurchasesUpdatedListener listener;

        /**
         * Created only by build(), with whatever listener setListener stored on that builder,
         * possibly null.
         */
        Store(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public boolean isReady() { return true; }
        /**
         * Calls back synchronously, so the app's setup-finished code runs before startConnection
         * returns.
         */
        @Override public void startConnection(BillingClientStateListener l) { l.onBillingSetupFinished(ok()); }
        @Override public void endConnection() { }
        @Override
        public BillingResult isFeatureSupported(String feature) {
            // The requested feature name is ignored: every feature gets the same answer,
            // controlled only by the subscriptions flag.
            return subscriptions ? ok() : BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).build();
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
            // Ignores the requested product ids and answers synchronously with the single product.
            l.onProductDetailsResponse(ok(), Collections.singletonList(product()));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // the user completes the purchase screen
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase())));
            return ok();
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
            // Answers synchronously with the same purchase whatever product type is asked for.
            l.onQueryPurchasesResponse(ok(), Collections.singletonList(purchase()));
        }

        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { l.onQueryPurchasesResponse(ok(), Collections.singletonList(purchase())); }
        /**
         * Any call to one of these members throws UnsupportedOperationException, so a flow that
         * uses them fails the test instead of getting an answer.
         */
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw new UnsupportedOperationException(); }
        /**
         * Acknowledging is among the throwing calls, so a flow that acknowledges the purchase ends
         * the test with this exception.
         */
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(String t, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw new UnsupportedOperationException(); }
    }
}
