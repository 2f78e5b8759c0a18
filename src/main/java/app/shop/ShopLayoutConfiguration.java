/*
 * Supplies the shop screens' colors, titles, drawable resource IDs and fonts to the EC module
 * through ILayoutConfiguration. Colors start as a static palette of opaque ints and are copied
 * into final boxed Integer fields. Getters return either those fields, the palette constants
 * directly, or literals. All fields are final, so nothing is reassigned after construction, but
 * the two arrays are handed out as they are.
 */
package app.shop;

import android.graphics.Color;
import android.graphics.Typeface;

import jp.quatedor.emtgecmodule.configuration.ILayoutConfiguration;
import jp.co.jalmevel.emtgapp.R;

/**
 * 画面レイアウト設定
 */
public final class ShopLayoutConfiguration implements ILayoutConfiguration {

    /**
     * Color.rgb packs alpha 255 with the three channels into one ARGB int, so this value is
     * 0xFFFFFFFF. The palette ints are computed once, when the class initializes.
     */
    final public static int backgroundWhiteColor = Color.rgb(255,  255,  255);
    /**
     * Pure black, 0xFF000000. It only feeds topItemSectionTitleColor, so changing it leaves every
     * other black element as it is.
     */
    final public static int blackColor = Color.rgb(  0,    0,    0);
    /**
     * 0xFFFF0000, shared by the list base price, detail base price, notice detail text and type
     * base price, so one edit here recolors all four.
     */
    final public static int redColor = Color.rgb(255,    0,    0);
    /**
     * White for button labels, read by typeCartInButtonTextColor and categorySetButtonLabelColor.
     */
    final public static int buttonTextWhiteColor = Color.rgb(255,  255,  255);
    /**
     * The most widely shared black. The navigation bar title, badge icon, icon and enabled text,
     * the error text, list cell text, top title and "all" text, type and sold-out text, and the
     * category texts and outer radio circle all read it. Four navigation bar getters also return
     * it directly.
     */
    final public static int titleBlackColor = Color.rgb(  0,    0,    0);
    /**
     * Black for favorite and filled elements: the favorite icon, registered favorite button, cart
     * button background, inner radio circle and condition button background.
     */
    final public static int favoriteBlackColor = Color.rgb(  0,    0,    0);
    /**
     * Black for the current page indicator, read both by currentPageControlColor and directly by
     * getCurrentPageControlColor.
     */
    final public static int defaultBlackColor = Color.rgb(  0,    0,    0);
    /**
     * Light grey, 0xFFCCCCCC, used for the default page indicator and for the inner radio circle
     * when a child category is selected.
     */
    final public static int grayColor = Color.rgb(204,  204,  204);

    /**
     * 選択されたページコントロールカラー：黒
     */
    public final Integer currentPageControlColor = defaultBlackColor;

    /**
     * デフォルトのページコントロールカラー：灰色
     */
    public final Integer defaultPageControlColor = grayColor;

    /**
     * ナビゲーションバー背景色：白
     */
    public final Integer navigationBarBackgroundColor = backgroundWhiteColor;

    /**
     * ナビゲーションバータイトルカラー：黒
     */
    public final Integer navigationBarTitleColor = titleBlackColor;

    /**
     * ナビゲーションバー、バッジアイコンカラー：黒
     */
    public final Integer navigationBarBadgeIconColor = titleBlackColor;

    /**
     * ナビゲーションバーアイコンカラー：黒
     */
    public final Integer navigationBarIconColor = titleBlackColor;

    /**
     * ナビゲーションバー有効テキストカラー：黒
     */
    public final Integer navigationBarEnabledTextColor = titleBlackColor;

    /**
     * エラー定義　テキストカラー：黒
     */
    public final Integer errorTextColor = titleBlackColor;

    /**
     * 商品一覧枠カラー：黒
     */
    public final Integer productItemCellTextColor = titleBlackColor;

    /**
     * 商品一覧枠カラー：赤
     */
    public final Integer productItemCellBasePriceTextColor = redColor;

    /**
     * お気に入りアイコンカラー：黒
     */
    public final Integer favoriteIconBaseColor = favoriteBlackColor;


    /**
     * New!ラベル背景色
     */
    public final Integer newLabelBackgroundImageColor = Color.rgb(245,  52,  52);

