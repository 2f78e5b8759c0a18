/*
 * Loads an image URL into an ImageView through WrapGlide with a fallback error image, a seven-day
 * signature and no Glide transformation, and also passes the loaded drawable to a
 * TopCropImageView.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public final class ImageLoader {

    public static void load(ImageView imageView, String url, int errorResId) {
        int error = errorResId;
        // Zero means no error image was given. Before layout both sizes read 0, so an unmeasured
        // view gets the square image.
        if (errorResId == 0) {
            // 未指定の場合はViewの縦横比に合わせた画像を使う
            error = imageView.getWidth() == imageView.getHeight() ? R.drawable.background_image_error_square : R.drawable.background_image_error_rectangle;
        }

        WrapGlide wrapGlide = new WrapGlide(imageView.getContext());
        // Creates requestBuilder, so it must come before every requestBuilder call below.
        wrapGlide.loadUrl(url, null);
        wrapGlide.requestBuilder.error(error);

        // 読み込んだ画像をTopCropImageViewに渡す
        wrapGlide.requestBuilder.addListener(new ReadyListenerAdapter(factor -> {
            if (imageView instanceof TopCropImageView && factor instanceof Drawable) {
                ((TopCropImageView)imageView).setScrollY((Drawable)factor);
            }
        }));
        // Must run before loadInto, which reads the signature. The key rolls over every 7 days
        // from the stored base time.
        wrapGlide.updateSignature(WrapGlide.CacheDuration.DAY_7);
        wrapGlide.requestBuilder.dontTransform();
        wrapGlide.loadInto(imageView);
    }
}
