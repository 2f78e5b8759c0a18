package studio.gallatec.kudanar.helper.enums

/**
 * value names the kind in download bookkeeping; id is the kind sent with the usage tracking.
 */
enum class MarkerType(val value: String, val id: Int) {
    marker("marker", 1),
    markerless("markerless", 2),
}