    /**
     * New!ラベル文字色
     */
    public final Integer newLabelTextImageColor = Color.rgb(255,  255,  255);

    /**
     * FCラベル背景色
     */
    public final Integer fcProductsLabelBackgroundColor = Color.rgb(0,  0,  0);

    /**
     * FCラベル文字色
     */
    public final Integer fcProductsLabelTextColor = Color.rgb(255,  255,  255);

    /**
     * 商品リスト　定型文ラベル背景色
     */
    public final Integer productNoticeLabelBackgroundColor = Color.rgb(229,  229,  229);

    /**
     * 商品リスト　定型文ラベル文字色
     */
    public final Integer productNoticeLabelTextColor = Color.rgb(0,  0,  0);

    /** 商品ステータスラベル文字色リスト */
    public final Integer[] productStatusLabelTextColorList = {
            fcProductsLabelTextColor,
            fcProductsLabelTextColor,
            fcProductsLabelTextColor,
            fcProductsLabelTextColor,
            fcProductsLabelTextColor,
            fcProductsLabelTextColor,
            fcProductsLabelTextColor,
            fcProductsLabelTextColor
    };

    /**
     * 上位ページ　ナビゲーションバータイトル
     */
    public final String topNavigationBarTitle = "SHOP";

    /**
     * 上位ページ　商品セクションタイトル
     */
    public final String topItemSectionTitle = "ITEM";

    /**
     * 上位ページ　ナビゲーションバータイトル：黒
     */
    public final Integer topNavigationBarTitleColor = titleBlackColor;

    /**
     * 上位ページ　商品セクションタイトル色：黒
     */
    public final Integer topItemSectionTitleColor = blackColor;

    /**
     * 上位ページ　商品セクション「すべて」テキスト色：黒
     */
    public final Integer topItemSectionAllColor = titleBlackColor;

    /**
     * 商品詳細ページ　商品基本価格色：赤
     */
    public final Integer productDetailBasePriceTextColor = redColor;

    /**
     * 商品詳細ページ　定型文ラベル詳細テキスト：赤
     */
    public final Integer productDetailNoticeDetailTextColor = redColor;

    /**
     * 商品詳細ページ　商品詳細色：黒
     */
    public final Integer productDetailTextBaseColor = productNoticeLabelTextColor;

    /**
     * 商品詳細ページ　お気に入りボタン着色時：黒
     */
    public final Integer productDetailRegisteredFavoriteButtonColor = favoriteBlackColor;

    /**
     * 商品詳細ページ　お気に入りボタン未着色時：白
     */
    public final Integer productDetailNotRegisteredFavoriteButtonColor = fcProductsLabelTextColor;

    /**
     * 商品タイプ　商品型番テキストカラー：黒
     */
    public final Integer typeTextColor = titleBlackColor;

    /**
     * 商品タイプ　商品基本価格カラー：赤
     */
    public final Integer typeBasePriceTextColor = redColor;

    /**
     * 商品タイプ　在庫切れ時テキストカラー：黒
     */
    public final Integer typeSoldOutTextColor = titleBlackColor;

    /**
     * 商品タイプ　カートボタン背景色：黒
     */
    public final Integer typeCartInButtonBackgroundColor = favoriteBlackColor;

    /**
     * 商品タイプ　カートボタン文字色：白
     */
    public final Integer typeCartInButtonTextColor = buttonTextWhiteColor;

    /**
     * カテゴリ一覧　カテゴリ枠タイトル文字色：黒
     */
    public final Integer categorySectionNameTextColor = titleBlackColor;

    /**
     * カテゴリ一覧　カテゴリ名文字色：黒
     */
    public final Integer categoryTextBaseColor = titleBlackColor;

    /**
     * カテゴリ一覧　ラジオボタン外枠色：黒
     */
    public final Integer categoryRadioOuterCircleColor = titleBlackColor;

    /**
     * カテゴリ一覧　ラジオボタン塗りつぶし色：黒
     */
    public final Integer categoryRadioInnerCircleColor = favoriteBlackColor;

    /**
     * カテゴリ一覧　子カテゴリ選択時ラジオボタン塗りつぶし色：灰色
     */
    public final Integer categoryRadioInnerCircleColorOnSelectedChildCategory = grayColor;

