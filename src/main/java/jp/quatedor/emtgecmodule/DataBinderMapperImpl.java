package jp.quatedor.emtgecmodule;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.quatedor.emtgecmodule.databinding.EcModuleViewCustomToolBarBinding;

/**
 * Data binding mapper of the shop module: the layouts that DataBindingUtil inflates
 * (CustomToolBar). The module's other bindings are made through their own bind/inflate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.ec_module_view_custom_tool_bar) {
            return EcModuleViewCustomToolBarBinding.bind(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
