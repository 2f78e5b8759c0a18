/*
 * Serves as one global place where UI code reads fonts, colors, titles and drawable ids, each
 * taken from an optional ILayoutConfiguration set through initialize and otherwise from a fixed
 * default. Every property is a computed getter that reads the configuration field anew on each
 * access and falls back with the Elvis operator, so nothing is cached and a configuration
 * installed later is seen on the next read. Values read before initialize runs are the defaults,
 * so a host that wants its own look should call initialize before any screen reads these
 * properties.
 */
package jp.quatedor.emtgecmodule.configuration

import android.graphics.Color
import android.graphics.Typeface

object LayoutConfiguration {
    /**
     * Null until initialize is called; it is a public var, so any code can also replace it or set
     * it back to null, after which every getter below returns its default again.
     */
    var configuration: ILayoutConfiguration? = null

    /**
     * Stores the given configuration as the single shared instance and replaces any earlier one,
     * so calling it twice keeps only the latest argument; the getters then read straight from that
     * object on each access.
     */
    fun initialize(configuration: ILayoutConfiguration) {
        LayoutConfiguration.configuration = configuration
    }

    /**
     * The getter pattern used throughout: the safe call yields null when no configuration is set
     * (or when it supplies null for this member), and the Elvis operator then substitutes the
     * default, here Typeface.DEFAULT_BOLD.
     */
    val categorySectionNameTextFont: Typeface get() =
        configuration?.categorySectionNameTextFont ?: Typeface.DEFAULT_BOLD

    val categorySectionNameTextColor: Int get() =
        configuration?.categorySectionNameTextColor ?: Color.BLACK

    val categoryTextBaseFont: Typeface get() =
        configuration?.categoryTextBaseFont ?: Typeface.DEFAULT

    val categoryTextBaseColor: Int get() =
        configuration?.categoryTextBaseColor ?: Color.BLACK

    val categorySetButtonLabelFont: Typeface get() =
        configuration?.categorySetButtonLabelFont ?: Typeface.DEFAULT_BOLD

    val categorySetButtonLabelColor: Int get() =
        configuration?.categorySetButtonLabelColor ?: Color.WHITE

    val categorySetButtonBackgroundColor: Int get() =
        configuration?.categorySetButtonBackgroundColor ?: Color.BLACK

    /**
     * The default is five grays that step down by 5 per channel: 255, 250, 245, 240 and 235. It is
     * built as a fresh array on each read when no configuration supplies one, so changes a caller
     * makes to a returned default array do not carry over to the next read. Callers that index it
     * must stay below the returned array's length; with the default, index 5 is already out of
     * bounds.
     */
    val childCategoryCellBackgroundColorList: Array<Int> get() =
        configuration?.childCategoryCellBackgroundColorList ?: arrayOf(
            Color.rgb(255, 255, 255),
            Color.rgb(250, 250, 250),
            Color.rgb(245, 245, 245),
            Color.rgb(240, 240, 240),
            Color.rgb(235, 235, 235)
        )

    val categoryRadioOuterCircleColor: Int get() =
        configuration?.categoryRadioOuterCircleColor ?: Color.BLACK

    val categoryRadioInnerCircleColor: Int get() =
        configuration?.categoryRadioInnerCircleColor ?: Color.BLACK

    /**
     * The parentheses do not change the result; it is the same configured-or-default read as the
     * others, with GRAY as the fallback.
     */
    val categoryRadioInnerCircleColorOnSelectedChildCategory: Int get() =
        (configuration?.categoryRadioInnerCircleColorOnSelectedChildCategory ?: Color.GRAY)

    val errorTitleFont: Typeface get() =
        configuration?.errorTitleFont ?: Typeface.DEFAULT_BOLD

    val errorMessageFont: Typeface get() =
        configuration?.errorMessageFont ?: Typeface.DEFAULT

    val errorTextColor: Int get() =
        configuration?.errorTextColor ?: Color.BLACK

    val favoriteIconBaseColor: Int get() =
        configuration?.favoriteIconBaseColor ?: Color.BLACK

    val navigationBarBackgroundColor: Int get() =
        configuration?.navigationBarBackgroundColor ?: Color.WHITE

    val topNavigationBarTitleColor: Int get() =
        configuration?.topNavigationBarTitleColor ?: Color.BLACK