    /** 条件変更ボタン背景色：黒 */
    public final Integer categorySetButtonBackgroundColor = favoriteBlackColor;

    /** 条件変更ボタン文字色：白 */
    public final Integer categorySetButtonLabelColor = buttonTextWhiteColor;

    /**
     * 子カテゴリセル背景色リスト
     */
    public final Integer[] childCategoryCellBackgroundColorList = {
            Color.rgb(255, 255, 255),
            Color.rgb(250, 250, 250),
            Color.rgb(245, 245, 245),
            Color.rgb(240, 240, 240),
            Color.rgb(235, 235, 235)
    };

    /**
     * 画面背景イメージ
     */
    @Override
    public int getBackgroundImageDrawable() {
        // A resource ID from the app's generated R class. The shop_background_image drawable must
        // exist among the app resources, or this line does not compile.
        return R.drawable.shop_background_image;
    }

    /**
     * 汎用商品画像背景色
     */
    @Override
    public Integer getProductItemCellImageBackgroundColor() {
        // Color.WHITE, 0xFFFFFFFF, comes from the platform rather than the palette, so editing
        // backgroundWhiteColor does not change it.
        return Color.WHITE;
    }

    /**
     * ダミー商品画像（四角）
     */
    @Override
    public int getDummyImageSquareDrawable() {
        // The square and rectangle placeholders are separate drawables, so either shape can be
        // replaced without touching the other.
        return R.drawable.shop_dummy_square_image;
    }

    /**
     * ダミー商品画像（長方形）
     */
    @Override
    public int getDummyImageRectangleDrawable() {
        return R.drawable.shop_dummy_rectangle_image;
    }

    /**
     * ナビゲーションバー背景色
     */
    @Override
    public Integer getNavigationBarBackgroundColor() {
        // Reads the static palette value, not the navigationBarBackgroundColor field, so editing
        // only that field leaves this result unchanged. The same holds for the navigation bar and
        // page control getters below, through getCurrentPageControlColor.
        return backgroundWhiteColor;
    }

    /**
     * ナビゲーションバーアイコンカラー
     */
    @Override
    public Integer getNavigationBarIconColor() {
        return titleBlackColor;
    }

    /**
     * ナビゲーションバー有効テキストカラー
     */
    @Override
    public Integer getNavigationBarEnabledTextColor() {
        return titleBlackColor;
    }

    /**
     * ナビゲーションバー無効テキストカラー
     */
    @Override
    public Integer getNavigationBarDisabledTextColor() {
        // Color.GRAY, 0xFF888888, comes from the platform, not from grayColor (0xFFCCCCCC), and is
        // used nowhere else in this class.
        return Color.GRAY;
    }

    /**
     * ナビゲーションバータイトルカラー
     */
    @Override
    public Integer getNavigationBarTitleColor() {
        return titleBlackColor;
    }

    /**
     * ナビゲーションバータイトルフォント
     */
    @Override
    public Typeface getNavigationBarTitleFont() {
        return null;
    }

    /**
     * ナビゲーションバーバッジテキストカラー
     */
    @Override
    public Integer getNavigationBarBadgeTextColor() {
        // Badge text is platform white, while the badge icon color comes from titleBlackColor.
        return Color.WHITE;
    }

    /**
     * ナビゲーションバー、バッジアイコンカラー
     */
    @Override
    public Integer getNavigationBarBadgeIconColor() {
        return titleBlackColor;
    }

    /**
     * デフォルトのページコントロールカラー
     */
    @Override
    public Integer getDefaultPageControlColor() {
        return grayColor;
    }

    /**
     * 選択されたページコントロールカラー
     */
    @Override
    public Integer getCurrentPageControlColor() {
        return defaultBlackColor;
    }

    /**
     * 商品一覧枠テキストカラー
     */
    @Override
    public Integer getProductItemCellTextColor() {
        // Returns the instance field, unlike the navigation bar getters above, so editing
        // productItemCellTextColor changes this result. From here down, the color getters read
        // fields, and only the two title getters return literals.
        return productItemCellTextColor;
    }

    /**
     * 商品一覧枠テキストフォント
     */
    @Override
    public Typeface getProductItemCellNameTextFont() {
        return null;
    }

