/*
 * Gives a view a rounded-rectangle outline that is inset 2dp on every side, with a 10dp corner
 * radius, sized from the view's current width and height.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class ClipOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // At density 3 the inset is 6px, so a 300x200px view gets the rect (6, 6, 294, 194) and a
        // 30px radius. toInt truncates any fractional pixel.
        val offset = dp2Px(2f, view.context).toInt()

        outline.setRoundRect(
            offset,
            offset,
            (view.width - offset),
            (view.height - offset),
            dp2Px(10f, view.context)
        )
    }

    private fun dp2Px(dp: Float, context: Context): Float {
        return dp * context.resources.displayMetrics.density
    }
}
