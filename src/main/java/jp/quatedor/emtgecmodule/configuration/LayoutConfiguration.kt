package jp.quatedor.emtgecmodule.configuration

import android.graphics.Color
import android.graphics.Typeface

/**
 * Process-wide holder of the host's layout settings. Each getter reads the configuration at the
 * moment it is called and falls back to a built-in default, either when nothing is set or when
 * that one property is null.
 */
object LayoutConfiguration {
    /**
     * Null means every getter returns its default. Reassigning this takes effect on the next
     * getter call.
     */
    var configuration: ILayoutConfiguration? = null

    /**
     * Replaces any earlier configuration, so the last call wins. Values read before this call are
     * not updated.
     */
    fun initialize(configuration: ILayoutConfiguration) {
        LayoutConfiguration.configuration = configuration
    }

    fun getCategorySectionNameTextFont(): Typeface =
        configuration?.categorySectionNameTextFont ?: Typeface.DEFAULT_BOLD

    fun getCategorySectionNameTextColor(): Int =
        configuration?.categorySectionNameTextColor ?: Color.BLACK

    fun getCategoryTextBaseFont(): Typeface =
        configuration?.categoryTextBaseFont ?: Typeface.DEFAULT

    fun getCategoryTextBaseColor(): Int =
        configuration?.categoryTextBaseColor ?: Color.BLACK

    fun getCategorySetButtonLabelFont(): Typeface =
        configuration?.categorySetButtonLabelFont ?: Typeface.DEFAULT_BOLD

    fun getCategorySetButtonLabelColor(): Int =
        configuration?.categorySetButtonLabelColor ?: Color.WHITE

    fun getCategorySetButtonBackgroundColor(): Int =
        configuration?.categorySetButtonBackgroundColor ?: Color.BLACK

    /**
     * The default is five greys that step down by 5 per channel, from 255 to 235. A new array is
     * built on each call, so a caller that changes it does not affect later calls. A configured
     * array is returned as given, and its length is not checked here.
     */
    fun getChildCategoryCellBackgroundColorList(): Array<Int> =
        configuration?.childCategoryCellBackgroundColorList ?: arrayOf(
            Color.rgb(255, 255, 255),
            Color.rgb(250, 250, 250),
            Color.rgb(245, 245, 245),
            Color.rgb(240, 240, 240),
            Color.rgb(235, 235, 235)
        )

    fun getCategoryRadioOuterCircleColor(): Int =
        configuration?.categoryRadioOuterCircleColor ?: Color.BLACK

    fun getCategoryRadioInnerCircleColor(): Int =
        configuration?.categoryRadioInnerCircleColor ?: Color.BLACK

    /**
     * The default here is gray, while the unselected inner circle defaults to black, so the two
     * states differ even with no configuration.
     */
    fun getCategoryRadioInnerCircleColorOnSelectedChildCategory(): Int =
        (configuration?.categoryRadioInnerCircleColorOnSelectedChildCategory ?: Color.GRAY)

    fun getErrorTitleFont(): Typeface =
        configuration?.errorTitleFont ?: Typeface.DEFAULT_BOLD

    fun getErrorMessageFont(): Typeface =
        configuration?.errorMessageFont ?: Typeface.DEFAULT

    fun getErrorTextColor(): Int =
        configuration?.errorTextColor ?: Color.BLACK

    fun getFavoriteIconBaseColor(): Int =
        configuration?.favoriteIconBaseColor ?: Color.BLACK

    fun getNavigationBarBackgroundColor(): Int =
        configuration?.navigationBarBackgroundColor ?: Color.WHITE

    fun getTopNavigationBarTitleColor(): Int =
        configuration?.topNavigationBarTitleColor ?: Color.BLACK

    fun getNavigationBarTitleFont(): Typeface =
        configuration?.navigationBarTitleFont ?: Typeface.DEFAULT_BOLD

    fun getNavigationBarTitleColor(): Int =
        configuration?.navigationBarTitleColor ?: Color.BLACK

