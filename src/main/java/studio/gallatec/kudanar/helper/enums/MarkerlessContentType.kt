/*
 * Maps two markerless content kinds to strings equal to their names.
 */
package studio.gallatec.kudanar.helper.enums

enum class MarkerlessContentType(val value: String) {
    movie("movie"),
    stamp("stamp"),
}
