/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.collision;

import com.google.ar.sceneform.math.Vector3;

public class Ray {
    private final Vector3 origin = new Vector3();
    private final Vector3 direction = new Vector3(0f, 0f, -1f);

    public Ray() {
    }

    public Ray(Vector3 origin, Vector3 direction) {
        this.origin.set(origin);
        this.direction.set(direction.normalized());
    }

    public Vector3 getOrigin() {
        return new Vector3(origin);
    }

    public Vector3 getDirection() {
        return new Vector3(direction);
    }

    public Vector3 getPoint(float distance) {
        return Vector3.add(origin, direction.scaled(distance));
    }
}
