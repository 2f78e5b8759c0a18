/*
 * Shows a row of page-indicator images. applyAttributes reads margins, spacing, item size and the
 * selected and normal drawables from XML attributes at construction. setIndicatorSize rebuilds one
 * ImageView child per page using those values, and updateSelectIndicator gives one child the
 * selected drawable and the rest the normal one. setIndicatorSize has to run first, because
 * updateSelectIndicator changes only existing children. The one-argument constructor skips
 * applyAttributes, which leaves sizes and margins at 0 and both drawables null.
 */
package jp.quatedor.emtgecmodule.view.component.custom

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.utility.Logger

class IndicatorView : LinearLayout{
    // 端のマージン
    private var sideMargin: Int = 0
    // インジケータ間の余白
    private var space: Int = 0
    // インジケータアイテムの幅
    private var indicatorItemWidth: Int = 0
    // インジケータアイテムの高さ
    private var indicatorItemHeight: Int = 0
    // 選択時のインジケータのアイコン
    private var iconSelected: Drawable? = null
    // 非選択時のインジケータのアイコン
    private var iconNormal:Drawable? = null

    constructor(context: Context) : super(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        applyAttributes(context, attributeSet, 0)
    }
    constructor(context: Context, attributeSet: AttributeSet?, defRes: Int) : super(context, attributeSet, defRes, 0) {
        applyAttributes(context, attributeSet, defRes)
    }
    constructor(context: Context, attributeSet: AttributeSet?, defRes: Int, defResNonSerialize: Int
    ) : super(context, attributeSet, defRes, defResNonSerialize) {
        // defResNonSerialize goes only to the superclass; the attributes are still read with
        // defRes and no default style resource.
        applyAttributes(context, attributeSet, defRes)
    }

    /**
     * 属性のデータを適用する
     */
    private fun applyAttributes(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
        Logger.start()
        // The TypedArray must be recycled once all values are read, which the last line of this
        // method does.
        val attrs = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.IndicatorView,
            defStyle,
            0
        )

        // Dimensions come back in pixels and are rounded. sideMargin defaults to 0, while space
        // and the item size fall back to dimen resources.
        sideMargin = attrs.getDimension(R.styleable.IndicatorView_sideMargin, 0.0f).roundToInt()
        val spaceSize = resources.getDimension(R.dimen.pager_indicator_default_space_size)
        space = attrs.getDimension(R.styleable.IndicatorView_space, spaceSize).roundToInt()

        val itemSize = resources.getDimension(R.dimen.pager_indicator_default_item_size)
        indicatorItemWidth = attrs.getDimension(R.styleable.IndicatorView_indicatorItemWidth, itemSize).roundToInt()
        indicatorItemHeight = attrs.getDimension(R.styleable.IndicatorView_indicatorItemHeight, itemSize).roundToInt()

        iconSelected = attrs.getDrawable(R.styleable.IndicatorView_iconSelected)
        // Without the attribute, a white ColorDrawable stands in, so after applyAttributes
        // iconSelected is never null. iconNormal has no fallback, so if it is missing the
        // unselected items show no image.
        if(iconSelected == null){
            iconSelected = ColorDrawable(ContextCompat.getColor(context, R.color.item_white_color))
        }
        iconSelected?.setTint(LayoutConfiguration.currentPageControlColor)

        //defaultPageControlColor
        iconNormal = attrs.getDrawable(R.styleable.IndicatorView_iconNormal)
        iconNormal?.setTint(LayoutConfiguration.defaultPageControlColor)
        attrs.recycle()
    }

    /**
     * インジケーター全体のサイズを設定
     */
    fun setIndicatorSize(indicatorSize: Int){
        Logger.start("indicatorSize=$indicatorSize")
        Logger.start()
        // 一度全て削除
        removeAllViews()

        // An indicatorSize of 0 or less gives an empty range and leaves the view with no children.
        for (i in 0..(indicatorSize - 1)){
            Logger.start("iconSelected=${iconSelected ?: " null"}")

            // A plain ImageView is used whenever iconSelected exists, which is always the case
            // after applyAttributes. The inflated item layout is used only when construction
            // skipped the attributes.
            val iconView = if(iconSelected != null) {
                ImageView(context)
            } else {
                // インジケーターのViewを設定アイテム分追加
                LayoutInflater.from(context).inflate(R.layout.ec_module_indicator_item_view, null) as ImageView
            }
            val layoutParams = LayoutParams(indicatorItemWidth, indicatorItemHeight)

            // With 3 items, sideMargin 8 and space 4, the margins (left, right) are (8,4), (0,4)
            // and (0,8). A single item gets sideMargin on both sides.
            val left = if (i == 0) sideMargin else 0
            val right = if (i == (indicatorSize - 1)) sideMargin else space

            layoutParams.leftMargin = left
            layoutParams.rightMargin = right
            iconView.layoutParams = layoutParams

            addView(iconView)
        }
    }

    /**
     * インジケータの選択状態を更新
     *
     * @param position  選択状態に変更するインジケータの場所
     */
    fun updateSelectIndicator(position: Int){
        // A position at or past the child count changes nothing. A negative position passes this
        // check and gives every child the normal drawable.
        if(position >= childCount){
            return
        }
        val childCount = childCount
        for (i in 0..(childCount - 1)){
            // Children that are not ImageViews yield null and are skipped by the safe calls.
            val view = getChildAt(i) as? ImageView
            if(i == position){
                view?.setImageDrawable(iconSelected)
            } else {
                view?.setImageDrawable(iconNormal)
            }
        }
    }
}
