/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.rendering;

import com.google.android.filament.Engine;

public class EngineInstance {
    private static IEngine engine;

    public static IEngine getEngine() {
        if (engine == null) {
            final Engine filamentEngine = Engine.create();
            engine = () -> filamentEngine;
        }
        return engine;
    }
}