    /**
     * 商品一覧枠価格テキストフォント
     */
    @Override
    public Typeface getProductItemCellPriceTextFont() {
        return null;
    }

    /**
     * 商品一覧枠基本価格テキストカラー
     */
    @Override
    public Integer getProductItemCellBasePriceTextColor() {
        // Red, 0xFFFF0000, through productItemCellBasePriceTextColor, which aliases redColor.
        return productItemCellBasePriceTextColor;
    }

    /**
     * 商品一覧枠ラベルテキストフォント
     */
    @Override
    public Typeface getProductItemCellLabelTextFont() {
        return null;
    }

    /**
     * 商品お気に入りアイコンカラー
     */
    @Override
    public Integer getFavoriteIconBaseColor() {
        return favoriteIconBaseColor;
    }

    /**
     * New！ラベル背景色
     */
    @Override
    public Integer getNewLabelBackgroundImageColor() {
        // rgb(245, 52, 52) packs to 0xFFF53434, a red separate from redColor, so changing the
        // palette red leaves the New! label as it is.
        return newLabelBackgroundImageColor;
    }

    /**
     * New！ラベルテキストカラー
     */
    @Override
    public Integer getNewLabelTextImageColor() {
        // White written inline, 0xFFFFFFFF, not tied to backgroundWhiteColor or
        // buttonTextWhiteColor.
        return newLabelTextImageColor;
    }

    /**
     * FCラベル背景色
     */
    @Override
    public Integer getFcProductsLabelBackgroundColor() {
        // Black written inline, 0xFF000000, independent of every palette black.
        return fcProductsLabelBackgroundColor;
    }

    /**
     * FCラベルテキストカラー
     */
    @Override
    public Integer getFcProductsLabelTextColor() {
        // This field also fills all eight entries of productStatusLabelTextColorList and sets
        // productDetailNotRegisteredFavoriteButtonColor, so changing it recolors those as well.
        return fcProductsLabelTextColor;
    }

    /** 商品ステータスラベル文字色リスト */
    @Override
    public Integer[]  getProductStatusLabelTextColorList(){
        // Returns the field's own array, not a copy, so a caller that writes into it changes what
        // later calls see. The array must stay declared below fcProductsLabelTextColor, since Java
        // rejects a forward reference in a field initializer.
        return productStatusLabelTextColorList;
    }

    /**
     * 商品リスト　定型文ラベル背景色
     */
    @Override
    public Integer getProductNoticeLabelBackgroundColor() {
        // rgb(229, 229, 229) packs to 0xFFE5E5E5, darker than every child category background,
        // which run from 255 down to 235.
        return productNoticeLabelBackgroundColor;
    }

    /**
     * 商品リスト　定型文ラベルテキストカラー
     */
    @Override
    public Integer getProductNoticeLabelTextColor() {
        // Black. productDetailTextBaseColor copies this field, so the detail body text follows any
        // change made here.
        return productNoticeLabelTextColor;
    }

    /**
     * 商品リスト　定型文ラベルテキストフォント
     */
    @Override
    public Typeface getProductNoticeLabelTextFont() {
        return null;
    }

    /**
     * 上位ページ　ナビゲーションバータイトル
     */
    @Override
    public String getTopNavigationBarTitle(){
        // Returns the literal, not the topNavigationBarTitle field, so both must be edited
        // together to stay equal.
        return "SHOP";
    }

    /**
     * 上位ページ　ナビゲーションバータイトルカラー
     */
    @Override
    public Integer getTopNavigationBarTitleColor() {
        return topNavigationBarTitleColor;
    }

    /**
     * 上位ページ　商品セクションタイトル
     */
    @Override
    public String getTopItemSectionTitle() {
        // Also a literal; the topItemSectionTitle field holding the same text is not read here.
        return "ITEM";
    }

    /**
     * 上位ページ　商品セクションタイトルカラー
     */
    @Override
    public Integer getTopItemSectionTitleColor() {
        // The only getter whose value comes from blackColor rather than titleBlackColor.
        return topItemSectionTitleColor;
    }

    /**
     * 上位ページ　商品セクションタイトルフォント
     */
    @Override
    public Typeface getTopItemSectionTitleFont() {
        return null;
    }

