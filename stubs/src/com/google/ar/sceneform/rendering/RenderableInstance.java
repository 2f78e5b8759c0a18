/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.rendering;

import java.util.ArrayList;

/**
 * Only lists materials per primitive; unlike Sceneform, it binds none to a rendered entity and
 * never uses node.
 */
public class RenderableInstance {
    private final Object node;
    private final Renderable renderable;
    private final ArrayList<Material> materials = new ArrayList<>();

    public RenderableInstance(Object node, Renderable renderable) {
        this.node = node;
        this.renderable = renderable;
        materials.addAll(renderable.materials);
        if (materials.isEmpty()) materials.add(new Material());
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setMaterial(Material material) {
        setMaterial(0, material);
    }

    public void setMaterial(int primitiveIndex, Material material) {
        if (material == null) return;
        while (materials.size() <= primitiveIndex) materials.add(new Material());
        materials.set(primitiveIndex, material);
    }

    public Material getMaterial() {
        return getMaterial(0);
    }

    public Material getMaterial(int index) {
        return index < materials.size() ? materials.get(index) : null;
    }
}
