/*
 * Draws a source bitmap, scaled to fit and centred, over a background drawable on a new ARGB_8888
 * bitmap of the requested size. When backColor is given, it tints the background first.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.RectF
import androidx.core.content.ContextCompat

/**
 * Fits a loaded ticket image into the view's size on top of a background drawable (tinted with
 * the concert colour when one is given).
 */
class CropTransformation {

    fun transform(
        src: Bitmap,
        backgroundResId: Int,
        scaleType: ScaleType,
        width: Int,
        height: Int,
        context: Context,
        backColor: Int?
    ): Bitmap {
        // A width or height of zero or less falls back to the source's own dimension.
        val outWidth = if (width > 0) width else src.width
        val outHeight = if (height > 0) height else src.height
        val result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        // mutate keeps the colour filter off other users of the same drawable. If getDrawable
        // returns null, no background is drawn and the area stays transparent.
        ContextCompat.getDrawable(context, backgroundResId)?.mutate()?.let { background ->
            if (backColor != null) {
                background.setColorFilter(backColor, PorterDuff.Mode.SRC_IN)
            }
            background.setBounds(0, 0, outWidth, outHeight)
            background.draw(canvas)
        }

        val dst = when (scaleType) {
            ScaleType.FIT_CENTER -> {
                // Example: a 200x100 source in a 300x300 output gives scale 1.5, a 300x150 image
                // and the rect (0, 75, 300, 225).
                val scale = minOf(outWidth.toFloat() / src.width, outHeight.toFloat() / src.height)
                val w = src.width * scale
                val h = src.height * scale
                RectF((outWidth - w) / 2f, (outHeight - h) / 2f, (outWidth + w) / 2f, (outHeight + h) / 2f)
            }
        }
        canvas.drawBitmap(src, null, dst, null)
        return result
    }

    companion object {
        enum class ScaleType {
            FIT_CENTER
        }
    }
}
