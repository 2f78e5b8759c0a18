package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;

public final class ViewTextBinding extends ViewTextBaseBinding {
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


    public ViewTextBinding(DataBindingComponent binding, View root) {
        // Count 4 gives index 0 to the LinearLayout root, 1 to a RelativeLayout with no entry in
        // sViewsWithIds, 2 to status_text and 3 to text_view.
        this(binding, root, mapBindings(binding, root, 4, null, sViewsWithIds));
    }

    private ViewTextBinding(DataBindingComponent binding, View root, Object[] bindings) {
        // status_text is passed as a plain View and becomes the base field view.
        super(binding, root, (View) bindings[2]
        	, (CustomTextView) bindings[3]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        
        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // The two id-less layouts, at indexes 0 and 1, have their tags cleared just above.
        // setRootTag then links this binding to root.
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_text, 2);
        sViewsWithIds.put(R.id.text_view, 3);
    }
}
