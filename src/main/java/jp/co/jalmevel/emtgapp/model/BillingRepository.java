package jp.co.jalmevel.emtgapp.model;

import timber.log.Timber;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import jp.co.jalmevel.emtgapp.R;

/**
 * 【機能】 サブスクリプション購入・復元・検証
 */
public class BillingRepository implements PurchasesUpdatedListener {
    /**
     * Runs one purchase or restore at a time. Both flows share mPurchaseSku and
     * mUrlAfterRegistered, and a success callback is only ever sent after server verification.
     */
    private final Activity mActivity;
    private final BillingClient mBillingClient;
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
    private final BillingClientStateListener mPurchaseBillingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult setupResult) {
            // Any non-zero setup code ends the purchase with the generic failure value and clears
            // mPurchaseSku.
            if (setupResult.getResponseCode() == 0) {
                // FEATURE_NOT_SUPPORTED (-2) for subscriptions gets its own failure value,
                // separate from the generic one used elsewhere.
                if (mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == -2) {
                    // 課金機能がサポートされていない場合
                    mPurchaseSku = null;
                    mListener.onPurchaseFailed(R.string.pbl_error_not_supported);
                } else {
                    // 商品情報を取得してサブスクリプション購入を開始
                    // A null mPurchaseSku throws here, inside the setup callback, without
                    // notifying the listener. The failure paths of this listener set it to null,
                    // so purchase() must store a SKU again before each attempt.
                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(mPurchaseSku)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build();
                    QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder()
                            .setProductList(Collections.singletonList(product))
                            .build();
                    ProductDetailsResponseListener productDetailsListener = new ProductDetailsResponseListener() {
                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                            if (billingResult.getResponseCode() != 0) {
                                // ProductDetailsの取得に失敗
                                mListener.onPurchaseFailed(R.string.pbl_error_common);
                            } else {
                                // Only the first product and its first offer are used. A zero-code
                                // response must therefore carry at least one product that has at
                                // least one offer.
                                ProductDetails pdt = list.get(0);
                                // Offer Tokenの取得
                                String token = pdt.getSubscriptionOfferDetails().get(0).getOfferToken();

                                // BillingFlowParamsの構築
                                // An empty token throws instead of launching, and no listener
                                // method is called before the throw.
                                BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(pdt)
                                        .setOfferToken(token)
                                        .build();
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(Collections.singletonList(productParams))
                                        .build();
                                // 購入処理実行
                                // Code 0 only means the purchase screen was started; the purchase
                                // outcome arrives later in onPurchasesUpdated, not here.
                                BillingResult result = mBillingClient.launchBillingFlow(BillingRepository.this.mActivity, flowParams);

                                // Any non-zero code reports the same generic failure value,
                                // whichever check failed.
                                if (result.getResponseCode() != 0) {
                                    // 購入処理に失敗
                                    mListener.onPurchaseFailed(R.string.pbl_error_common);
                                }
                            }
                        }
                    };
                    // ProductDetails を取得
                    mBillingClient.queryProductDetailsAsync(queryParams, productDetailsListener);
                }
            } else {
                mPurchaseSku = null;
                mListener.onPurchaseFailed(R.string.pbl_error_common);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // 通信障害
            mListener.onPurchaseFailed(R.string.pbl_error_common);
        }
    };

    // BillingClient が利用可能な状態になった後の処理を実装
    private final BillingClientStateListener mRestoreBillingClientStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult setupResult) {
            if (setupResult.getResponseCode() == 0) {
                if (mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == -2) {
                    // 課金機能がサポートされていない場合
                    mListener.onRestoreFailed(R.string.pbl_error_not_supported);
                } else {
                    // 復元確認処理を実行
                    PurchasesResponseListener purchasesListener = new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                            // Only the first entry's purchase state is checked. A first entry that
                            // is pending rejects the whole restore, even when a later entry
                            // matches mPurchaseSku.
                            if (billingResult.getResponseCode() != 0) {
                                // Purchase一覧の取得に失敗
                                mListener.onRestoreFailed(R.string.pbl_error_common);
                            } else if (list.isEmpty() || list.get(0).getPurchaseState() == Purchase.PurchaseState.PENDING) {
                                // 購入が無い、または保留中の場合
                                mListener.onRestoreFailed(R.string.pbl_error_receipt_does_not_exist);
                            } else {
                                // アカウントの一覧からサブスク済みの商品が一致するものを取得
                                String token = "";
                                for (Purchase purchase : list) {
                                    // A null mPurchaseSku never matches, and the restore ends as
                                    // not found.
                                    if (purchase.getProducts().indexOf(mPurchaseSku) != -1) {
                                        // サブスク済み検出。その購入トークンを使用して検証
                                        token = purchase.getPurchaseToken();
                                        // The first purchase whose products contain the SKU wins.
                                        // Later purchases are not looked at.
                                        break;
                                    }
                                }
                                // 復元検証を実行
                                if (!TextUtils.isEmpty(token)) {
                                    verifyReceipt(token, VerifyReceiptType.RESTORE, mPurchaseSku);
                                } else {
                                    mListener.onRestoreFailed(R.string.pbl_error_receipt_does_not_exist);
                                }
                            }
                        }
                    };
                    // Purchase一覧を取得
                    mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(), purchasesListener);
                }
            } else {
                // 通信障害
                mListener.onRestoreFailed(R.string.pbl_error_common);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            // 通信障害
            mListener.onRestoreFailed(R.string.pbl_error_common);
        }
    };

    /**
     * Only context is checked. It is validated when the client is built, so a null context
     * throws and no field is set. activity, listener and emtgDataAcquirer are stored as given.
     */
    public BillingRepository(Context context, Activity activity, BillingRepositoryListener listener, EmtgDataAcquirer emtgDataAcquirer) {
        // This repository is passed as the PurchasesUpdatedListener, so purchase results come
        // back to onPurchasesUpdated below.
        BillingClient billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        this.mBillingClient = billingClient;
        this.mActivity = activity;
        this.mListener = listener;
        this.mEmtgDataAcquirer = emtgDataAcquirer;
    }

    // BillingClient との接続を終了
    public void endConnection() {
        mBillingClient.endConnection();
    }

    @Override // PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // Only the first purchase in the list is used. Codes 1 and 7 get their own failure values,
        // and any code not handled here gets the generic one.
        switch (billingResult.getResponseCode()) {
            case 0: // 購入成功
                // A zero code with a null or empty list, or with a pending first purchase,
                // reports the generic failure rather than a separate value.
                if (list == null || list.isEmpty()) {
                    mListener.onPurchaseFailed(R.string.pbl_error_common);
                    return;
                } else if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    // 保留中の購入の場合
                    mListener.onPurchaseFailed(R.string.pbl_error_common);
                    return;
                } else {
                    Purchase purchase = list.get(0);
                    verifyReceipt(purchase.getPurchaseToken(), VerifyReceiptType.PURCHASE, mPurchaseSku);
                    return;
                }
            case 1: // ユーザーによるキャンセル
                mListener.onPurchaseFailed(R.string.pbl_error_cancel);
                return;
            case 7: // 既に購入済み
                mListener.onPurchaseFailed(R.string.pbl_error_registered);
                return;
            default:
                mListener.onPurchaseFailed(R.string.pbl_error_common);
        }
    }

    // サブスク購入処理
    public void purchase(String purchaseSku, String urlAfterRegistered) {
        // Both fields are stored before the connection starts, because the setup listener reads
        // them only after setup completes.
        mPurchaseSku = purchaseSku;
        mUrlAfterRegistered = urlAfterRegistered;
        // 課金できる状態が整っているかをチェックし、サブスク購入を開始する
        mBillingClient.startConnection(mPurchaseBillingClientStateListener);
    }

    // 復元処理
    public void restore(String purchaseSku, String urlAfterRegistered) {
        // Same shared fields as purchase(). The restore listener reads mPurchaseSku once the
        // purchase query returns.
        mPurchaseSku = purchaseSku;
        mUrlAfterRegistered = urlAfterRegistered;
        // 課金できる状態が整っているかをチェックし、購入の復元を開始する
        mBillingClient.startConnection(mRestoreBillingClientStateListener);
    }

    // サーバーでレシートを検証する
    private void verifyReceipt(String token, VerifyReceiptType type, String purchaseSku) {
        // 成功/失敗でのUXは購入/復元共通のためタイプで必要部分だけ場合分け
        mEmtgDataAcquirer.postVerifyGooglePlayReceiptResponse("sampleartist", "1", purchaseSku, token)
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
                                    // one falls back to verify_receipt_error_failed_to_register, and restore uses the same
                                    // rule.
                                    if (!TextUtils.isEmpty(mEREceiptError)) {
                                        mListener.onPurchaseFailed(mEREceiptError);
                                    } else {
                                        mListener.onPurchaseFailed(R.string.verify_receipt_error_failed_to_register);
                                    }
                                    break;
                                case RESTORE:
                                    if (!TextUtils.isEmpty(mEREceiptError)) {
                                        mListener.onRestoreFailed(mEREceiptError);
                                    } else {
                                        mListener.onRestoreFailed(R.string.verify_receipt_error_failed_to_register);
                                    }
                            }
                        }
                    }
                }, throwable -> {
                    // Errors from the request itself report verify_receipt_error_unknown, which is separate from the
                    // value for a rejected receipt.
                    Timber.e("verifyReceipt onError,, err=" + throwable.toString(), new Object[0]);
                    if (mListener != null) {
                        switch (type) {
                            case PURCHASE:
                                mListener.onPurchaseFailed(R.string.verify_receipt_error_unknown);
                                break;
                            case RESTORE:
                                mListener.onRestoreFailed(R.string.verify_receipt_error_unknown);
                                break;
                        }
                    }
                }, () -> logVerifyCompleted(), disposable -> logVerifySubscribed(disposable));
    }

    static void logVerifyCompleted() {
        Timber.d("verifyReceipt onCompleted()", new Object[0]);
    }

    private static void logVerifySubscribed(Disposable disposable) {
        Timber.d("verifyReceipt onSubscribe()", new Object[0]);
    }
}
