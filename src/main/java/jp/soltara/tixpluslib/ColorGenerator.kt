package jp.soltara.tixpluslib

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * Colours drawn on the project's background colour.
 */
object ColorGenerator {
    /**
     * A shade of [backgroundColor] that stands out on it: darker on a light background, lighter on
     * a dark one.
     */
    fun generate(backgroundColor: Int): Int {
        val towards = if (ColorUtils.calculateLuminance(backgroundColor) > 0.5) Color.BLACK else Color.WHITE
        return ColorUtils.blendARGB(backgroundColor, towards, 0.3f)
    }
}
