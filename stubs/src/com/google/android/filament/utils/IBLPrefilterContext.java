/* Stand-in for Filament (com.google.android.filament), which is not served: only the members this app calls, no rendering. */
package com.google.android.filament.utils;

import com.google.android.filament.Engine;
import com.google.android.filament.Texture;

public class IBLPrefilterContext {
    private final Engine engine;

    public IBLPrefilterContext(Engine engine) {
        this.engine = engine;
    }

    public static class EquirectangularToCubemap {
        public EquirectangularToCubemap(IBLPrefilterContext context) {
        }

        public Texture run(Texture equirect) {
            return new Texture();
        }
    }

    public static class SpecularFilter {
        public SpecularFilter(IBLPrefilterContext context) {
        }

        public Texture run(Texture skybox) {
            return new Texture();
        }
    }
}
