/*
 * Acts on one decoded barcode for a ScannerFragment. It pauses the camera decoder, stores the
 * decoded text on the fragment as resultUrl, then routes it. If shouldLaunchExternal accepts the
 * URL against the settings whitelist, routing stops there. Otherwise the AppSession scheme type
 * chooses between opening a browser, pushing a WebPageFragment, or only logging. A non-empty
 * resultUrl makes ScannerFragment.onResume go back instead of scanning again.
 */
package app.menu;

import timber.log.Timber;
import android.net.Uri;
import android.text.TextUtils;

import app.deeplink.BaseFragment2;
import app.scheme.CustomSchemeRegistry;
import settings.ApiSettings;
import app.common.AppSession;
import app.ticket.web.WebPageFragment;
import app.ticket.web.WebViewFragment2;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Decode callback for a ScannerFragment. Only the final result in barcodeResult is acted on, and intermediate
 * points are ignored.
 */
public final class ScanResultHandler implements BarcodeCallback {

    public final ScannerFragment fragment;

    public ScanResultHandler(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {

        ScannerFragment scanner = fragment;
        // stop decoding
        scanner.binding.barcodeView.getBarcodeView().pause();

        // This is stored before any routing, so a later onResume sees a finished scan whichever
        // branch runs.
        scanner.resultUrl = result.getText();

        if(!TextUtils.isEmpty(scanner.resultUrl)) {

            Uri url = Uri.parse(scanner.resultUrl);

            // check accepted scheme
            ArrayList<String> schemes = ApiSettings.instance.whiteList;
            // A true result ends the method here, leaving the decoder paused and resultUrl set.
            if(WebViewFragment2.shouldLaunchExternal(scanner.getActivity(), schemes, url, 0)) {
                return;
            }

            final int scheme = AppSession.getSchemeType(scanner.resultUrl);
            // The index is read only by the type 1 branch, as a position in
            // CustomSchemeRegistry.schemes.
            final int idx = AppSession.getSchemeIndex(scanner.resultUrl);

            if(0 == scheme) {
                AppSession.openInBrowser(scanner.getContext(), scanner.resultUrl);
            }
            else if(1 == scheme) {
                // The registered prefix at idx is removed only where it leads the URL.
                String schemePrefix = CustomSchemeRegistry.schemes.get(idx);
                if(scanner.resultUrl.startsWith(schemePrefix)) {
                    scanner.resultUrl = scanner.resultUrl.substring(schemePrefix.length());
                }
                WebPageFragment webPage = WebPageFragment.newInstance(scanner.resultUrl, null);
                scanner.showFragment(webPage, BaseFragment2.AnimationType.SLIDE_BOTTOM, false);
            }
            else if(3 == scheme) {
                // Type 3 opens the full decoded text unchanged.
                WebPageFragment webPage = WebPageFragment.newInstance(scanner.resultUrl, null);
                scanner.showFragment(webPage, BaseFragment2.AnimationType.SLIDE_BOTTOM, false);
            }
            else {
                // Any other type, and a text whose scheme matches no case, is only logged and
                // nothing is shown.
                Timber.e("Url scheme only. result url:" + scanner.resultUrl);
            }
        }
    }

    @Override
    public final void possibleResultPoints(List<ResultPoint> results) { /* do nothing */ }

}
