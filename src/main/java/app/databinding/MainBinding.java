package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.jalmevel.emtgapp.R;

/**
 * Base for the MENU tab's layout (fragment_loop_view_page): the title bar (the included
 * home_header_layout) over the pager of the menu pages.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final DetailBinding titleBar;
    public final ViewPager2 viewPager;

    public MainBinding(DataBindingComponent bindingComponent, View root, DetailBinding titleBar, ViewPager2 viewPager) {
        // One local field: the included title bar's binding.
        super((Object) bindingComponent, root, 1);
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loop_view_page, root, attachToRoot, null);
    }
}
