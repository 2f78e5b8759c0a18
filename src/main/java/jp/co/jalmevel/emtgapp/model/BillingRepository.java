package jp.co.jalmevel.emtgapp.model;

import timber.log.Timber;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l3.C_2;
import l3.o_2;

import org.json.JSONArray;
import org.json.JSONObject;

import w0.b_2;
import w0.d_2;
import w0.f_2;
import w0.g_2;
import w0.h_2;
import w0.i_2;
import w0.j_2;
import w0.k_2;
import w0.l_2;
import w0.m_2;
import w0.r_2;
import w0.s_2;
import w0.w_2;
import w0.x_2;
import w0.y_2;

/**
 * 【機能】 サブスクリプション購入・復元・検証
 */
public class BillingRepository implements i_2 {
    /**
     * Runs one purchase or restore at a time. Both flows share mPurchaseSku and
     * mUrlAfterRegistered, and a success callback is only ever sent after server verification.
     */
    private final Activity mActivity;
    private final w0.a_2 mBillingClient;
    /**
     * Read later from asynchronous callbacks and from verification. A second purchase or restore
     * call made before the first finishes replaces the SKU the first flow checks against. Purchase
     * setup failures reset it to null, but restore failures leave it set.
     */
    private String mPurchaseSku;
    /**
     * Passed unchanged to onPurchaseSuccess or onRestoreSuccess once the server accepts the
     * receipt. It is overwritten by each purchase or restore call.
     */
    private String mUrlAfterRegistered;
    private final BillingRepositoryListener mListener;
    private final EmtgDataAcquirer mEmtgDataAcquirer;

    /**
     * Selects which listener pair verifyReceipt reports to. The server request is the same for
     * both.
     */
    public enum VerifyReceiptType {
        PURCHASE,
        RESTORE
    }

