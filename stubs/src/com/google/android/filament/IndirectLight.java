/* Stand-in for Filament (com.google.android.filament), which is not served: only the members this app calls, no rendering. */
package com.google.android.filament;

/**
 * Renders nothing: build ignores the engine and returns the builder's one object each call,
 * whereas Filament creates a new light.
 */
public class IndirectLight {
    private Texture reflections;
    private float[] irradiance;
    private float intensity = 30000f;

    public Texture getReflectionsTexture() {
        return reflections;
    }

    public float getIntensity() {
        return intensity;
    }

    public static class Builder {
        private final IndirectLight light = new IndirectLight();

        public Builder reflections(Texture cubemap) {
            light.reflections = cubemap;
            return this;
        }

        public Builder irradiance(int bands, float[] sh) {
            light.irradiance = sh;
            return this;
        }

        public Builder intensity(float envIntensity) {
            light.intensity = envIntensity;
            return this;
        }

        public IndirectLight build(Engine engine) {
            return light;
        }
    }
}