    val navigationBarTitleFont: Typeface get() =
        configuration?.navigationBarTitleFont ?: Typeface.DEFAULT_BOLD

    val navigationBarTitleColor: Int get() =
        configuration?.navigationBarTitleColor ?: Color.BLACK

    val navigationBarIconColor: Int get() =
        configuration?.navigationBarIconColor ?: Color.BLACK

    /**
     * Returns plain text; the fallback title is the literal "SHOP", used as is when no
     * configuration supplies one.
     */
    val topNavigationBarTitle: String get() =
        configuration?.topNavigationBarTitle ?: "SHOP"

    val productItemCellTextColor: Int get() =
        configuration?.productItemCellTextColor ?: Color.BLACK

    val topItemSectionTitleColor: Int get() =
        configuration?.topItemSectionTitleColor ?: Color.BLACK

    val topItemSectionTitleFont: Typeface get() =
        configuration?.topItemSectionTitleFont ?: Typeface.DEFAULT_BOLD

    val topItemSectionAllColor: Int get() =
        configuration?.topItemSectionAllColor ?: Color.BLACK

    val topItemSectionAllFont: Typeface get() =
        configuration?.topItemSectionAllFont ?: Typeface.DEFAULT

    val defaultPageControlColor: Int get() =
        configuration?.defaultPageControlColor ?: Color.GRAY

    val currentPageControlColor: Int get() =
        configuration?.currentPageControlColor ?: Color.BLACK

    /**
     * Follows the same fallback rule as topNavigationBarTitle, with the literal "ITEM".
     */
    val topItemSectionTitle: String get() =
        configuration?.topItemSectionTitle ?: "ITEM"

    val productItemCellNameTextFont: Typeface get() =
        configuration?.productItemCellNameTextFont ?: Typeface.DEFAULT_BOLD

    val productItemCellBasePriceTextColor: Int get() =
        configuration?.productItemCellBasePriceTextColor ?: Color.RED

    val productItemCellPriceTextFont: Typeface get() =
        configuration?.productItemCellPriceTextFont ?: Typeface.DEFAULT_BOLD

    val productItemCellLabelTextFont: Typeface get() =
        configuration?.productItemCellLabelTextFont ?: Typeface.DEFAULT_BOLD

    /**
     * Drawable ids fall back to 0 here and in dummyImageRectangleDrawable and
     * backgroundImageDrawable, so callers receive 0 rather than null when nothing is configured
     * and must handle that value themselves.
     */
    val dummyImageSquareDrawable: Int get() =
        configuration?.dummyImageSquareDrawable ?: 0

    val dummyImageRectangleDrawable: Int get() =
        configuration?.dummyImageRectangleDrawable ?: 0

    val productItemCellImageBackgroundColor: Int get() =
        configuration?.productItemCellImageBackgroundColor ?: Color.WHITE

    val newLabelBackgroundImageColor: Int get() =
        configuration?.newLabelBackgroundImageColor ?: Color.BLUE

    val newLabelTextImageColor: Int get() =
        configuration?.newLabelTextImageColor ?: Color.WHITE

    /**
     * The default holds eight entries, all WHITE, and is rebuilt on each read. An index of 8 or
     * more fails on the default array, and a configured array may have any length, so indexes must
     * stay below the length of whichever array is returned.
     */
    val productStatusLabelTextColorList: Array<Int> get() =
        configuration?.productStatusLabelTextColorList ?: arrayOf(
            Color.WHITE,
            Color.WHITE,
            Color.WHITE,
            Color.WHITE,
            Color.WHITE,
            Color.WHITE,
            Color.WHITE,
            Color.WHITE
        )

    val typeTextColor: Int get() =
        configuration?.typeTextColor ?: Color.BLACK

    val typeBasePriceTextColor: Int get() =
        configuration?.typeBasePriceTextColor ?: Color.RED

    val typeSoldOutTextColor: Int get() =
        configuration?.typeSoldOutTextColor ?: Color.RED

    val typeSoldOutTextFont: Typeface get() =
        configuration?.typeSoldOutTextFont ?: Typeface.DEFAULT_BOLD

    val typeItemNameTextFont: Typeface get() =
        configuration?.typeItemNameTextFont ?: Typeface.DEFAULT_BOLD

