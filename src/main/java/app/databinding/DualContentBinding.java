/*
 * Binds a root linear layout that includes the same child layout twice, and keeps the two child
 * bindings in step with itself. Each state call fans out: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings act on this binding and then on both children, so
 * executing the parent also executes the children.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jalmevel.emtgapp.R;

public final class DualContentBinding extends RootBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public long mDirtyFlags = -1;

  public final RelativeLayoutBaseBinding mboundView1;

  public final RelativeLayoutBaseBinding mboundView2;

  public DualContentBinding(DataBindingComponent bindings, View root) {
    // Three slots: the root at 0 and the two included bindings at 1 and 2, as the include table
    // lists.
    this(bindings, root, mapBindings(bindings, root, 3, sIncludes, null));
  }

  private DualContentBinding(DataBindingComponent bindings, View root, Object[] views) {
    super(bindings, root, 0);
    this.mboundView1 = (RelativeLayoutBaseBinding) views[1];
    setContainedBinding(mboundView1);
    ((LinearLayout) views[0]).setTag(null);
    this.mboundView2 = (RelativeLayoutBaseBinding) views[2];
    setContainedBinding(mboundView2);
    setRootTag(root);
    // This must run after both children are assigned, because invalidateAll calls into them and
    // would throw on a null child.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    mboundView1.invalidateAll();
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent's flag alone is not enough, because a child can be dirty on its own after its own
    // invalidation.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
    executeBindingsOn(mboundView2);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  static {
      // The table is sized to the three slots. Index 0 in setIncludes means both includes sit
      // directly under the root view.
      sIncludes = new ViewDataBinding.IncludedLayouts(3);
      // the same layout is included twice, at view indexes 1 and 2
      sIncludes.setIncludes(0,
          new String[] {"dummy_content_layout", "dummy_content_layout"},
          new int[] {1, 2},
          new int[] {R.layout.dummy_content_layout, R.layout.dummy_content_layout});
  }
}
