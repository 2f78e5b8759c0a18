/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform;

import com.google.ar.sceneform.collision.CollisionShape;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.RenderableInstance;

/** A scene node: parent, transform and renderable. Transforms are kept, not composed. */
public class Node extends NodeParent {
    private NodeParent parent;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private Vector3 localScale = Vector3.one();
    private Vector3 worldPosition = new Vector3();
    private Quaternion worldRotation = new Quaternion();
    private Vector3 worldScale = Vector3.one();
    private RenderableInstance renderableInstance;
    private CollisionShape collisionShape;
    private boolean enabled = true;
    private String name = "Node";

    public void setParent(NodeParent parent) {
        if (this.parent != null) this.parent.detach(this);
        this.parent = parent;
        if (parent != null) parent.attach(this);
    }

    public final Node getParent() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public final Scene getScene() {
        NodeParent p = parent;
        while (p instanceof Node) p = ((Node) p).parent;
        return p instanceof Scene ? (Scene) p : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /**
     * In this stub only the flag is stored, whereas Sceneform also activates or deactivates the
     * node and its children as the flag changes.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
    }

    public final Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = new Quaternion(rotation);
    }

    public final Quaternion getLocalRotation() {
        return new Quaternion(localRotation);
    }

    public void setLocalScale(Vector3 scale) {
        localScale = new Vector3(scale);
    }

    public final Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    /**
     * Only the world field changes in this stub and the local position stays as it was, whereas
     * Sceneform converts a new world position into the local position under the parent. The same
     * holds for the other world and local setters.
     */
    public void setWorldPosition(Vector3 position) {
        worldPosition = new Vector3(position);
    }

    public final Vector3 getWorldPosition() {
        return new Vector3(worldPosition);
    }

    public void setWorldRotation(Quaternion rotation) {
        worldRotation = new Quaternion(rotation);
    }

    public final Quaternion getWorldRotation() {
        return new Quaternion(worldRotation);
    }

    public void setWorldScale(Vector3 scale) {
        worldScale = new Vector3(scale);
    }

    public final Vector3 getWorldScale() {
        return new Vector3(worldScale);
    }

    public RenderableInstance setRenderable(Renderable renderable) {
        renderableInstance = renderable == null ? null : new RenderableInstance(this, renderable);
        return renderableInstance;
    }

    public Renderable getRenderable() {
        return renderableInstance == null ? null : renderableInstance.getRenderable();
    }

    public RenderableInstance getRenderableInstance() {
        return renderableInstance;
    }

    public void setCollisionShape(CollisionShape collisionShape) {
        this.collisionShape = collisionShape;
    }

    public CollisionShape getCollisionShape() {
        return collisionShape;
    }
}
