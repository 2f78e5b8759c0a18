/*
 * Chooses between two fonts each time the text is set and, when enabled, shrinks its own text so
 * it fits the size it is measured at. getSelfAttribute reads the size bounds and, with shrinking
 * on, stores a copy of the paint at the maximum size in defaultPaint. onAttachedToWindow restores
 * the view's paint from that copy, and onMeasure starts each size search from it on testPaint,
 * then applies the chosen pixel size and replaces the measured dimension. selectFont keeps
 * defaultPaint's typeface matched to the chosen font so the search measures with the right face.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MarginLayoutParamsCompat
import java.util.regex.Pattern
import jp.soltara.tixpluslib.R
import kotlin.math.max

/*
    英数字のみのテキストはRoboto、それ以外はNoto Sansで表示する。
    autoSizeTextSelfが有効な場合、autoSizeMaxTextSizeSelfから1ずつ文字サイズを小さくし、
    指定の幅・高さ・最大行数に収まるサイズを探す。収まらない場合はmaxLinesとellipsizeを指定してレイアウトする。
    MeasureSpecのサイズが0の方向は、paddingとmarginを加えた大きさで測定する。
*/

class TextViewWrap : AppCompatTextView {
    /**
     * Placed inside a regex character class as letters, digits, '.', ':' and space. '12:30'
     * matches, while 'A-1' does not because '-' is outside the class.
     */
    private val alphabetFontTarget = "a-zA-Z0-9.: "
    /**
     * Scratch paint for the size search, so the view's own paint is not changed until a size is
     * chosen.
     */
    private val testPaint = TextPaint()

    private var autoSizeTextSelf = false
    private var autoSizeMinTextSizeSelf = 0.0f
    private var autoSizeMaxTextSizeSelf = 0.0f
    /**
     * Set only when autoSizeTextSelf is on, and onMeasure reads it only under that flag.
     */
    private var defaultPaint: TextPaint? = null

    constructor(context: Context) : super(context) {
        getSelfAttribute(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getSelfAttribute(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        getSelfAttribute(attrs)
    }

    /**
     * The whole text must match and '+' needs at least one character, so empty text gets Noto
     * Sans.
     */
    private fun isAlphabetFont(str: CharSequence): Boolean{
        val regex = Pattern.compile("[${alphabetFontTarget}\r\n]+")
        return regex.matcher(str).matches()
    }

    private fun selectFont(){
        val targetText = this.text
        val font = if(isAlphabetFont(targetText!!)) R.font.roboto else R.font.noto_sans

        // A font resource that cannot be found falls back to Typeface.DEFAULT instead of throwing.
        val typeface = try { ResourcesCompat.getFont(context, font) } catch (e: Resources.NotFoundException){ Typeface.DEFAULT }

        // Carries the current bold or italic state over to the new font; a plain face takes the
        // one-argument setTypeface.
        val style = if(this.typeface != null){
            if(this.typeface.isBold && this.typeface.isItalic) Typeface.BOLD_ITALIC
            else if(this.typeface.isBold) Typeface.BOLD
            else if(this.typeface.isItalic) Typeface.ITALIC
            else null
        } else null

        if(style != null) setTypeface(typeface, style) else setTypeface(typeface)
        // The size search and the next attach start from defaultPaint, so it takes the new font.
        defaultPaint?.typeface = paint.typeface
    }

    private fun getSelfAttribute(attrs: AttributeSet? = null){
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TextViewWrap, 0, 0)
        try {
            autoSizeTextSelf = typedArray.getBoolean(R.styleable.TextViewWrap_autoSizeTextSelf, false)
            // getDimension returns pixels, and both bounds default to 8px; with equal bounds the
            // search loop never runs and onMeasure goes straight to the ellipsized layout.
            autoSizeMaxTextSizeSelf = typedArray.getDimension(R.styleable.TextViewWrap_autoSizeMaxTextSizeSelf, 8.0f)
            autoSizeMinTextSizeSelf = typedArray.getDimension(R.styleable.TextViewWrap_autoSizeMinTextSizeSelf, 8.0f)

            if(autoSizeTextSelf){
                val startPaint = TextPaint()
                startPaint.set(paint)
                startPaint.textSize = autoSizeMaxTextSizeSelf

                defaultPaint = startPaint
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Each attach resets the view's paint and size to the starting maximum, undoing the size an
     * earlier measure pass set.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if(autoSizeTextSelf){
            if(defaultPaint != null){
                paint.set(defaultPaint)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, autoSizeMaxTextSizeSelf)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if(autoSizeTextSelf) {
            var widthMeasFix = 0
            var heightMeasFix = 0

            val oWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec)
            val oHeightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec)
            var resultText: StaticLayout? = null
            var resultBoolean = false

            testPaint.set(defaultPaint)
            // The first pass tries the maximum because resultText is still null; later passes drop
            // 1px, clamped to the minimum. With max 20 and min 18 it tries 20, 19 and 18, so the
            // minimum is still tested.
            while (testPaint.textSize > autoSizeMinTextSizeSelf) {
                if (resultText != null)
                    testPaint.textSize = max(testPaint.textSize - 1.0f, autoSizeMinTextSizeSelf)

                resultText = StaticLayout.Builder.obtain(text, 0, text.length,
                    testPaint, oWidthMeasureSpec).setMaxLines(0).build()

                // A spec size of 0 counts as unbounded in that direction, and the line count must
                // also stay within maxLines.
                if ((oWidthMeasureSpec == 0 || resultText.width <= oWidthMeasureSpec)
                    && (oHeightMeasureSpec == 0 || resultText.height <= oHeightMeasureSpec)
                    && resultText.lineCount <= this.maxLines
                ) {
                    resultBoolean = true
                    break
                }
            }

            // When no size fits, lays out with maxLines and ellipsize at the last size tried: the
            // minimum, or the maximum if the loop never ran.
            if (!resultBoolean) {
                resultText = StaticLayout.Builder.obtain(
                    text, 0, text.length,
                    testPaint, oWidthMeasureSpec
                ).setMaxLines(this.maxLines).setEllipsize(ellipsize).build()
            }

            if (resultText != null) {
                // The paint size is in pixels and is set as pixels, so the user's font scale
                // does not change the size that was found to fit.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, testPaint.textSize)
                widthMeasFix = resultText.width
                heightMeasFix = resultText.height

                // Padding and margins are added only in directions whose spec size was 0, and
                // layout params without margins count as zero. A 100px layout with 8px padding and
                // 4px margin on each side measures 124px wide.
                if (oWidthMeasureSpec == 0) widthMeasFix += paddingStart + MarginLayoutParamsCompat.getMarginStart(
                    layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(0, 0)
                ) + paddingEnd + MarginLayoutParamsCompat.getMarginEnd(
                    layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(0, 0)
                )
                if (oHeightMeasureSpec == 0) heightMeasFix += paddingTop + (layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(
                    0,
                    0
                )).topMargin + paddingBottom + (layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(
                    0,
                    0)
                ).bottomMargin
                setMeasuredDimension(widthMeasFix, heightMeasFix)
            }
        }
    }

    /**
     * Every text change reselects the font before the next measure runs its search.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        selectFont()
    }
}
