/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.rendering;

import java.util.ArrayList;

public class Renderable {
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;
    final ArrayList<Material> materials = new ArrayList<>();

    public void setShadowCaster(boolean castsShadows) {
        shadowCaster = castsShadows;
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowReceiver(boolean receivesShadows) {
        shadowReceiver = receivesShadows;
    }

    public boolean isShadowReceiver() {
        return shadowReceiver;
    }

    public Material getMaterial() {
        return materials.isEmpty() ? null : materials.get(0);
    }
}
