/* Stand-in for Sceneform (maintained fork, com.google.ar.sceneform), which is not served: only the members this app calls, no rendering. */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Uri source;
        private boolean filamentGltf;

        public Builder setSource(Context context, Uri sourceUri) {
            this.source = sourceUri;
            return this;
        }

        public Builder setIsFilamentGltf(boolean isFilamentGltf) {
            this.filamentGltf = isFilamentGltf;
            return this;
        }

        /** No model is read or drawn here; the future gives an empty renderable. */
        public CompletableFuture<ModelRenderable> build() {
            return CompletableFuture.completedFuture(new ModelRenderable());
        }
    }
}
