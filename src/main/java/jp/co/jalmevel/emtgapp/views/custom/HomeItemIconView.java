/*
 * Shows one icon as the view's background, picked by an integer code that comes from the icon XML
 * attribute or from setIconType. Both routes go through setIcon, which maps each code to a
 * drawable. setFCHomeIcon maps codes 1 to 8 to a second set of drawables in the same way.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import jp.co.jalmevel.emtgapp.R;

public class HomeItemIconView extends View {

    public HomeItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeItemIconView, 0, 0);
        // The icon code is attribute index 0, and it is 0 when the attribute is not set.
        int attribute_icon = array.getInt(0, 0);
        array.recycle();

        this.setIcon(attribute_icon);

    }

    private void setFCHomeIcon(int value) {

        // Codes outside 1 to 8 leave resources at 0, and setBackgroundResource(0) removes any
        // background.
        int resources = 0;
        switch (value) {
            case 1:
                resources = R.drawable.fc_home_item_icon_news;
                break;
            case 2:
                resources = R.drawable.fc_home_item_icon_media;
                break;
            case 3:
                resources = R.drawable.fc_home_item_icon_live;
                break;
            case 4:
                resources = R.drawable.fc_home_item_icon_blog;
                break;
            case 5:
                resources = R.drawable.fc_home_item_icon_photo;
                break;
            case 6:
                resources = R.drawable.fc_home_item_icon_qa;
                break;
            case 7:
                resources = R.drawable.fc_home_item_icon_yontube;
                break;
            case 8:
                resources = R.drawable.fc_home_item_icon_radio;
                break;
        }

        this.setBackgroundResource(resources);
    }

    private void setIcon(int value) {

        // Codes 1 to 9 each pick one drawable. Zero, negative codes and codes above 9 keep 0,
        // which leaves the view with no background, so code 5 shows the settings icon and code 10
        // clears the icon.
        int resources = 0;
        switch (value) {
            case 1:
                resources = R.drawable.emtg_home_event_icon;
                break;
            case 2:
                resources = R.drawable.emtg_home_present_icon;
                break;
            case 3:
                resources = R.drawable.emtg_home_ml_icon;
                break;
            case 4:
                resources = R.drawable.emtg_home_information_icon;
                break;
            case 5:
                resources = R.drawable.emtg_home_setting_icon;
                break;
            case 6:
                resources = R.drawable.emtg_home_logout_icon;
                break;
            case 7:
                resources = R.drawable.emtg_home_ar_icon;
                break;
            case 8:
                resources = R.drawable.emtg_home_imex_icon;
                break;
            case 9:
                resources = R.drawable.emtg_home_eat_icon;
                break;
        }

        this.setBackgroundResource(resources);
    }

    /**
     * Can be called after inflation to change the icon, and the new background replaces the old
     * one.
     */
    public void setIconType(int value) {
        this.setIcon(value);
    }

}
