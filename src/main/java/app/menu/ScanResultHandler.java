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

        // Decoding stops first. resultUrl is then stored, so onResume leaves the scanner instead
        // of scanning again.
        ScannerFragment sh = fragment;
        // stop decoding
        sh.binding.barcodeView.getBarcodeView().pause();

        sh.resultUrl = result.getText();

        if(!TextUtils.isEmpty(sh.resultUrl)) {

            Uri url = Uri.parse(sh.resultUrl);

            // check accepted scheme
            ArrayList<String> schemes = ApiSettings.instance.whiteList;
            // When the URL is handed off externally, no in-app page opens, but resultUrl stays
            // set.
            if(WebViewFragment2.shouldLaunchExternal(sh.getActivity(), schemes, url, 0)) {
                return;
            }

            final int scheme = AppSession.getSchemeType(sh.resultUrl);
            final int idx = AppSession.getSchemeIndex(sh.resultUrl);

            if(0 == scheme) {
                AppSession.openInBrowser(sh.getContext(), sh.resultUrl);
            }
            else if(1 == scheme) {
                // The registered prefix at idx is removed only where it leads the URL.
                String schpfx = CustomSchemeRegistry.schemes.get(idx);
                if(sh.resultUrl.startsWith(schpfx)) {
                    sh.resultUrl = sh.resultUrl.substring(schpfx.length());
                }
                WebPageFragment wpf = WebPageFragment.newInstance(sh.resultUrl, null);
                sh.showFragment(wpf, BaseFragment2.AnimationType.SLIDE_BOTTOM, false);
            }
            else if(3 == scheme) {
                WebPageFragment wpf = WebPageFragment.newInstance(sh.resultUrl, null);
                sh.showFragment(wpf, BaseFragment2.AnimationType.SLIDE_BOTTOM, false);
            }
            else {
                // Any other classification is only logged.
                Timber.e("Url scheme only. result url:" + sh.resultUrl);
            }
        }
    }

    @Override
    public final void possibleResultPoints(List<ResultPoint> results) { /* do nothing */ }

}
