package studio.gallatec.kudanar.config

/**
 * Fixed values of the AR library: debug logging and the CMS API versions.
 */
object Constant {
    @JvmField
    var DEBUG = false

    const val MARKER_API_VERSION = "v1"
    const val MARKERLESS_API_VERSION = "v1"
}
