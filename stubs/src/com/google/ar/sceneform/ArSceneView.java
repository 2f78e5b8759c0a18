/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.sceneform.rendering.PlaneRenderer;

/** The AR scene view. It holds the ARCore session the fragment made, if any; it renders nothing. */
public class ArSceneView extends SceneView {
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private Session session;
    private Frame currentFrame;

    public ArSceneView(Context context) {
        super(context);
    }

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public Frame getArFrame() {
        return currentFrame;
    }

    /** Takes one frame from the session (when there is one) and runs the scene's update. */
    public boolean onBeginFrame(long frameTimeNanos) {
        if (session == null) return false;
        try {
            currentFrame = session.update();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    @Override
    public void destroy() {
        super.destroy();
        session = null;
        currentFrame = null;
    }
}
