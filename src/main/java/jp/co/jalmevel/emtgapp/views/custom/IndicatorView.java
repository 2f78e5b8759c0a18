/*
 * A row of page-indicator items. setIndicatorSize builds one image child per page using sizes and
 * margins read from XML in the constructor, and updateSelection gives one child the selected
 * drawable and every other child the unselected one. Drawables and dimensions are fixed at
 * construction, so setIndicatorSize must run before updateSelection has children to mark.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.jalmevel.emtgapp.R;

public class IndicatorView extends LinearLayout {

    public int count = 0;
    public final int edgeMargin;
    public final int spacing;
    public final int itemWidth;
    public final int itemHeight;
    public Drawable selectedDrawable;
    public final Drawable unselectedDrawable;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView, 0, 0);
        // Attribute indexes 2 to 5 give the dimensions, rounded to whole pixels. The edge margin
        // defaults to 0, and spacing and item size default to the app's dimension resources.
        edgeMargin = Math.round(array.getDimension(4, 0));
        spacing = Math.round(array.getDimension(5, this.getResources().getDimension(R.dimen.pager_indicator_default_space_size)));
        itemWidth = Math.round(array.getDimension(3, this.getResources().getDimension(R.dimen.pager_indicator_default_item_size)));
        itemHeight = Math.round(array.getDimension(2, this.getResources().getDimension(R.dimen.pager_indicator_default_item_size)));

        selectedDrawable = array.getDrawable(1);
        unselectedDrawable = array.getDrawable(0);
        array.recycle();

        // A solid color replaces a missing selected drawable. unselectedDrawable stays null when
        // its attribute is absent, which leaves unselected items blank.
        if (selectedDrawable == null) {
            selectedDrawable = new ColorDrawable(this.getContext().getResources().getColor(R.color.emtg_tertiary_dark));
        }
    }

    public final void updateSelection(int position) {
        // A position at or past the child count changes nothing, and a negative position matches
        // no child, so every item becomes unselected.
        if (position < this.getChildCount()) {
            for (int i = 0; i < this.getChildCount(); i++) {
                View view = this.getChildAt(i);
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    if (i == position) {
                        imageView.setImageDrawable(selectedDrawable);
                    } else {
                        imageView.setImageDrawable(unselectedDrawable);
                    }
                }
            }
        }
    }

    public void setIndicatorSize(int size) {
        this.count = size;
        final Context context = this.getContext();
        // Removing the old children first makes a second call replace the row instead of adding to
        // it.
        this.removeAllViews();

        for (int i = 0; i < this.count; i++) {
            ImageView imageView;
            if (selectedDrawable != null) {
                imageView = new ImageView(context);
            } else {
                imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.indicator_item_view, null);
            }
            LayoutParams params = new LayoutParams(itemWidth, itemHeight);
            // Each item has spacing on its right, the first item also gets the edge margin on its
            // left, and the last item gets the edge margin instead of spacing on its right. With 3
            // items, spacing 8 and edge 16, the margins are left 16 right 8, then right 8, then
            // right 16.
            params.rightMargin = spacing;
            if (i == 0) {
                params.leftMargin = edgeMargin;
            } else if (i == this.count - 1) {
                params.rightMargin = edgeMargin;
            }
            this.addView(imageView, params);
        }
    }

}
