package studio.gallatec.kudanar.helper.interfaces;

import com.google.ar.core.Anchor;

/**
 * Markerless placement: the anchor found in front of the camera.
 */
public interface ArCoreMarkerlessListener {
    void onHitMarkerlessNode(Anchor anchor);
}
