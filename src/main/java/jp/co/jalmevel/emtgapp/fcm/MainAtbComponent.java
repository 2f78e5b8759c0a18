package jp.co.jalmevel.emtgapp.fcm;

import android.widget.ImageView;

/**
 * Holds the bottom bar of the main screen, so that an incoming push can light its notice badge.
 */
public final class MainAtbComponent {
    private final BottomBar bottomBar;

    public MainAtbComponent(ImageView badge) {
        this.bottomBar = new BottomBar(badge);
    }

    public BottomBar getBottomBar() {
        return bottomBar;
    }

    public static final class BottomBar {
        private final ImageView imageView;

        BottomBar(ImageView imageView) {
            this.imageView = imageView;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