    /**
     * 上位ページ　商品セクション「すべて」テキストカラー
     */
    @Override
    public Integer getTopItemSectionAllColor() {
        // titleBlackColor through the field, the same source as the top navigation title color.
        return topItemSectionAllColor;
    }

    /**
     * 上位ページ　商品セクション「すべて」テキストフォント
     */
    @Override
    public Typeface getTopItemSectionAllFont() {
        return null;
    }

    /**
     * 商品詳細ページ　基本価格テキストカラー
     */
    @Override
    public Integer getProductDetailBasePriceTextColor() {
        // Red through the field, from the same redColor as the list base price, so both prices
        // change together.
        return productDetailBasePriceTextColor;
    }

    /**
     * 商品詳細ページ　価格テキストフォント
     */
    @Override
    public Typeface getProductDetailPriceFont() {
        return null;
    }

    /**
     * 商品詳細ページ　商品名テキストフォント
     */
    @Override
    public Typeface getProductDetailNameFont() {
        return null;
    }

    /**
     * 商品詳細ページ　定型文ラベル詳細テキストカラー
     */
    @Override
    public Integer getProductDetailNoticeDetailTextColor() {
        // The notice detail text also takes redColor, so it matches the price color unless the
        // field is changed.
        return productDetailNoticeDetailTextColor;
    }

    /**
     * 商品詳細ページ　定型文ラベル詳細テキストフォント
     */
    @Override
    public Typeface getProductDetailSmallTextFont() {
        return null;
    }

    /**
     * 商品詳細ページ　商品詳細文テキストカラー
     */
    @Override
    public Integer getProductDetailTextBaseColor() {
        // Black through productDetailTextBaseColor. That field copies productNoticeLabelTextColor,
        // which sits above it, so it is already set when instance field initializers run in
        // declaration order.
        return productDetailTextBaseColor;
    }

    /**
     * 商品詳細ページ　商品詳細文テキストフォント
     */
    @Override
    public Typeface getProductDetailTextBaseFont() {
        return null;
    }

    /**
     * 商品詳細ページ　お気に入り着色カラー
     */
    @Override
    public Integer getProductDetailRegisteredFavoriteButtonColor() {
        // The registered color is black from favoriteBlackColor, and the not-registered color
        // below is white, so the two favorite states differ.
        return productDetailRegisteredFavoriteButtonColor;
    }

    /**
     * 商品詳細ページ　お気に入り未着色カラー
     */
    @Override
    public Integer getProductDetailNotRegisteredFavoriteButtonColor() {
        // White taken from fcProductsLabelTextColor, not from a palette white.
        return productDetailNotRegisteredFavoriteButtonColor;
    }

    /**
     * 商品タイプ　価格テキストフォント
     */
    @Override
    public Typeface getTypeDetailPriceTextFont() {
        return null;
    }

    /**
     * 商品タイプ　商品名テキストフォント
     */
    @Override
    public Typeface getTypeDetailNameTextFont() {
        return null;
    }

    /**
     * 商品タイプ　カテゴリ名テキストフォント
     */
    @Override
    public Typeface getTypeDetailCategoryTextFont() {
        return null;
    }

    /**
     * 商品タイプ　基本価格テキストフォント
     */
    @Override
    public Typeface getTypeDetailBasePriceTextFont() {
        return null;
    }

    /**
     * 商品タイプ　商品型番テキストカラー
     */
    @Override
    public Integer getTypeTextColor() {
        // Black through typeTextColor, an alias of titleBlackColor.
        return typeTextColor;
    }

    /**
     * 商品タイプ　商品名テキストフォント
     */
    @Override
    public Typeface getTypeItemNameTextFont() {
        return null;
    }

    /**
     * 商品タイプ　価格テキストフォント
     */
    @Override
    public Typeface getTypeItemPriceTextFont() {
        return null;
    }

    /**
     * 商品タイプ　商品クラステキストフォント
     */
    @Override
    public Typeface getTypeItemClassTextFont() {
        return null;
    }

    /**
     * 商品タイプ　基本価格テキストカラー
     */
    @Override
    public Integer getTypeBasePriceTextColor() {
        // Red from the shared palette red, matching the list and detail base prices.
        return typeBasePriceTextColor;
    }