    val typeItemClassTextFont: Typeface get() =
        configuration?.typeItemClassTextFont ?: Typeface.DEFAULT_BOLD

    val typeItemPriceTextFont: Typeface get() =
        configuration?.typeItemPriceTextFont ?: Typeface.DEFAULT

    val typeCartInButtonTextColor: Int get() =
        configuration?.typeCartInButtonTextColor ?: Color.WHITE

    val typeCartInButtonBackgroundColor: Int get() =
        configuration?.typeCartInButtonBackgroundColor ?: Color.BLACK

    val typeCartInButtonLabelFont: Typeface get() =
        configuration?.typeCartInButtonLabelFont ?: Typeface.DEFAULT_BOLD

    val typeDetailNameTextFont: Typeface get() =
        configuration?.typeDetailNameTextFont ?: Typeface.DEFAULT_BOLD

    val typeDetailCategoryTextFont: Typeface get() =
        configuration?.typeDetailCategoryTextFont ?: Typeface.DEFAULT_BOLD

    val typeDetailPriceTextFont: Typeface get() =
        configuration?.typeDetailPriceTextFont ?: Typeface.DEFAULT_BOLD

    // Shares the configured detail price font
    val typeDetailBasePriceTextFont: Typeface get() =
        configuration?.typeDetailPriceTextFont ?: Typeface.DEFAULT_BOLD

    val backgroundImageDrawable: Int get() =
        configuration?.backgroundImageDrawable ?: 0

    val productDetailTextBaseFont: Typeface get() =
        configuration?.productDetailTextBaseFont ?: Typeface.DEFAULT

    val productDetailTextBaseColor: Int get() =
        configuration?.productDetailTextBaseColor ?: Color.BLACK

    val productDetailNameFont: Typeface get() =
        configuration?.productDetailNameFont ?: Typeface.DEFAULT_BOLD

    val productDetailPriceFont: Typeface get() =
        configuration?.productDetailPriceFont ?: Typeface.DEFAULT_BOLD

    val productDetailRegisteredFavoriteButtonColor: Int get() =
        configuration?.productDetailRegisteredFavoriteButtonColor ?: Color.BLACK

    val productDetailNotRegisteredFavoriteButtonColor: Int get() =
        configuration?.productDetailNotRegisteredFavoriteButtonColor ?: Color.WHITE

    val productDetailNoticeDetailTextColor: Int get() =
        configuration?.productDetailNoticeDetailTextColor ?: Color.RED

    val productDetailBasePriceTextColor: Int get() =
        configuration?.productDetailBasePriceTextColor ?: Color.RED

    val productDetailSmallTextFont: Typeface get() =
        configuration?.productDetailSmallTextFont ?: Typeface.DEFAULT

    val productNoticeLabelTextFont: Typeface get() =
        configuration?.productNoticeLabelTextFont ?: Typeface.DEFAULT_BOLD

    val productNoticeLabelTextColor: Int get() =
        configuration?.productNoticeLabelTextColor ?: Color.WHITE

    /**
     * The fallback gray is given as explicit RGB components, 229 for each channel, rather than one
     * of the Color constants.
     */
    val productNoticeLabelBackgroundColor: Int get() =
        configuration?.productNoticeLabelBackgroundColor ?: Color.rgb(229, 229, 229)

    val fcProductsLabelBackgroundColor: Int get() =
        configuration?.fcProductsLabelBackgroundColor ?: Color.rgb(235, 109, 129)

    val fcProductsLabelTextColor: Int get() =
        configuration?.fcProductsLabelTextColor ?: Color.WHITE

    val navigationBarDisabledTextColor: Int get() =
        configuration?.navigationBarDisabledTextColor ?: Color.GRAY

    val navigationBarEnabledTextColor: Int get() =
        configuration?.navigationBarEnabledTextColor ?: Color.BLACK

    val navigationBarBadgeTextColor: Int get() =
        configuration?.navigationBarBadgeTextColor ?: Color.WHITE

    /**
     * The last getter follows the same pattern; adding a new setting here means adding the
     * matching member to ILayoutConfiguration and choosing a default for the Elvis fallback.
     */
    val navigationBarBadgeIconColor: Int get() =
        configuration?.navigationBarBadgeIconColor ?: Color.BLACK
}
