/*
 * Lists four marker modes, None, Scan, ShowContent and ShowPreviewImage, with no values.
 */
package studio.gallatec.kudanar.helper.enums

enum class MarkerMode {
    None,
    Scan,
    ShowContent,
    ShowPreviewImage,
}
