/*
 * Builds the Filament IBL prefilter context and its specular filter only on first use. Reading the
 * filter forces the context to be created first, and both are then reused for the holder's life.
 */
package ibl.lighting

import com.google.android.filament.Engine
import com.google.android.filament.utils.IBLPrefilterContext

class IblPrefilterHolder(engine: Engine) {
    val contextLazy: Lazy<IBLPrefilterContext> =
        lazy {
            IBLPrefilterContext(engine)
        }

    init {
        // The equirectangular converter is set up lazily but not kept.
        lazy {
            IBLPrefilterContext.EquirectangularToCubemap(contextLazy.value)
        }
    }

    val specularFilterLazy: Lazy<IBLPrefilterContext.SpecularFilter> =
        lazy {
            IBLPrefilterContext.SpecularFilter(
                contextLazy.value
            )
        }
}
