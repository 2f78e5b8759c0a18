package jp.co.jalmevel.emtgapp.model;

/**
 * Results of BillingRepository's purchase and restore: success with the page to open after
 * registration, or failure with a billing response code or a message.
 */
public interface BillingRepositoryListener {
    void onPurchaseSuccess(String url);

    void onRestoreSuccess(String url);

    void onPurchaseFailed(int errorCode);

    void onRestoreFailed(int errorCode);

    void onPurchaseFailed(String errorMessage);

    void onRestoreFailed(String errorMessage);
}
