/*
 * Holds the three views of a barcode-scanning screen as final fields: an outer frame, a
 * DecoratedBarcodeView and an overlay frame. A subclass finds these views in the bound layout and
 * passes them to the constructor. The static inflate builds the whole screen from
 * fragment_qr_layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import jp.co.jalmevel.emtgapp.R;

public abstract class AbstractBarcodeScannerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final FrameLayout frameLayout;
    public final DecoratedBarcodeView barcodeView;
    public final FrameLayout overlayLayout;
    public AbstractBarcodeScannerBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, DecoratedBarcodeView barcodeView
            , FrameLayout overlayLayout) {
        // The 0 tells ViewDataBinding there are no observable local fields to watch, which matches
        // LOCAL_FIELD_COUNT.
        super((Object) bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.barcodeView = barcodeView;
        this.overlayLayout = overlayLayout;
    }

    public static AbstractBarcodeScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_layout, root, attachToRoot, null);
    }
}
