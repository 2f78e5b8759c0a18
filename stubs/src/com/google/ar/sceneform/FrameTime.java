/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform;

public class FrameTime {
    private long lastNanoTime;
    private long deltaNanoseconds;

    public void update(long frameTimeNanos) {
        deltaNanoseconds = lastNanoTime == 0 ? 0 : frameTimeNanos - lastNanoTime;
        lastNanoTime = frameTimeNanos;
    }

    public float getDeltaSeconds() {
        return deltaNanoseconds / 1e9f;
    }

    public long getStartTime(java.util.concurrent.TimeUnit unit) {
        return unit.convert(lastNanoTime, java.util.concurrent.TimeUnit.NANOSECONDS);
    }
}
