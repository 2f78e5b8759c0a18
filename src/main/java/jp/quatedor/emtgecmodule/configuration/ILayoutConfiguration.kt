/*
 * Declares how the shop module's screens look, as read-only properties that a host implements. The
 * properties are drawable resource IDs, colours as Int, Typeface fonts, title texts, and two
 * colour arrays. The drawables are non-null, and every other property is nullable. Names are
 * grouped by prefix per screen or widget, such as navigationBar, productItemCell, productDetail,
 * type, category and error. A host styles one area by filling that group. The status label text
 * colours and child category cell backgrounds are arrays rather than single values, so one
 * property carries several colours.
 */
package jp.quatedor.emtgecmodule.configuration

import android.graphics.Typeface

/**
 * Layout settings a host gives the shop module (EmtgECModuleManager.ECModuleLayout); a null
 * value makes LayoutConfiguration use its built-in default.
 */
interface ILayoutConfiguration {
    /**
     * The three drawable properties are non-null Int, so each implementation must name a resource
     * and cannot fall back by returning null.
     */
    val backgroundImageDrawable: Int
    /**
     * Nullable colours are boxed Int? values. Here null means "use the default", not any
     * particular colour.
     */
    val productItemCellImageBackgroundColor: Int?
    val dummyImageSquareDrawable: Int
    /**
     * Square and rectangle placeholders are separate properties, and both are required.
     */
    val dummyImageRectangleDrawable: Int
    /**
     * The navigationBar group covers background, icon, enabled and disabled text, title colour and
     * font, and the badge's text and icon colours.
     */
    val navigationBarBackgroundColor: Int?
    val navigationBarIconColor: Int?
    val navigationBarEnabledTextColor: Int?
    val navigationBarDisabledTextColor: Int?
    val navigationBarTitleColor: Int?
    val navigationBarTitleFont: Typeface?
    val navigationBarBadgeTextColor: Int?
    val navigationBarBadgeIconColor: Int?
    val defaultPageControlColor: Int?
    val currentPageControlColor: Int?
    val productItemCellTextColor: Int?
    val productItemCellNameTextFont: Typeface?
    val productItemCellPriceTextFont: Typeface?
    val productItemCellBasePriceTextColor: Int?
    val productItemCellLabelTextFont: Typeface?
    val favoriteIconBaseColor: Int?
    val newLabelBackgroundImageColor: Int?
    val newLabelTextImageColor: Int?
    val fcProductsLabelBackgroundColor: Int?
    val fcProductsLabelTextColor: Int?
    val productStatusLabelTextColorList: Array<Int>?
    val productNoticeLabelBackgroundColor: Int?
    val productNoticeLabelTextColor: Int?
    val productNoticeLabelTextFont: Typeface?
    val topNavigationBarTitle: String?
    val topNavigationBarTitleColor: Int?
    val topItemSectionTitle: String?
    val topItemSectionTitleColor: Int?
    val topItemSectionTitleFont: Typeface?
    val topItemSectionAllColor: Int?
    val topItemSectionAllFont: Typeface?
    val productDetailBasePriceTextColor: Int?
    val productDetailPriceFont: Typeface?
    val productDetailNameFont: Typeface?
    val productDetailNoticeDetailTextColor: Int?
    val productDetailSmallTextFont: Typeface?
    val productDetailTextBaseColor: Int?
    val productDetailTextBaseFont: Typeface?
    val productDetailRegisteredFavoriteButtonColor: Int?
    val productDetailNotRegisteredFavoriteButtonColor: Int?
    val typeDetailPriceTextFont: Typeface?
    val typeDetailNameTextFont: Typeface?
    val typeDetailCategoryTextFont: Typeface?
    val typeDetailBasePriceTextFont: Typeface?
    val typeTextColor: Int?
    val typeItemNameTextFont: Typeface?
    val typeItemPriceTextFont: Typeface?
    val typeItemClassTextFont: Typeface?
    val typeBasePriceTextColor: Int?
    val typeSoldOutTextColor: Int?
    val typeSoldOutTextFont: Typeface?
    val typeCartInButtonBackgroundColor: Int?
    val typeCartInButtonTextColor: Int?
    val typeCartInButtonLabelFont: Typeface?
    val categorySectionNameTextColor: Int?
    val categorySectionNameTextFont: Typeface?
    val categoryTextBaseColor: Int?
    val categoryTextBaseFont: Typeface?
    val categoryRadioOuterCircleColor: Int?
    val categoryRadioInnerCircleColor: Int?
    val categoryRadioInnerCircleColorOnSelectedChildCategory: Int?
    val childCategoryCellBackgroundColorList: Array<Int>?
    val categorySetButtonBackgroundColor: Int?
    val categorySetButtonLabelColor: Int?
    val categorySetButtonLabelFont: Typeface?
    val errorTextColor: Int?
    val errorTitleFont: Typeface?
    val errorMessageFont: Typeface?
}
