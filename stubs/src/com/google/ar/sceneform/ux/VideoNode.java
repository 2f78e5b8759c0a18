/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.ux;

/** A transformable node that carries a video. */
public class VideoNode extends TransformableNode {
    public VideoNode(TransformationSystem transformationSystem) {
        super(transformationSystem);
    }
}
