/*
 * Maps three marker content kinds to strings; model maps to "3dcg", not to its name.
 */
package studio.gallatec.kudanar.helper.enums

enum class MarkerContentType(val value: String) {
    model("3dcg"),
    stamp("stamp"),
    url("url"),
}
