/*
 * Abstract binding that keeps the bound relative layout as a final field and registers zero local
 * fields with ViewDataBinding, so it watches no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
   public final RelativeLayout relativeLayout;

   public RelativeLayoutBinding(DataBindingComponent bindingComponent, View root, RelativeLayout relativeLayout) {
      super((Object)bindingComponent, root, 0);
      this.relativeLayout = relativeLayout;
   }
}
