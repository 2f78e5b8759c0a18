/*
 * Abstract binding that keeps two panel views, a footer layout and three recycler lists as final
 * fields, each set once in the constructor, for subclasses that cast them from mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelsBinding extends ViewDataBinding {
   /**
    * Zero, matching the local field count the constructor passes to ViewDataBinding, so no
    * observable fields are registered.
    */
   public static final int localFieldCount = 0;
   public final View topPanel;
   public final View bottomPanel;
   public final LinearLayout footerLayout;
   public final RecyclerView primaryList;
   public final RecyclerView secondaryList;
   public final RecyclerView tertiaryList;

   public ListPanelsBinding(DataBindingComponent bindingComponent, View root, View topPanel, View bottomPanel, LinearLayout footerLayout, RecyclerView primaryList, RecyclerView secondaryList, RecyclerView tertiaryList) {
      super((Object)bindingComponent, root, 0);
      this.topPanel = topPanel;
      this.bottomPanel = bottomPanel;
      this.footerLayout = footerLayout;
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
      this.tertiaryList = tertiaryList;
   }
}
