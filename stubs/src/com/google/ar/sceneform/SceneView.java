/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SceneView extends SurfaceView {
    public enum FrameRate {
        FULL(1),
        HALF(2),
        THIRD(3);

        private final int factor;

        FrameRate(int factor) {
            this.factor = factor;
        }

        public int factor() {
            return factor;
        }
    }

    private final Scene scene = new Scene(this);
    private FrameRate frameRate = FrameRate.FULL;

    public SceneView(Context context) {
        super(context);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Scene getScene() {
        return scene;
    }

    public void setFrameRateFactor(FrameRate frameRate) {
        this.frameRate = frameRate;
    }

    public FrameRate getFrameRateFactor() {
        return frameRate;
    }

    /**
     * This stub's destroy() releases nothing, whereas Sceneform's destroy() frees the view's
     * renderer and its resources.
     */
    public void destroy() {
    }
}