    /**
     * 商品タイプ　在庫切れ時テキストカラー
     */
    @Override
    public Integer getTypeSoldOutTextColor() {
        // Sold-out text uses the same titleBlackColor as normal type text; no separate sold-out
        // color is defined.
        return typeSoldOutTextColor;
    }

    /**
     * 商品タイプ　在庫切れ時テキストフォント
     */
    @Override
    public Typeface getTypeSoldOutTextFont() {
        return null;
    }

    /**
     * 商品タイプ　カートボタン背景色
     */
    @Override
    public Integer getTypeCartInButtonBackgroundColor() {
        // Black from favoriteBlackColor, the same source as the category condition button
        // background.
        return typeCartInButtonBackgroundColor;
    }

    /**
     * 商品タイプ　カートボタンテキストカラー
     */
    @Override
    public Integer getTypeCartInButtonTextColor() {
        // White from buttonTextWhiteColor, the same source as the category condition button label.
        return typeCartInButtonTextColor;
    }

    /**
     * 商品タイプ　カートボタンラベルフォント
     */
    @Override
    public Typeface getTypeCartInButtonLabelFont() {
        return null;
    }

    /**
     * カテゴリ一覧　カテゴリ枠タイトルテキストカラー
     */
    @Override
    public Integer getCategorySectionNameTextColor() {
        return categorySectionNameTextColor;
    }

    /**
     * カテゴリ一覧　カテゴリ枠タイトルテキストフォント
     */
    @Override
    public Typeface getCategorySectionNameTextFont() {
        return null;
    }

    /**
     * カテゴリ一覧　カテゴリ名テキストカラー
     */
    @Override
    public Integer getCategoryTextBaseColor() {
        return categoryTextBaseColor;
    }

    /**
     * カテゴリ一覧　カテゴリ名テキストフォント
     */
    @Override
    public Typeface getCategoryTextBaseFont() {
        return null;
    }

    /**
     * カテゴリ一覧　ラジオボタン外枠カラー
     */
    @Override
    public Integer getCategoryRadioOuterCircleColor() {
        // The outer circle reads titleBlackColor and the inner fill reads favoriteBlackColor. Both
        // are black now, but each changes on its own.
        return categoryRadioOuterCircleColor;
    }

    /**
     * カテゴリ一覧　ラジオボタン塗りつぶしカラー
     */
    @Override
    public Integer getCategoryRadioInnerCircleColor() {
        return categoryRadioInnerCircleColor;
    }

    /**
     *カテゴリ一覧　子カテゴリ選択時ラジオボタン塗りつぶしカラー
     */
    @Override
    public Integer getCategoryRadioInnerCircleColorOnSelectedChildCategory() {
        // Grey 0xFFCCCCCC, in place of the black inner fill, when a child category is selected.
        return categoryRadioInnerCircleColorOnSelectedChildCategory;
    }

    /**
     *カテゴリ一覧　子カテゴリセル背景色リスト
     */
    @Override
    public Integer[] getChildCategoryCellBackgroundColorList() {
        // Five greys that step down by 5 per channel, from 255 to 235. The field's own array is
        // returned, so caller writes persist, and an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return childCategoryCellBackgroundColorList;
    }

    /** カテゴリ一覧　条件変更ボタン背景色 */
    @Override
    public Integer getCategorySetButtonBackgroundColor() {
        // Black background and, below, white label: the same favoriteBlackColor and
        // buttonTextWhiteColor pair as the cart button.
        return categorySetButtonBackgroundColor;
    }

    /** カテゴリ一覧　条件変更ボタンラベル色 */
    @Override
    public Integer getCategorySetButtonLabelColor() {
        return categorySetButtonLabelColor;
    }

    /** カテゴリ一覧　条件変更ボタンラベルフォント */
    @Override
    public Typeface getCategorySetButtonLabelFont() {
        return null;
    }

    /** エラー定義　テキストカラー */
    @Override
    public Integer getErrorTextColor() {
        // Black through errorTextColor, an alias of titleBlackColor.
        return errorTextColor;
    }

    /**エラー定義　タイトルフォント*/
    @Override
    public Typeface getErrorTitleFont() {
        return null;
    }

    /**   エラー定義　メッセージフォント*/
    @Override
    public Typeface getErrorMessageFont() {
        // The title and message fonts come from separate getters, so either can be set without
        // touching the other; both return null.
        return null;
    }
}
