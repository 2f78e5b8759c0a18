/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform;

import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Matrix;
import com.google.ar.sceneform.math.Vector3;

/** The scene's camera; with no rendering its rays start at its world position and look ahead. */
public class Camera extends Node {
    private final Matrix viewMatrix = new Matrix();

    public Ray screenPointToRay(float x, float y) {
        return new Ray(getWorldPosition(), Vector3.forward());
    }

    public Matrix getViewMatrix() {
        return viewMatrix;
    }
}
