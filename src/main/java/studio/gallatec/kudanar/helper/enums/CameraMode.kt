/*
 * Pairs each camera facing with an integer code, Back 0 and Front 1.
 */
package studio.gallatec.kudanar.helper.enums

enum class CameraMode(val value: Int) {
    Back(0),
    Front(1),
}
