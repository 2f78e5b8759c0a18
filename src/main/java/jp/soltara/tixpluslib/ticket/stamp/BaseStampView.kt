package jp.soltara.tixpluslib.ticket.stamp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.ticket.BaseViewModel
import kotlin.math.abs
import kotlin.math.hypot

/**
 * The area a physical stamp is pressed on. The stamp touches the screen with its pins at the
 * ticket's stamp coordinates; when the touch points make the same shape (the distances between
 * them match the coordinates' distances), the ticket counts as stamped and the listener is told.
 * The ticket page, the stamp check sheet and the vaccine unlock sheet use it.
 */
open class BaseStampView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** What a stamping screen does when its ticket is stamped. */
    interface StampedListener {
        fun onStamped(isManual: Boolean)
        fun setStampImage(isStamped: Boolean)
        fun setStampVisibility(visibility: Boolean)
    }

    private var stampImage: ImageView? = null
    private var stampedListener: StampedListener? = null
    private var coordinates: List<StampCoordinate> = emptyList()
    private var viewModel: BaseViewModel? = null
    private var tkid = 0
    private var position = 0

    fun setStampImageSetting(imageView: ImageView) {
        stampImage = imageView
    }

    fun setStampedListener(listener: StampedListener) {
        stampedListener = listener
    }

    fun setStamp(stampCoordinates: List<StampCoordinate>?) {
        coordinates = stampCoordinates.orEmpty().filter { it.coordinate_x != null && it.coordinate_y != null }
    }

    fun setViewModel(viewModel: BaseViewModel) {
        this.viewModel = viewModel
    }

    fun setTkid(tkid: Int) {
        this.tkid = tkid
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (coordinates.size < 2) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount == coordinates.size && matchesStamp(event)) {
                    onStampDetected()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** A ticket already stamped is not stamped again. */
    private fun onStampDetected() {
        val model = viewModel ?: return
        if (model.isStamped(tkid)) return
        stampedListener?.setStampImage(true)
        stampedListener?.setStampVisibility(true)
        stampedListener?.onStamped(false)
    }

    /**
     * Compares the sorted distances between the touch points with the sorted distances between
     * the stamp's coordinates (in dp), allowing [TOLERANCE] of difference each.
     */
    private fun matchesStamp(event: MotionEvent): Boolean {
        val density = resources.displayMetrics.density
        val touched = (0 until event.pointerCount).map { Pair(event.getX(it) / density, event.getY(it) / density) }
        val expected = coordinates.map { Pair(it.coordinate_x!!.toFloat(), it.coordinate_y!!.toFloat()) }
        val touchedDistances = distances(touched)
        val expectedDistances = distances(expected)
        if (touchedDistances.size != expectedDistances.size) return false
        return touchedDistances.zip(expectedDistances).all { (a, b) -> abs(a - b) <= b * TOLERANCE }
    }

    private fun distances(points: List<Pair<Float, Float>>): List<Float> {
        val result = mutableListOf<Float>()
        for (i in points.indices) for (j in i + 1 until points.size) {
            result.add(hypot(points[i].first - points[j].first, points[i].second - points[j].second))
        }
        return result.sorted()
    }

    companion object {
        private const val TOLERANCE = 0.15f
    }
}