    // BillingClient が利用可能な状態になった後の処理を実装
    private final w0.c_2 mPurchaseBillingClientStateListener = new w0.c_2() {
        @Override
        public void onBillingSetupFinished(a_2 setupResult) {
            // Any non-zero setup code ends the purchase with the generic failure value and clears
            // mPurchaseSku.
            if (setupResult.a == 0) {
                // A code of -2 from a() gets its own failure value, separate from the generic one
                // used elsewhere.
                if (mBillingClient.a().a == -2) {
                    // 課金機能がサポートされていない場合
                    mPurchaseSku = null;
                    mListener.onPurchaseFailed(2132017693);
                } else {
                    // 商品情報を取得してサブスクリプション購入を開始
                    j_2.b_2.a_2 productBuilder = new j_2.b_2.a_2();
                    productBuilder.a = mPurchaseSku;
                    productBuilder.b = "subs";

                    // A null mPurchaseSku throws here, inside the setup callback, without
                    // notifying the listener. The failure paths of this listener set it to null,
                    // so purchase() must store a SKU again before each attempt.
                    if (productBuilder.a == null) {
                        throw new IllegalArgumentException("Product id must be provided.");
                    } else {
                        j_2.b_2 product = new j_2.b_2(productBuilder);
                        C_2 productList = o_2.w(product);
                        j_2.a_2 queryParamsBuilder = new j_2.a_2();
                        if (productList != null && !productList.isEmpty()) {
                            HashSet productTypes = new HashSet();
                            l3.a_2 productIterator = productList.listIterator(0);
                            while(productIterator.hasNext()) {
                                j_2.b_2 item = (j_2.b_2)productIterator.next();
                                if (!"play_pass_subs".equals(item.b)) {
                                    productTypes.add(item.b);
                                }
                            }
                            // play_pass_subs is left out of the type set. A list holding "subs"
                            // and "play_pass_subs" counts as one type and passes, while "subs"
                            // with any other type throws. With the single product built here, the
                            // set has at most one entry.
                            if (productTypes.size() > 1) {
                                throw new IllegalArgumentException("All products should be of the same product type.");
                            } else {
                                queryParamsBuilder.a = zzai.zzj(productList);
                                j_2 queryParams = new j_2(queryParamsBuilder);
                                w0.a_2 iInAppBillingService = mBillingClient;
                                g_2 productDetailsListener = new g_2() {
                                    @Override
                                    public void onProductDetailsResponse(a_2 billingResult, List<f_2> list) {
                                        if (billingResult.a != 0) {
                                            // ProductDetailsの取得に失敗
                                            mListener.onPurchaseFailed(2132017692);
                                        } else {
                                            // Only the first product and its first offer in h are
                                            // used. A zero-code response must therefore carry at
                                            // least one product that has at least one offer.
                                            f_2 pdt = list.get(0);
                                            // Offer Tokenの取得
                                            String token = ((f_2.c_2) pdt.h.get(0)).a;

                                            // BillingFlowParamsの構築
                                            d_2 build;
                                            a_2 result;
                                            d_2.a_2.a_3 productParamsBuilder = new d_2.a_2.a_3();
                                            productParamsBuilder.a = pdt;
                                            if (pdt.a() != null && pdt.a().a != null) {
                                                productParamsBuilder.b = pdt.a().a;
                                            }
                                            // The offer token always replaces any value copied
                                            // from pdt.a() above. An empty token throws instead of
                                            // launching, and no listener method is called before
                                            // the throw.
                                            if (TextUtils.isEmpty(token)) {
                                                throw new IllegalArgumentException("offerToken can not be empty");
                                            } else {
                                                productParamsBuilder.b = token;
                                                zzaa.zzc(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                                                if (productParamsBuilder.a.h != null) {
                                                    zzaa.zzc(productParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                                                }

                                                C_2 productParamsList = o_2.w(new d_2.a_2(productParamsBuilder));
                                                ArrayList paramsArray = new ArrayList(productParamsList);
                                                boolean noParams = paramsArray.isEmpty();
                                                if (noParams) {
                                                    throw new IllegalArgumentException("Details of the products must be provided.");
                                                } else {
                                                    d_2.a_2 firstParams = (d_2.a_2)paramsArray.get(0);
                                                    int i;
                                                    // Null entries throw. The first entry is the
                                                    // reference for the type and package name checks
                                                    // below.
                                                    for(i = 0; i < paramsArray.size(); ++i) {
                                                        d_2.a_2 params = (d_2.a_2)paramsArray.get(i);
                                                        if (params == null) {
                                                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                                        } else if (i != 0) {
                                                            f_2 details = params.a;
                                                            // This is the same rule applied to the fetched
                                                            // details. Every product after the first must share
                                                            // the first one's type d, unless it is
                                                            // play_pass_subs.
                                                            if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                                                                throw new IllegalArgumentException("All products should have same ProductType.");
                                                            }
                                                        }
                                                    }

                                                    String packageName = firstParams.a.b.optString("packageName");
                                                    Iterator paramsIterator = paramsArray.iterator();
                                                    while(paramsIterator.hasNext()) {
                                                        d_2.a_2 other = (d_2.a_2)paramsIterator.next();
                                                        // The package name check is skipped whenever either
                                                        // product is play_pass_subs.
                                                        if (!firstParams.a.d.equals("play_pass_subs") && !other.a.d.equals("play_pass_subs") && !packageName.equals(other.a.b.optString("packageName"))) {
                                                            throw new IllegalArgumentException("All products must have the same package name.");
                                                        }
                                                    }

                                                    d_2 newParams = new d_2();
                                                    // a is true when the first product's packageName is
                                                    // non-empty. On a client without k, that makes the
                                                    // launch fail further down with code 18.
                                                    newParams.a = !noParams && !((d_2.a_2)paramsArray.get(0)).a.b.optString("packageName").isEmpty();
                                                    if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                                                        if (!TextUtils.isEmpty((CharSequence)null)) {
                                                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                                        }
                                                    }
                                                    newParams.b = new d_2.b_2();
                                                    newParams.d = new ArrayList();
                                                    newParams.c = zzai.zzj(paramsArray);
                                                    build = newParams;
                                                    // 購入処理実行
                                                    d_2 flowParams = build;
                                                    Activity activity = BillingRepository.this.mActivity;
                                                    b_2 billingClient = (b_2) iInAppBillingService;
                                                    // If d or d.b is null, the launch fails with code
                                                    // 12. Unlike the other failure paths, this one does
                                                    // not call e().
                                                    if (billingClient.d != null && billingClient.d.b != null) {
                                                        if (!billingClient.c()) {
                                                            result = com.android.billingclient.api.b_2.h;
                                                            billingClient.h(s_2.a(2, 2, result));
                                                            billingClient.e(result);
                                                        } else {
                                                            // flowParams.d was set to a new empty list when the
                                                            // params were built above, so skuDetails is always
                                                            // empty and skuDetails1 always null here. The
                                                            // ProductDetails branch further down is the one that
                                                            // fills the bundle.
                                                            ArrayList skuDetails = new ArrayList();
                                                            skuDetails.addAll(flowParams.d);
                                                            List proDetailsParamsList = flowParams.c;

                                                            SkuDetails skuDetails1 = (SkuDetails) zzan.zza(skuDetails, null);
                                                            d_2.a_2 firstProductParams = (d_2.a_2) zzan.zza(proDetailsParamsList, null);

                                                            if (skuDetails1 != null) {
                                                                throw null;
                                                            }
                                                            f_2 productDetails = firstProductParams.a;
                                                            String proId = productDetails.c;
                                                            String proType = productDetails.d;
                                                            // A product of type "subs" on a client without i
                                                            // stops here with code 9, and no intent is started.
                                                            if (proType.equals("subs") && !billingClient.i) {
                                                                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                                                result = com.android.billingclient.api.b_2.j;
                                                                billingClient.h(s_2.a(9, 2, result));
                                                                billingClient.e(result);
                                                            } else {
                                                                d_2.b_2 updateParams = flowParams.b;
                                                                updateParams.getClass();
                                                                if (flowParams.a && !billingClient.k) {
                                                                    zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                                                                    result = com.android.billingclient.api.b_2.e;
                                                                    billingClient.h(s_2.a(18, 2, result));
                                                                    billingClient.e(result);
                                                                } else if (skuDetails.size() > 1 && !billingClient.o) {
                                                                    zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                                                    result = com.android.billingclient.api.b_2.k;
                                                                    billingClient.h(s_2.a(19, 2, result));
                                                                    billingClient.e(result);
                                                                } else if (!proDetailsParamsList.isEmpty() && !billingClient.p) {
                                                                    zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                                                    result = com.android.billingclient.api.b_2.m;
                                                                    billingClient.h(s_2.a(20, 2, result));
                                                                    billingClient.e(result);
                                                                } else {
                                                                    Future future;
                                                                    int flowCode;
                                                                    if (billingClient.k) {
                                                                        boolean enablePendingPurchases = billingClient.l;
                                                                        billingClient.t.getClass();
                                                                        billingClient.t.getClass();
                                                                        boolean enableAlternativeBilling = billingClient.u;
                                                                        String billingLibraryVersion = billingClient.b;
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putString("playBillingLibraryVersion", billingLibraryVersion);
                                                                        updateParams.getClass();
                                                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                            bundle.putString("accountId", null);
                                                                        }

                                                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                            bundle.putString("obfuscatedProfileId", null);
                                                                        }

                                                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList((String) null)));
                                                                        }

                                                                        updateParams = flowParams.b;
                                                                        updateParams.getClass();
                                                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                            updateParams = flowParams.b;
                                                                            updateParams.getClass();
                                                                            bundle.putString("oldSkuPurchaseToken", null);
                                                                        }
                                                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                            bundle.putString("oldSkuPurchaseId", null);
                                                                        }

                                                                        updateParams = flowParams.b;
                                                                        updateParams.getClass();
                                                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                            updateParams = flowParams.b;
                                                                            updateParams.getClass();
                                                                            bundle.putString("originalExternalTransactionId", null);
                                                                        }
                                                                        if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                            bundle.putString("paymentsPurchaseParams", null);
                                                                        }
                                                                        if (enablePendingPurchases) {
                                                                            bundle.putBoolean("enablePendingPurchases", true);
                                                                        }

                                                                        if (enableAlternativeBilling) {
                                                                            bundle.putBoolean("enableAlternativeBilling", true);
                                                                        }

                                                                        if (!skuDetails.isEmpty()) {
                                                                            ArrayList skuOfferIdToken = new ArrayList();
                                                                            ArrayList skuDetailsTokenList = new ArrayList();
                                                                            ArrayList skuPackageNameList = new ArrayList();
                                                                            ArrayList skuSkuIdList = new ArrayList();
                                                                            ArrayList skuSkuTypeList = new ArrayList();
                                                                            Iterator skuOfferToken = skuDetails.iterator();

                                                                            if (skuOfferToken.hasNext()) {
                                                                                SkuDetails skuDetails2 = (SkuDetails) skuOfferToken.next();
                                                                                skuDetails2.getClass();
                                                                                throw null;
                                                                            }

                                                                            if (!skuOfferIdToken.isEmpty()) {
                                                                                bundle.putStringArrayList("skuDetailsTokens", skuOfferIdToken);
                                                                            }

                                                                            if (skuDetails.size() > 1) {
                                                                                ArrayList skuSkuList = new ArrayList(skuDetails.size() - 1);
                                                                                ArrayList skuSkuTypeList2 = new ArrayList(skuDetails.size() - 1);
                                                                                int j = 1;

                                                                                if (j < skuDetails.size()) {
                                                                                    SkuDetails skuDetails2 = (SkuDetails) skuDetails.get(j);
                                                                                    skuDetails2.getClass();
                                                                                    throw null;
                                                                                }

                                                                                bundle.putStringArrayList("additionalSkus", skuSkuList);
                                                                                bundle.putStringArrayList("additionalSkuTypes", skuSkuTypeList2);
                                                                            }
                                                                        } else {
                                                                            // Capacity is size - 1 because only products after
                                                                            // the first are sent as additional ones. With the
                                                                            // single product built in this flow it is 0, nothing
                                                                            // is added, and the additionalSkus keys stay out of
                                                                            // the bundle.
                                                                            ArrayList skuOfferIdToken = new ArrayList(proDetailsParamsList.size() - 1);
                                                                            ArrayList skuPackageNameList = new ArrayList(proDetailsParamsList.size() - 1);
                                                                            ArrayList skuDetailsTokenList = new ArrayList();
                                                                            ArrayList skuOffers = new ArrayList();
                                                                            ArrayList skuSerializedDocIdList = new ArrayList();

                                                                            // SKU_OFFER_ID_TOKEN_LIST gets every product's offer
                                                                            // value b without a check, so it keeps one entry per
                                                                            // product in order. skuDetailsTokens and
                                                                            // SKU_SERIALIZED_DOCID_LIST skip empty values and
                                                                            // may be shorter than the product list.
                                                                            for(i = 0; i < proDetailsParamsList.size(); ++i) {
                                                                                d_2.a_2 productParams = (d_2.a_2) proDetailsParamsList.get(i);
                                                                                f_2 productDetails2 = productParams.a;
                                                                                if (!productDetails2.f.isEmpty()) {
                                                                                    skuDetailsTokenList.add(productDetails2.f);
                                                                                }

                                                                                skuOffers.add(productParams.b);
                                                                                if (!TextUtils.isEmpty(productDetails2.g)) {
                                                                                    skuSerializedDocIdList.add(productDetails2.g);
                                                                                }

                                                                                // Products after the first add field c to
                                                                                // additionalSkus and field d to additionalSkuTypes.
                                                                                // The first product goes separately to m_2 as proId
                                                                                // and proType.
                                                                                if (i > 0) {
                                                                                    skuOfferIdToken.add(((d_2.a_2) proDetailsParamsList.get(i)).a.c);
                                                                                    skuPackageNameList.add(((d_2.a_2) proDetailsParamsList.get(i)).a.d);
                                                                                }
                                                                            }

                                                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOffers);
                                                                            if (!skuDetailsTokenList.isEmpty()) {
                                                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokenList);
                                                                            }

                                                                            if (!skuSerializedDocIdList.isEmpty()) {
                                                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuSerializedDocIdList);
                                                                            }

                                                                            if (!skuOfferIdToken.isEmpty()) {
                                                                                bundle.putStringArrayList("additionalSkus", skuOfferIdToken);
                                                                                bundle.putStringArrayList("additionalSkuTypes", skuPackageNameList);
                                                                            }
                                                                        }

                                                                        // The ProductDetails branch always puts
                                                                        // SKU_OFFER_ID_TOKEN_LIST. A client without m
                                                                        // therefore fails here with code 21 before anything
                                                                        // is launched.
                                                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.m) {
                                                                            result = com.android.billingclient.api.b_2.l;
                                                                            billingClient.h(s_2.a(21, 2, result));
                                                                            billingClient.e(result);
                                                                        } else {
                                                                            if (skuDetails1 != null) {
                                                                                throw null;
                                                                            }
                                                                            boolean hasSkuPackageName;
                                                                            // skuPackageName is added only for a non-empty
                                                                            // packageName. hasSkuPackageName is what makes flow
                                                                            // value 15 possible below.
                                                                            if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                                                                bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"));
                                                                                hasSkuPackageName = true;
                                                                            } else {
                                                                                hasSkuPackageName = false;
                                                                            }
                                                                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                                                                bundle.putString("accountName", null);
                                                                            }
                                                                            // PROXY_PACKAGE is read from the intent that started
                                                                            // the activity. A null intent is only logged, and
                                                                            // the launch goes on without proxy fields.
                                                                            Intent intent = activity.getIntent();
                                                                            if (intent == null) {
                                                                                zzb.zzk("BillingClient", "Activity's intent is null.");
                                                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                                                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                                                bundle.putString("proxyPackage", stringExtra);

                                                                                // If the proxy package is not installed, "package
                                                                                // not found" is stored as its version instead of
                                                                                // failing the launch.
                                                                                try {
                                                                                    bundle.putString("proxyPackageVersion", billingClient.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                                                } catch (PackageManager.NameNotFoundException e) {
                                                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                                                }
                                                                            }
                                                                            // The first match wins: p with at least one
                                                                            // ProductDetails gives 17, else n with a package
                                                                            // name gives 15, else l gives 9, else 6. The value
                                                                            // is only passed to m_2.
                                                                            if (billingClient.p && !proDetailsParamsList.isEmpty()) {
                                                                                flowCode = 17;
                                                                            } else if (billingClient.n && hasSkuPackageName) {
                                                                                flowCode = 15;
                                                                            } else if (billingClient.l) {
                                                                                flowCode = 9;
                                                                            } else {
                                                                                flowCode = 6;
                                                                            }

                                                                            m_2 callable = new m_2(billingClient, flowCode, proId, proType, flowParams, bundle);

                                                                            future = billingClient.g(callable, 5000L, null, billingClient.c);
                                                                            // flowCode is reused from here on. It no longer
                                                                            // holds the value already passed to m_2; it holds
                                                                            // the code recorded if the launch fails. A non-zero
                                                                            // response that came with a bundle records 23, and
                                                                            // one without a bundle keeps 78.
                                                                            flowCode = 78;
                                                                            try {
                                                                                if (future == null) {
                                                                                    result = com.android.billingclient.api.b_2.h;
                                                                                    billingClient.h(s_2.a(25, 2, result));
                                                                                    billingClient.e(result);
                                                                                } else {
                                                                                    // Blocks this callback's thread for at most 5000 ms,
                                                                                    // which is 5 s. A timeout or cancellation records
                                                                                    // code 4, and any other exception records code 5.
                                                                                    Bundle bundle2 = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                                                                                    int responseCode = zzb.zzb(bundle2, "BillingClient");
                                                                                    String debugMessage = zzb.zzg(bundle2, "BillingClient");
                                                                                    if (responseCode != 0) {
                                                                                        zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                                                        a_2 purchaseResult = com.android.billingclient.api.b_2.a(responseCode, debugMessage);
                                                                                        if (bundle2 != null) {
                                                                                            flowCode = 23;
                                                                                        }

                                                                                        billingClient.h(s_2.a(flowCode, 2, purchaseResult));
                                                                                        billingClient.e(purchaseResult);
                                                                                        result = purchaseResult;
                                                                                    } else {
                                                                                        // Response code 0 only means a buy intent came back.
                                                                                        // The intent is started through
                                                                                        // ProxyBillingActivity, and the purchase outcome
                                                                                        // arrives later in onPurchasesUpdated, not here.
                                                                                        Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                                                                                        intent2.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                                                                                        activity.startActivity(intent2);
                                                                                        result = com.android.billingclient.api.b_2.g;
                                                                                    }
                                                                                }
                                                                            } catch (TimeoutException | CancellationException e) {
                                                                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                                                result = com.android.billingclient.api.b_2.i;
                                                                                billingClient.h(s_2.a(4, 2, result));
                                                                                billingClient.e(result);
                                                                            } catch (Exception e) {
                                                                                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                                                result = com.android.billingclient.api.b_2.h;
                                                                                billingClient.h(s_2.a(5, 2, result));
                                                                                billingClient.e(result);
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Without k, no bundle is built. Only the first
                                                                        // product's id and type go to y_2, and a failure
                                                                        // records 80 unless a response bundle came back, in
                                                                        // which case it records 23.
                                                                        future = billingClient.g(new y_2(billingClient, proId, proType), 5000L, null, billingClient.c);
                                                                        flowCode = 80;
                                                                        try {
                                                                            if (future == null) {
                                                                                result = com.android.billingclient.api.b_2.h;
                                                                                billingClient.h(s_2.a(25, 2, result));
                                                                                billingClient.e(result);
                                                                            } else {
                                                                                Bundle bundle = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                                                                                int responseCode = zzb.zzb(bundle, "BillingClient");
                                                                                String debugMessage = zzb.zzg(bundle, "BillingClient");
                                                                                if (responseCode == 0) {
                                                                                    Intent intent2 = new Intent(activity, ProxyBillingActivity.class);
                                                                                    intent2.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                                                                    activity.startActivity(intent2);
                                                                                    result = com.android.billingclient.api.b_2.g;
                                                                                } else {
                                                                                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                                                    a_2 result2 = com.android.billingclient.api.b_2.a(responseCode, debugMessage);
                                                                                    if (bundle != null) {
                                                                                        flowCode = 23;
                                                                                    }

                                                                                    billingClient.h(s_2.a(flowCode, 2, result2));
                                                                                    billingClient.e(result2);
                                                                                    result = result2;
                                                                                }
                                                                            }
                                                                        } catch (TimeoutException | CancellationException e) {
                                                                            zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                                            result = com.android.billingclient.api.b_2.i;
                                                                            billingClient.h(s_2.a(4, 2, result));
                                                                            billingClient.e(result);
                                                                        } catch (Exception e) {
                                                                            zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                                            result = com.android.billingclient.api.b_2.h;
                                                                            billingClient.h(s_2.a(5, 2, result));
                                                                            billingClient.e(result);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        result = com.android.billingclient.api.b_2.o;
                                                        billingClient.h(s_2.a(12, 2, result));
                                                    }

                                                    // Every path above leaves result set. Any non-zero
                                                    // code reports the same generic failure value,
                                                    // whichever check failed.
                                                    if (result.a != 0) {
                                                        // 購入処理に失敗
                                                        mListener.onPurchaseFailed(2132017692);
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                };
                                // When the query cannot be started, productDetailsListener is
                                // called directly on this thread with an empty list. Each of those
                                // paths gives its own code to h().
                                b_2 instance = (b_2) iInAppBillingService;
                                // ProductDetails を取得
                                if (!instance.c()) {
                                    a_2 result = com.android.billingclient.api.b_2.h;
                                    instance.h(s_2.a(2, 7, result));
                                    productDetailsListener.onProductDetailsResponse(result, new ArrayList());
                                } else if (!instance.p) {
                                    zzb.zzk("BillingClient", "Querying product details is not supported.");
                                    a_2 result = com.android.billingclient.api.b_2.m;
                                    instance.h(s_2.a(20, 7, result));
                                    productDetailsListener.onProductDetailsResponse(result, new ArrayList());
                                } else if (instance.g(new l_2(instance, queryParams, productDetailsListener), 30000L, new H.a_2(1, instance, productDetailsListener), instance.d()) == null) {
                                    a_2 result = instance.f();
                                    instance.h(s_2.a(25, 7, result));
                                    productDetailsListener.onProductDetailsResponse(result, new ArrayList());
                                }
                            }
                        } else {
                            throw new IllegalArgumentException("Product list cannot be empty.");
                        }
                    }
                }
            } else {
                mPurchaseSku = null;
                mListener.onPurchaseFailed(2132017692);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // 通信障害
            mListener.onPurchaseFailed(2132017692);
        }
    };

    // BillingClient が利用可能な状態になった後の処理を実装
    private final w0.c_2 mRestoreBillingClientStateListener =new w0.c_2() {
        @Override
        public void onBillingSetupFinished(a_2 setupResult) {
            if (setupResult.a == 0) {
                if (mBillingClient.a().a == -2) {
                    // 課金機能がサポートされていない場合
                    mListener.onRestoreFailed(2132017693);
                } else {
                    // 復元確認処理を実行
                    h_2 purchasesListener = new h_2() {
                        @Override
                        public void onQueryPurchasesResponse(a_2 billingResult, List<Purchase> list) {
                            // Only the first entry's purchaseState is checked. A missing key reads
                            // as 1 and passes. A first entry in state 4 rejects the whole restore,
                            // even when a later entry matches mPurchaseSku.
                            if (billingResult.a != 0) {
                                // Purchase一覧の取得に失敗
                                mListener.onRestoreFailed(2132017692);
                            } else if (list.isEmpty() || list.get(0).c.optInt("purchaseState", 1) == 4) {
                                // 購入が無い、または保留中の場合
                                mListener.onRestoreFailed(2132017694);
                            } else {
                                // アカウントの一覧からサブスク済みの商品が一致するものを取得
                                String token = "";
                                for (Purchase purchase : list) {
                                    purchase.getClass();
                                    ArrayList products = new ArrayList();
                                    JSONObject mJsonObject = purchase.c;
                                    // productIds is preferred over productId. If productIds is
                                    // present but is not an array, optJSONArray returns null and
                                    // this purchase yields no products, even when productId is
                                    // also present.
                                    if (mJsonObject.has("productIds")) {
                                        JSONArray optJSONArray = mJsonObject.optJSONArray("productIds");
                                        if (optJSONArray != null) {
                                            for (int i = 0; i < optJSONArray.length(); i++) {
                                                products.add(optJSONArray.optString(i));
                                            }
                                        }
                                    } else if (mJsonObject.has("productId")) {
                                        products.add(mJsonObject.optString("productId"));
                                    }

                                    // optString never yields null, so a null mPurchaseSku never
                                    // matches and the restore ends as not found. The token prefers
                                    // the "token" key, falls back to "purchaseToken", and is ""
                                    // when both are absent.
                                    if (products.indexOf(mPurchaseSku) != -1) {
                                        // サブスク済み検出。その購入トークンを使用して検証
                                        token = mJsonObject.optString("token", mJsonObject.optString("purchaseToken"));
                                        // The first purchase whose products contain the SKU wins.
                                        // Later purchases are not looked at.
                                        break;
                                    }
                                }
                                // 復元検証を実行
                                if (!TextUtils.isEmpty(token)) {
                                    verifyReceipt(token, VerifyReceiptType.RESTORE, mPurchaseSku);
                                } else {
                                    mListener.onRestoreFailed(2132017694);
                                }
                            }
                        }
                    };
                    b_2 instance = (b_2) mBillingClient;
                    // Purchase一覧を取得
                    instance.getClass();
                    // As in the purchase flow, a query that cannot be started calls
                    // purchasesListener directly with the list from zzai.zzk().
                    if (!instance.c()) {
                        a_2 result = com.android.billingclient.api.b_2.h;
                        instance.h(s_2.a(2, 9, result));
                        purchasesListener.onQueryPurchasesResponse(result, zzai.zzk());
                    } else if (TextUtils.isEmpty("subs")) {
                        zzb.zzk("BillingClient", "Please provide a valid product type.");
                        a_2 result = com.android.billingclient.api.b_2.d;
                        instance.h(s_2.a(50, 9, result));
                        purchasesListener.onQueryPurchasesResponse(result, zzai.zzk());
                    } else if (instance.g(new w0.o_2(instance, purchasesListener), 30000L, new k_2(instance, purchasesListener), instance.d()) == null) {
                        a_2 result = instance.f();
                        instance.h(s_2.a(25, 9, result));
                        purchasesListener.onQueryPurchasesResponse(result, zzai.zzk());
                    }
                }
            } else {
                // 通信障害
                mListener.onRestoreFailed(2132017692);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // 通信障害
            mListener.onRestoreFailed(2132017692);
        }
    };

    /**
     * Only context is checked. It is validated before the client is constructed, so a null context
     * throws and no field is set. activity, listener and emtgDataAcquirer are stored as given.
     */
    public BillingRepository(Context context, Activity activity, BillingRepositoryListener listener, EmtgDataAcquirer emtgDataAcquirer) {
        b_2 billingClient;
        c6.f_2 config = new c6.f_2(26);
        if(context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        else {
            // This repository is passed as the i_2 callback, so purchase results come back to
            // onPurchasesUpdated below.
            billingClient = new b_2(config, context, this);
        }

        this.mBillingClient = billingClient;
        this.mActivity = activity;
        this.mListener = listener;
        this.mEmtgDataAcquirer = emtgDataAcquirer;
    }

    // BillingClient との接続を終了
    public void endConnection() {
        // Tears down in a fixed order: unregister both receivers, mark the service connection
        // closed, unbind, then stop the executor. Any exception is logged and not rethrown.
        b_2 billingClient = (b_2) this.mBillingClient;
        billingClient.i(s_2.b(12));
        try {
            if (billingClient.d != null) {
                x_2 broadcastManager = billingClient.d;
                w_2 receiver = broadcastManager.d;
                Context context = broadcastManager.a;
                receiver.b(context);
                broadcastManager.e.b(context);
            }
            if (billingClient.h != null) {
                r_2 serviceConnection = billingClient.h;
                Object lock = serviceConnection.a;
                // c and b change under the connection's own lock, so code synchronizing on the
                // same lock sees both changes together.
                synchronized (lock) {
                    serviceConnection.c = null;
                    serviceConnection.b = true;
                }
            }
            // Unbinds only when both h and g are set. h is nulled afterwards, so a second call
            // skips unbindService, and g is nulled either way.
            if (billingClient.h != null && billingClient.g != null) {
                zzb.zzj("BillingClient", "Unbinding from service.");
                billingClient.e.unbindService(billingClient.h);
                billingClient.h = null;
            }
            billingClient.g = null;
            ExecutorService executor = billingClient.v;
            if (executor != null) {
                // shutdownNow interrupts running tasks and drops queued ones. Nulling the field
                // keeps a later call from shutting it down again.
                executor.shutdownNow();
                billingClient.v = null;
            }
        } catch (Exception e) {
            zzb.zzl("BillingClient", "There was an exception while ending connection!", e);
        } finally {
            // Runs in finally, so field a becomes 3 even when an earlier teardown step threw.
            billingClient.a = 3;
        }
    }

    @Override // w0.i_2
    public void onPurchasesUpdated(a_2 billingResult, List<Purchase> list) {
        // Only the first purchase in the list is used. Codes 1 and 7 get their own failure values,
        // and any code not handled here gets the generic one.
        switch (billingResult.a) {
            case 0: // 購入成功
                // A zero code with a null or empty list, or with a first purchase in state 4,
                // reports the generic failure rather than a separate value.
                if (list == null || list.isEmpty()) {
                    mListener.onPurchaseFailed(2132017692);
                    return;
                } else if (list.get(0).c.optInt("purchaseState", 1) == 4) {
                    // 保留中の購入の場合
                    mListener.onPurchaseFailed(2132017692);
                    return;
                } else {
                    Purchase purchase = list.get(0);
                    // The "token" key is preferred over "purchaseToken". If both are absent, an
                    // empty string is sent for verification.
                    verifyReceipt(purchase.c.optString("token", purchase.c.optString("purchaseToken")), VerifyReceiptType.PURCHASE, mPurchaseSku);
                    return;
                }
            case 1: // ユーザーによるキャンセル
                mListener.onPurchaseFailed(2132017691);
                return;
            case 7: // 既に購入済み
                mListener.onPurchaseFailed(2132017695);
                return;
            default:
                mListener.onPurchaseFailed(2132017692);
        }
    }

    // サブスク購入処理
    public void purchase(String purchaseSku, String urlAfterRegistered) {
        // Both fields are stored before the connection starts, because the setup listener reads
        // them only after setup completes.
        mPurchaseSku = purchaseSku;
        mUrlAfterRegistered = urlAfterRegistered;
        // 課金できる状態が整っているかをチェックし、サブスク購入を開始する
        mBillingClient.b(mPurchaseBillingClientStateListener);
    }

    // 復元処理
    public void restore(String purchaseSku, String urlAfterRegistered) {
        // Same shared fields as purchase(). The restore listener reads mPurchaseSku once the
        // purchase query returns.
        mPurchaseSku = purchaseSku;
        mUrlAfterRegistered = urlAfterRegistered;
        // 課金できる状態が整っているかをチェックし、購入の復元を開始する
        mBillingClient.b(mRestoreBillingClientStateListener);
    }

    // サーバーでレシートを検証する
    private void verifyReceipt(String token, VerifyReceiptType type, String purchaseSku) {
        // 成功/失敗でのUXは購入/復元共通のためタイプで必要部分だけ場合分け
        mEmtgDataAcquirer.postVerifyGooglePlayReceiptResponse("sampleartist", "1", token, purchaseSku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The request runs on the io scheduler. Every callback in this subscription
                    // runs on the Android main thread, so all listener calls happen there.
                    Timber.d("verifyReceipt onNext()", new Object[0]);
                    String mEREceiptError;
                    boolean openSuccess = false;
                    // A null response counts as a failure with an empty error, which falls back to
                    // the numeric failure value below.
                    if (response == null) {
                        openSuccess = false;
                        mEREceiptError = "";
                    } else {
                        // Only status 1 is success. Any other status, including 0, is treated as a
                        // rejected receipt.
                        openSuccess = response.getStatus() == 1;
                        mEREceiptError = response.getErrorMessage();
                    }
                    if (mListener != null) {
                        if (openSuccess) {
                            // 検証結果が成功
                            switch (type) {
                                case PURCHASE:
                                    mListener.onPurchaseSuccess(mUrlAfterRegistered);
                                    break;
                                case RESTORE:
                                    mListener.onRestoreSuccess(mUrlAfterRegistered);
                                    break;
                            }
                        } else {
                            // 検証結果が失敗
                            switch (type) {
                                case PURCHASE:
                                    // The server's error message is preferred. An empty or null
                                    // one falls back to 2132017830, and restore uses the same
                                    // rule.
                                    if (!TextUtils.isEmpty(mEREceiptError)) {
                                        mListener.onPurchaseFailed(mEREceiptError);
                                    } else {
                                        mListener.onPurchaseFailed(2132017830);
                                    }
                                    break;
                                case RESTORE:
                                    if (!TextUtils.isEmpty(mEREceiptError)) {
                                        mListener.onRestoreFailed(mEREceiptError);
                                    } else {
                                        mListener.onRestoreFailed(2132017830);
                                    }
                            }
                        }
                    }
                }, throwable -> {
                    // Errors from the request itself report 2132017831, which is separate from the
                    // value for a rejected receipt.
                    Timber.e("verifyReceipt onError,, err=" + throwable.toString(), new Object[0]);
                    if (mListener != null) {
                        switch (type) {
                            case PURCHASE:
                                mListener.onPurchaseFailed(2132017831);
                                break;
                            case RESTORE:
                                mListener.onRestoreFailed(2132017831);
                                break;
                        }
                    }
                }, () -> logVerifyCompleted(), disposable -> logVerifySubscribed(disposable));
    }

    private static void logVerifyCompleted() {
        Timber.d("verifyReceipt onCompleted()", new Object[0]);
    }

    private static void logVerifySubscribed(Disposable disposable) {
        Timber.d("verifyReceipt onSubscribe()", new Object[0]);
    }
}