    fun getNavigationBarIconColor(): Int =
        configuration?.navigationBarIconColor ?: Color.BLACK

    /**
     * The fallback title is a fixed literal, not a localized string resource.
     */
    fun getTopNavigationBarTitle(): String =
        configuration?.topNavigationBarTitle ?: "SHOP"

    fun getProductItemCellTextColor(): Int =
        configuration?.productItemCellTextColor ?: Color.BLACK

    fun getTopItemSectionTitleColor(): Int =
        configuration?.topItemSectionTitleColor ?: Color.BLACK

    fun getTopItemSectionTitleFont(): Typeface =
        configuration?.topItemSectionTitleFont ?: Typeface.DEFAULT_BOLD

    fun getTopItemSectionAllColor(): Int =
        configuration?.topItemSectionAllColor ?: Color.BLACK

    fun getTopItemSectionAllFont(): Typeface =
        configuration?.topItemSectionAllFont ?: Typeface.DEFAULT

    fun getDefaultPageControlColor(): Int =
        configuration?.defaultPageControlColor ?: Color.GRAY

    fun getCurrentPageControlColor(): Int =
        configuration?.currentPageControlColor ?: Color.BLACK

    fun getTopItemSectionTitle(): String =
        configuration?.topItemSectionTitle ?: "ITEM"

    fun getProductItemCellNameTextFont(): Typeface =
        configuration?.productItemCellNameTextFont ?: Typeface.DEFAULT_BOLD

    fun getProductItemCellBasePriceTextColor(): Int =
        configuration?.productItemCellBasePriceTextColor ?: Color.RED

    fun getProductItemCellPriceTextFont(): Typeface =
        configuration?.productItemCellPriceTextFont ?: Typeface.DEFAULT_BOLD

    fun getProductItemCellLabelTextFont(): Typeface =
        configuration?.productItemCellLabelTextFont ?: Typeface.DEFAULT_BOLD

    /**
     * 0 is never a valid Android resource ID, so callers must treat 0 as "no drawable" rather than
     * passing it on as a resource.
     */
    fun getDummyImageSquareDrawable(): Int =
        configuration?.dummyImageSquareDrawable ?: 0

    fun getDummyImageRectangleDrawable(): Int =
        configuration?.dummyImageRectangleDrawable ?: 0

    fun getProductItemCellImageBackgroundColor(): Int =
        configuration?.productItemCellImageBackgroundColor ?: Color.WHITE

    fun getNewLabelBackgroundImageColor(): Int =
        configuration?.newLabelBackgroundImageColor ?: Color.BLUE

    fun getNewLabelTextImageColor(): Int =
        configuration?.newLabelTextImageColor ?: Color.WHITE

    /**
     * The default has eight entries, all white. A configured array is returned as given, and its
     * length is not checked here.
     */
    fun getProductStatusLabelTextColorList(): Array<Int> =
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

    fun getTypeTextColor(): Int =
        configuration?.typeTextColor ?: Color.BLACK

    fun getTypeBasePriceTextColor(): Int =
        configuration?.typeBasePriceTextColor ?: Color.RED

    fun getTypeSoldOutTextColor(): Int =
        configuration?.typeSoldOutTextColor ?: Color.RED

    fun getTypeSoldOutTextFont(): Typeface =
        configuration?.typeSoldOutTextFont ?: Typeface.DEFAULT_BOLD

    fun getTypeItemNameTextFont(): Typeface =
        configuration?.typeItemNameTextFont ?: Typeface.DEFAULT_BOLD

    fun getTypeItemClassTextFont(): Typeface =
        configuration?.typeItemClassTextFont ?: Typeface.DEFAULT_BOLD

    fun getTypeItemPriceTextFont(): Typeface =
        configuration?.typeItemPriceTextFont ?: Typeface.DEFAULT

    fun getTypeCartInButtonTextColor(): Int =
        configuration?.typeCartInButtonTextColor ?: Color.WHITE

