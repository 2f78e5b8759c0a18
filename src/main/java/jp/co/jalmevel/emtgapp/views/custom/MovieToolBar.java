/*
 * Inflates the movie toolbar layout into this frame layout through data binding at construction,
 * and exposes the resulting binding both as a field and through the getter.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageLinearBindingBase;

import jp.co.jalmevel.emtgapp.R;

public class MovieToolBar extends FrameLayout {

    public final ImageLinearBindingBase binding;

    public MovieToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_movie_fragment_tool_bar, this, true, null);
    }

    public ImageLinearBindingBase getViewMovieToolBar() {
        return binding;
    }

}
