/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.rendering;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

public class Material {
    private final HashMap<String, Object> parameters = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public void setExternalTexture(String name, ExternalTexture externalTexture) {
        parameters.put(name, externalTexture);
    }

    public void setFloat(String name, float x) {
        parameters.put(name, x);
    }

    public Material makeCopy() {
        Material m = new Material();
        m.parameters.putAll(parameters);
        return m;
    }

    public static final class Builder {
        private ByteBuffer source;

        public Builder setSource(ByteBuffer materialBuffer) {
            this.source = materialBuffer;
            return this;
        }

        /**
         * The source buffer is never read. The future is already complete with a Material that has
         * no shader, whereas Sceneform builds the material from the buffer.
         */
        public CompletableFuture<Material> build() {
            return CompletableFuture.completedFuture(new Material());
        }
    }
}
