/*
 * Binds the barcode-scanning layout. It finds the layout's views once, hands three of them to
 * AbstractBarcodeScannerBinding and keeps a single dirty flag. The layout has no variables, so
 * binding work is only bookkeeping: invalidateAll sets the flag and schedules a pass,
 * hasPendingBindings reports the flag, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import jp.co.jalmevel.emtgapp.R;

public final class BarcodeScannerBinding extends AbstractBarcodeScannerBinding  {

    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, so the ids
     * use slots 1 to 4.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.barcodeView, 1);
        viewIndexes.put(R.id.lightImageView, 2);
        viewIndexes.put(R.id.barcodeLayout, 3);
        viewIndexes.put(R.id.lightLayout, 4);
    }

    public long dirtyFlags = -1L;
    public BarcodeScannerBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at index 0 plus the four ids in viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private BarcodeScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 4 (barcodeLayout, barcodeView, lightLayout) become frameLayout,
        // barcodeView and overlayLayout, in that order. A view of another type makes its cast
        // throw ClassCastException.
        super(bindingComponent, root,
                (FrameLayout) bindings[3],
                (DecoratedBarcodeView) bindings[1],
                (FrameLayout) bindings[4]);
        ImageView lightImageView = (ImageView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
