/*
 * Shows a camera barcode scanner. onCreateView inflates the binding, blanks the status text, hides
 * the laser and sets click handlers with codes 14 and 15. It then starts a single decode through
 * ScanResultHandler and applies the torch state. The handler writes resultUrl; after that,
 * onResume goes back to the previous screen, and while resultUrl is still empty it starts another
 * single decode. onPause pauses the decoder while the fragment is hidden.
 */
package app.menu;

import timber.log.Timber;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.AbstractBarcodeScannerBinding;
import app.deeplink.DeepLinkFragment;
import app.dispatch.DispatchClickListener;
import app.callback.BackPressHandler;
import app.ui.ModalListener;
import settings.ApiSettings;
import app.ui.clicks.FragmentClickHandler;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;

public class ScannerFragment extends DeepLinkFragment implements ModalListener, BackPressHandler {

    public static final int DEFAULT_FLAGS = 0;

    public AbstractBarcodeScannerBinding binding;

    /**
     * Null until a barcode is decoded; a non-empty value makes onResume go back instead of
     * scanning.
     */
    public String resultUrl = null;
    /**
     * Read only in onCreateView; nothing in this class changes it.
     */
    public boolean torchOn = false;

    /**
     * Filled from the whitelist only when null, so a list set before onCreateView is kept;
     * ScanResultHandler reads the whitelist directly, not this field.
     */
    public ArrayList allowedSchemes = null;

    public ScannerFragment() { }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        Timber.d("savedInstanceState=" + savedInstanceState);

        if (null == allowedSchemes) {
            this.allowedSchemes = ApiSettings.instance.whiteList;
        }
        binding = AbstractBarcodeScannerBinding.inflate(inflater, container, false);

        // clear the scanner status text
        final int viewId = androidx.transition.R.id.text_view;
        TextView tv = binding.barcodeView.findViewById(viewId);
        tv.setText("");

        binding.barcodeView.getViewFinder().setLaserVisibility(false);

        binding.overlayLayout.setOnClickListener(new FragmentClickHandler(this, 14));
        binding.frameLayout.setOnClickListener(new DispatchClickListener(this, 15));

        // start single-scan decoding
        DecoratedBarcodeView scanner = binding.barcodeView;
        ScanResultHandler handler = new ScanResultHandler(this);
        // decodeSingle delivers at most one result, so each new decode needs a new call like the
        // one in onResume.
        scanner.decodeSingle(handler);
        binding.barcodeView.getBarcodeView().resume();

        // torch mode
        boolean torchCurrentOn = torchOn;
        binding.overlayLayout.setSelected(torchCurrentOn);
        // Both branches set the torch, so the view always matches torchOn even if the camera kept
        // an earlier state.
        if(torchCurrentOn) {
            binding.barcodeView.getBarcodeView().setTorch(true);
        }
        else {
            binding.barcodeView.getBarcodeView().setTorch(false);
        }

        if(savedInstanceState == null) {
            Timber.d("fragment start!");
        }
        else {
            Timber.d("fragment resume!");
        }

        return binding.getRoot();
    }

    @Override
    public final void applyScheme(int schemeFlags) {
        // noop
    }

    @Override
    public final boolean onBackPressed() {
        // Returning false leaves back handling to the caller.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops decoding so no result arrives while the fragment is not visible.
        binding.barcodeView.getBarcodeView().pause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Once a scan has produced a result, returning to this fragment goes back instead of
        // showing the scanner again.
        if(!TextUtils.isEmpty(this.resultUrl)) {
            getActivity().onBackPressed();
            return;
        }

        // start decoding on resume
        DecoratedBarcodeView scanner = binding.barcodeView;
        ScanResultHandler handler = new ScanResultHandler(this);
        // Re-arms a single decode, since the earlier decodeSingle callback can fire only once.
        scanner.decodeSingle(handler);
        binding.barcodeView.getBarcodeView().resume();
    }

    public final void onModalDismissed() {
        // nothing to do
    }

    public final void onModalCleared() {
        // nothing to do
    }
}
