/*
 * setScrollY(Drawable) shows the top of a tall image under center-crop by scrolling it, and leaves
 * wide images centered. It uses the view's current size, so it only works once the view has been
 * laid out.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollY(Drawable drawable) {
        float imgWidth = drawable.getIntrinsicWidth();
        float imgHeight = drawable.getIntrinsicHeight();

        float scaleWidth = (this.getWidth() / imgWidth);
        float scaleHeight = (this.getHeight() / imgHeight);

        this.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (imgHeight > imgWidth) {
            //縦長画像
            if (scaleWidth > scaleHeight) {
                // Center-crop uses the larger scale. For a 300x300 view and a 100x200 image, the
                // scales are 3 and 1.5, so the scroll is (300-600)/2 = -150.
                this.setScrollY((int) ((this.getHeight() - (imgHeight * scaleWidth)) / 2));
            } else {
                this.setScrollY((int) ((this.getHeight() - (imgHeight * scaleHeight)) / 2));
            }
        } else {
            //横長画像
            this.setScrollY(0);
        }
    }

}
