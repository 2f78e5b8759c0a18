package studio.gallatec.kudanar.helper.interfaces;

import com.google.ar.core.AugmentedImage;

/**
 * Marker events from ARCoreViewActivity's augmented-image tracking.
 */
public interface ArCoreTrackingListener {
    void onTrackMarker(AugmentedImage image);

    void onUpdateMarker(AugmentedImage image);

    /** Returns true when the loss was handled, so the marker counts as lost. */
    boolean onLoseMarker(AugmentedImage image);

    void onDetectMarker(AugmentedImage image);
}
