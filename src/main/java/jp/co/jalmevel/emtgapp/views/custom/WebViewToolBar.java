/*
 * Inflates the web toolbar layout into this frame layout through data binding at construction, and
 * keeps the resulting binding, which both the field and the getter return.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageRelativeGridBaseBinding;

import jp.co.jalmevel.emtgapp.R;

public class WebViewToolBar extends FrameLayout {

    public final ImageRelativeGridBaseBinding binding;

    public WebViewToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_web_fragment_tool_bar, this, true, null);
    }

    public ImageRelativeGridBaseBinding getViewWebFragmentToolBar() {
        return binding;
    }

}
