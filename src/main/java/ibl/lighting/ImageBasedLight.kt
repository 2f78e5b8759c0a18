/*
 * Wraps a Filament IndirectLight that buildLight assembles from an optional reflection texture,
 * spherical-harmonic irradiance and an intensity, and destroys the textures it holds when the
 * light is destroyed. The prefiltered specular path goes through the shared prefilter holder on
 * Filament, so the first prefiltered light to be built also creates that context and filter.
 */
package ibl.lighting

import com.google.android.filament.IndirectLight
import com.google.android.filament.Texture
import render.Filament

/**
 * Wrapper around Filament [IndirectLight] (image based lighting) with optional prefiltering.
 */
class ImageBasedLight(
    reflectionEquirect: Texture? = null,
    irradianceSh3BandGrayRgbTriplet: FloatArray? = null,
    intensityFactor: Float? = null,
    usePrefilteredSpecular: Boolean = true
) : IndirectLightBase<IndirectLight>(
    irradianceSh3BandGrayRgbTriplet,
    buildLight(
        reflectionEquirect,
        irradianceSh3BandGrayRgbTriplet,
        intensityFactor,
        usePrefilteredSpecular
    ),
    null
) {

    var reflectionsTexture: Texture? =
        reflectionEquirect
    var irradianceTexture: Texture? = null
    internal var ownsReflections: Boolean = false

    override fun destroy() {
        super.destroy()
        // This is read before reflectionsTexture is cleared below. When both fields hold the same
        // texture, it is destroyed at most once, through the reflections branch, and only if
        // ownsReflections is set.
        val sharedReflectionsAndIrradiance = reflectionsTexture == irradianceTexture
        if (ownsReflections) {
            reflectionsTexture?.let { Filament.engine.destroyTexture(it) }
            reflectionsTexture = null
        }

        if (!sharedReflectionsAndIrradiance) {
            irradianceTexture?.let { Filament.engine.destroyTexture(it) }
        }
        irradianceTexture = null
    }

    companion object {
        private fun buildLight(
            reflectionEquirect: Texture?,
            irradianceSh3BandGrayRgbTriplet: FloatArray?,
            intensityFactor: Float?,
            usePrefilteredSpecular: Boolean
        ): IndirectLight {
            val builder = IndirectLight.Builder()

            if (reflectionEquirect != null) {
                val texture = if (usePrefilteredSpecular) {
                    // The specular filter's output texture is used as the reflections in place of
                    // the input texture.
                    val value = Filament.iblPrefilterLazy.value
                    value.specularFilterLazy.value.run(reflectionEquirect)
                } else {
                    reflectionEquirect
                }
                builder.reflections(texture)
            }
            irradianceSh3BandGrayRgbTriplet?.let {
                // Three spherical-harmonic bands, which Filament reads as 9 RGB coefficients, so
                // the array must hold 27 floats.
                builder.irradiance(3, irradianceSh3BandGrayRgbTriplet)
            }

            intensityFactor?.let {
                builder.intensity(intensityFactor)
            }

            return builder.build(Filament.engine)
        }
    }
}