    fun getTypeCartInButtonBackgroundColor(): Int =
        configuration?.typeCartInButtonBackgroundColor ?: Color.BLACK

    fun getTypeCartInButtonLabelFont(): Typeface =
        configuration?.typeCartInButtonLabelFont ?: Typeface.DEFAULT_BOLD

    fun getTypeDetailNameTextFont(): Typeface =
        configuration?.typeDetailNameTextFont ?: Typeface.DEFAULT_BOLD

    fun getTypeDetailCategoryTextFont(): Typeface =
        configuration?.typeDetailCategoryTextFont ?: Typeface.DEFAULT_BOLD

    fun getTypeDetailPriceTextFont(): Typeface =
        configuration?.typeDetailPriceTextFont ?: Typeface.DEFAULT_BOLD

    // Shares the configured detail price font
    fun getTypeDetailBasePriceTextFont(): Typeface =
        configuration?.typeDetailPriceTextFont ?: Typeface.DEFAULT_BOLD

    /**
     * As with the placeholder images, 0 means no background drawable is configured.
     */
    fun getBackgroundImageDrawable(): Int =
        configuration?.backgroundImageDrawable ?: 0

    fun getProductDetailTextBaseFont(): Typeface =
        configuration?.productDetailTextBaseFont ?: Typeface.DEFAULT

    fun getProductDetailTextBaseColor(): Int =
        configuration?.productDetailTextBaseColor ?: Color.BLACK

    fun getProductDetailNameFont(): Typeface =
        configuration?.productDetailNameFont ?: Typeface.DEFAULT_BOLD

    fun getProductDetailPriceFont(): Typeface =
        configuration?.productDetailPriceFont ?: Typeface.DEFAULT_BOLD

    fun getProductDetailRegisteredFavoriteButtonColor(): Int =
        configuration?.productDetailRegisteredFavoriteButtonColor ?: Color.BLACK

    fun getProductDetailNotRegisteredFavoriteButtonColor(): Int =
        configuration?.productDetailNotRegisteredFavoriteButtonColor ?: Color.WHITE

    fun getProductDetailNoticeDetailTextColor(): Int =
        configuration?.productDetailNoticeDetailTextColor ?: Color.RED

    fun getProductDetailBasePriceTextColor(): Int =
        configuration?.productDetailBasePriceTextColor ?: Color.RED

    fun getProductDetailSmallTextFont(): Typeface =
        configuration?.productDetailSmallTextFont ?: Typeface.DEFAULT

    fun getProductNoticeLabelTextFont(): Typeface =
        configuration?.productNoticeLabelTextFont ?: Typeface.DEFAULT_BOLD

    fun getProductNoticeLabelTextColor(): Int =
        configuration?.productNoticeLabelTextColor ?: Color.WHITE

    /**
     * The default background is a light grey (229, 229, 229), but the default text color above is
     * white, so the label's default text contrast is low.
     */
    fun getProductNoticeLabelBackgroundColor(): Int =
        configuration?.productNoticeLabelBackgroundColor ?: Color.rgb(229, 229, 229)

    fun getFcProductsLabelBackgroundColor(): Int =
        configuration?.fcProductsLabelBackgroundColor ?: Color.rgb(235, 109, 129)

    fun getFcProductsLabelTextColor(): Int =
        configuration?.fcProductsLabelTextColor ?: Color.WHITE

    fun getNavigationBarDisabledTextColor(): Int =
        configuration?.navigationBarDisabledTextColor ?: Color.GRAY

    fun getNavigationBarEnabledTextColor(): Int =
        configuration?.navigationBarEnabledTextColor ?: Color.BLACK

    fun getNavigationBarBadgeTextColor(): Int =
        configuration?.navigationBarBadgeTextColor ?: Color.WHITE

    fun getNavigationBarBadgeIconColor(): Int =
        configuration?.navigationBarBadgeIconColor ?: Color.BLACK
}
