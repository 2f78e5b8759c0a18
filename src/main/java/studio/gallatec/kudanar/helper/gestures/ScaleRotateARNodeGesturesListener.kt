package studio.gallatec.kudanar.helper.gestures

/**
 * Gestures on the markerless content: tap, pinch scale and horizontal drag rotation.
 */
interface ScaleRotateARNodeGesturesListener {
    fun onClickAR(): Boolean
    fun onScaleAR(scaleFactor: Float): Boolean
    fun onRotateAR(distanceX: Float): Boolean
}
