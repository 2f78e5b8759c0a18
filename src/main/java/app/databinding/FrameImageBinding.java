package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;

public final class FrameImageBinding extends StoreHolder {
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutImage, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
	}

    public FrameImageBinding(DataBindingComponent binding, View root) {
        // The views come from mapBindings after super, so the base constructor receives none of
        // them.
        super(binding, root, 0);
        // Count 3 gives index 0 to the LinearLayout root, 1 to layoutImage and 2 to loadingView.
        Object[] bindings = mapBindings(binding, root, 3, null, sViewsWithIds);
        ImageView imageView = (ImageView) bindings[2];
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        // dirtyFlags has no initializer, so it is 0 until this line, even though it is declared
        // below the constructor.
        this.dirtyFlags = 0xffffffffffffffffL;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags;

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
