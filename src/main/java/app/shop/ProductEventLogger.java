/*
 * Turns each event from the EC module's analytics listener into one Firebase Analytics event of
 * the same name, copying up to five known product keys into a Bundle.
 */
package app.shop;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager;

/**
 * 商品イベントロガー
 *
 * ECモジュールで発生した商品イベントの基本情報を
 * Firebase Analyticsのイベントへ変換して記録します。
 */
public final class ProductEventLogger implements ECModuleAnalyticsManager.LogEventListener {

    /**
     * Must be assigned before the first noticeEvent call, because that method uses it without a
     * null check.
     */
    public FirebaseAnalytics analytics;

    @Override
    public void noticeEvent(String eventIdentifier, HashMap params) {
        // An event without an identifier is dropped before params is read.
        if (eventIdentifier == null) {
            return;
        }

        String product_id = null;
        String URL = null;
        String product_code = null;
        String product_name = null;
        String link = null;

        // A null map still logs the event, with an empty Bundle. Other keys are ignored, and a
        // value that is not a String throws ClassCastException.
        if (params != null) {
            product_id = (String) params.get("product_id");
            product_code = (String) params.get("product_code");
            product_name = (String) params.get("product_name");
            link = (String) params.get("link");
            URL = (String) params.get("URL");
        }

        Bundle bundle = new Bundle();
        // Missing keys are left out rather than stored as null: params holding only product_id and
        // link gives a two-entry Bundle.
        if (product_id != null) {
            bundle.putString("product_id", product_id);
        }
        if (product_code != null) {
            bundle.putString("product_code", product_code);
        }
        if (product_name != null) {
            bundle.putString("product_name", product_name);
        }
        if (URL != null) {
            bundle.putString("URL", URL);
        }
        if (link != null) {
            bundle.putString("link", link);
        }
        analytics.logEvent(eventIdentifier, bundle);
    }
}
