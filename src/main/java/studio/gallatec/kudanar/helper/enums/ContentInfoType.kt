/*
 * Lists five content kinds (None, Model, Url, Stamp, Movie) with no attached values.
 */
package studio.gallatec.kudanar.helper.enums

enum class ContentInfoType {
    None,
    Model,
    Url,
    Stamp,
    Movie
}
