/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.math;

public class Matrix {
    public float[] data = new float[16];

    public Matrix() {
        data[0] = data[5] = data[10] = data[15] = 1f;
    }
}
