/* Stand-in for the device's ARCore session (ARCore's native runtime and camera can't run here): the
   Sceneform stand-in makes it where ARCore is not installed. It sees nothing by itself; each frame
   reports the image markers and planes a run has handed it (handAugmentedImage, handPlane). The
   ARCore classes' native calls are no-ops here (Robolectric instruments com.google.ar.core). */
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class StandInSession extends Session {
    private final List<AugmentedImage> images = new ArrayList<>();
    private final List<Plane> planes = new ArrayList<>();
    private long handles = 1;

    public StandInSession() {
        super();
    }

    /** From the next frame on, the camera sees the image marker of this name (fully tracked, at the origin), in place of the one before. */
    public void handAugmentedImage(String name) {
        images.clear();
        final int index = images.size();
        images.add(new AugmentedImage(handles++, null) {
            @Override public String getName() { return name; }
            @Override public int getIndex() { return index; }
            @Override public TrackingState getTrackingState() { return TrackingState.TRACKING; }
            @Override public TrackingMethod getTrackingMethod() { return TrackingMethod.FULL_TRACKING; }
            @Override public Pose getCenterPose() { return Pose.IDENTITY; }
            @Override public Anchor createAnchor(Pose pose) { return anchor(pose); }
        });
    }

    /** From the next frame on, the camera sees a horizontal plane whose centre is at this pose; hit tests hit it there. */
    public void handPlane(Pose center) {
        planes.add(new Plane() {
            @Override public Type getType() { return Type.HORIZONTAL_UPWARD_FACING; }
            @Override public Pose getCenterPose() { return center; }
            @Override public TrackingState getTrackingState() { return TrackingState.TRACKING; }
            @Override public Anchor createAnchor(Pose pose) { return anchor(pose); }
        });
    }

    private static Anchor anchor(Pose pose) {
        return new Anchor() {
            private TrackingState state = TrackingState.TRACKING;
            @Override public Pose getPose() { return pose; }
            @Override public TrackingState getTrackingState() { return state; }
            @Override public void detach() { state = TrackingState.STOPPED; }
        };
    }

    @Override public void configure(Config config) {}
    @Override public void resume() {}
    @Override public void pause() {}
    @Override public void close() {}
    @Override public Anchor createAnchor(Pose pose) { return anchor(pose); }

    @Override
    public List<CameraConfig> getSupportedCameraConfigs(CameraConfigFilter filter) {
        return Collections.singletonList(new CameraConfig() {});
    }

    @Override public void setCameraConfig(CameraConfig config) {}

    /** One frame: the camera at the origin, and what has been handed so far. */
    @Override
    public Frame update() {
        final List<AugmentedImage> seenImages = new ArrayList<>(images);
        final List<Plane> seenPlanes = new ArrayList<>(planes);
        final Camera camera = new Camera() {
            @Override public Pose getPose() { return Pose.IDENTITY; }
            @Override public TrackingState getTrackingState() { return TrackingState.TRACKING; }
        };
        return new Frame() {
            @Override public Camera getCamera() { return camera; }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> type) {
                List<T> out = new ArrayList<>();
                for (Trackable t : seenImages) if (type.isInstance(t)) out.add((T) t);
                for (Trackable t : seenPlanes) if (type.isInstance(t)) out.add((T) t);
                return out;
            }

            @Override
            public List<HitResult> hitTest(float x, float y) {
                List<HitResult> hits = new ArrayList<>();
                for (final Plane plane : seenPlanes) {
                    hits.add(new HitResult() {
                        @Override public Trackable getTrackable() { return plane; }
                        @Override public Pose getHitPose() { return plane.getCenterPose(); }
                        @Override public float getDistance() { return 1f; }
                        @Override public Anchor createAnchor() { return plane.createAnchor(plane.getCenterPose()); }
                    });
                }
                return hits;
            }
        };
    }
}
