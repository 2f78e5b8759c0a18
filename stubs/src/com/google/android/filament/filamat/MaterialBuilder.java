/* Stand-in for Filament (com.google.android.filament), which is not served: only the members this app calls, no rendering. */
package com.google.android.filament.filamat;

import com.google.android.filament.Engine;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Collects the material settings; build() packs the shader text, as no compiler runs here. */
public class MaterialBuilder {
    public enum Platform { DESKTOP, MOBILE, ALL }
    public enum VertexAttribute { POSITION, TANGENTS, COLOR, UV0, UV1, BONE_INDICES, BONE_WEIGHTS }
    public enum Shading { UNLIT, LIT, SUBSURFACE, CLOTH, SPECULAR_GLOSSINESS }
    public enum SpecularAmbientOcclusion { NONE, SIMPLE, BENT_NORMALS }
    public enum BlendingMode { OPAQUE, TRANSPARENT, ADD, MASKED, FADE, MULTIPLY, SCREEN }
    public enum SamplerType { SAMPLER_2D, SAMPLER_2D_ARRAY, SAMPLER_CUBEMAP, SAMPLER_EXTERNAL, SAMPLER_3D }
    public enum SamplerFormat { INT, UINT, FLOAT, SHADOW }
    public enum ParameterPrecision { LOW, MEDIUM, HIGH, DEFAULT }
    public enum Optimization { NONE, PREPROCESSOR, SIZE, PERFORMANCE }

    private static boolean initialized;
    private String name = "";
    private String material = "";

    public static void init() {
        initialized = true;
    }

    public static void shutdown() {
        initialized = false;
    }

    public MaterialBuilder platform(Platform platform) {
        return this;
    }

    public MaterialBuilder name(String name) {
        this.name = name;
        return this;
    }

    public MaterialBuilder require(VertexAttribute attribute) {
        return this;
    }

    /**
     * Ignores its argument in this stub, as do all settings except name and material; filamat
     * records each in the compiled material.
     */
    public MaterialBuilder shading(Shading shading) {
        return this;
    }

    public MaterialBuilder specularAmbientOcclusion(SpecularAmbientOcclusion ao) {
        return this;
    }

    public MaterialBuilder doubleSided(boolean doubleSided) {
        return this;
    }

    public MaterialBuilder blending(BlendingMode mode) {
        return this;
    }

    public MaterialBuilder postLightingBlending(BlendingMode mode) {
        return this;
    }

    public MaterialBuilder samplerParameter(SamplerType type, SamplerFormat format,
            ParameterPrecision precision, String name) {
        return this;
    }

    public MaterialBuilder optimization(Optimization optimization) {
        return this;
    }

    public MaterialBuilder material(String code) {
        this.material = code;
        return this;
    }

    /**
     * Compiles nothing: the buffer holds only the name and shader text, and isValid reflects only
     * whether init ran, not whether the material would compile.
     */
    public MaterialPackage build(Engine engine) {
        byte[] bytes = (name + "\n" + material).getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        return new MaterialPackage(buffer, initialized);
    }
}
