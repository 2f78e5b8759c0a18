/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.rendering;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** A surface that a MediaPlayer draws into; nothing shows it. */
public class ExternalTexture {
    private final SurfaceTexture surfaceTexture;
    private final Surface surface;

    public ExternalTexture() {
        surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.detachFromGLContext();
        surface = new Surface(surfaceTexture);
    }

    public Surface getSurface() {
        return surface;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }
}
