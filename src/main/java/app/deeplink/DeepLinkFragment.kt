/*
 * Routes a link from a fragment to its destination. Shop links are parsed into AppSession values
 * plus a pending shop-tab bundle, and the host activity is asked to show the shop tab. Every other
 * link is normalized and reported through AppUtils.sendUrl. Then, only when
 * WebViewFragment2.shouldLaunchExternal returns false, it is opened in a browser or shown as a
 * WebPageFragment, depending on the scheme type AppSession reports. isStarted tracks whether the
 * fragment is between onStart and onStop.
 */
package app.deeplink

import timber.log.Timber
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import listeners.ActivityCallback
import app.ui.DeepLinkListener
import settings.ApiSettings
import app.common.AppSession
import app.scheme.CustomSchemeRegistry
import app.ticket.web.WebPageFragment
import app.ticket.web.WebViewFragment2
import app.util.AppUtils
import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment

abstract class DeepLinkFragment : PendingSchemeFragment(), DeepLinkListener {
    /**
     * Exposed as a plain JVM field, so Java callers read it directly rather than through a getter.
     */
    @JvmField
    var isStarted = false

    /**
     * The title is used only by the scheme type 3 path; every other path ignores it.
     */
    open fun handleUrl(
        url: String,
        title: String?,
    ) {
        // An empty URL or a lone "#" is dropped before any session state is touched.
        if (TextUtils.isEmpty(url) || "#" == url) {
            return
        }

        val uri = Uri.parse(url)

        // ショップへの遷移情報を保持してアクティビティに通知する
        if (url.contains("shop.fanclub.example/")) {
            // All four session values are overwritten for each shop link, so a missing query
            // parameter sets its value to null and clears what an earlier link stored.
            AppSession.name = uri.getQueryParameter("name")
            AppSession.productId = uri.getQueryParameter("product_id")
            AppSession.categoryId = uri.getQueryParameter("category_id")
            AppSession.url = url

            // An explicit name wins, and a bundle is built only when the ID that name needs is
            // non-empty; otherwise pendingTabArguments is left unchanged.
            if (AppSession.name != null) {
                if (AppSession.name!!.equals("PRODUCTDETAIL", ignoreCase = true) &&
                    !TextUtils.isEmpty(AppSession.productId)
                ) {
                    AppSession.pendingTabArguments =
                        ShopFragment.createBundle(
                            AppSession.name!!,
                            AppSession.productId,
                            AppSession.categoryId,
                        )
                } else if (AppSession.name!!.equals("CATEGORY", ignoreCase = true) &&
                    !TextUtils.isEmpty(AppSession.categoryId)
                ) {
                    AppSession.pendingTabArguments =
                        ShopFragment.createBundle(
                            AppSession.name!!,
                            AppSession.productId,
                            AppSession.categoryId,
                        )
                }
            } else if (AppSession.productId != null) {
                // Without a name, the kind is inferred with product_id taking precedence: a query
                // holding only product_id=12 sets the name to PRODUCTDETAIL and bundles product 12
                // with a null category.
                AppSession.name = "PRODUCTDETAIL"
                AppSession.pendingTabArguments =
                    ShopFragment.createBundle(
                        "PRODUCTDETAIL",
                        AppSession.productId,
                        AppSession.categoryId,
                    )
            } else if (AppSession.categoryId != null) {
                AppSession.name = "CATEGORY"
                AppSession.pendingTabArguments =
                    ShopFragment.createBundle(
                        "CATEGORY",
                        AppSession.productId,
                        AppSession.categoryId,
                    )
            }

            (activity as ActivityCallback).showShopTab()

            // Returning here keeps shop links out of the normalization and web view path below.
            return
        }

        // パラメータを正規化する
        val normalizeUrl = ApiSettings.normalizeUrl(url)

        // The normalized URL is the one reported and displayed, while the scheme lookups below
        // still use the raw url.
        AppUtils.sendUrl(normalizeUrl)

        // 外部ブラウザで処理
        @Suppress("UNCHECKED_CAST")
        val whiteList = ApiSettings.instance.whiteList as ArrayList<String>?
        if (!WebViewFragment2.shouldLaunchExternal(activity, whiteList, uri, 0)) {
            // The index selects which CustomSchemeRegistry prefix is stripped for type 1.
            val schemeType: Int = AppSession.getSchemeType(url)
            val schemeIndex: Int = AppSession.getSchemeIndex(url)

            if (0 == schemeType) {
                // Type 0 passes the raw URL to AppSession.openInBrowser instead of showing an
                // in-app page.
                AppSession.openInBrowser(context, url)
            } else {
                val animationType = BaseFragment2.AnimationType.SLIDE_BOTTOM
                if (1 == schemeType) {
                    // 独自スキーマの場合は、「独自スキーマ」を取り除いた URL を利用する
                    showFragment(
                        WebPageFragment.newInstance(
                            normalizeUrl.removePrefix(
                                CustomSchemeRegistry.schemes[schemeIndex],
                            ),
                            null,
                        ),
                        animationType,
                        false,
                    )
                } else if (3 == schemeType) {
                    // Unlike type 1, the title is kept and true is passed as the last showFragment
                    // argument.
                    showFragment(
                        WebPageFragment.newInstance(normalizeUrl, title),
                        animationType,
                        true,
                    )
                } else {
                    // Any other type opens nothing and is only logged.
                    Timber.e("Url scheme only. result url:" + url)
                }
            }
        }
    }

    open fun onDeepLinkFallback() {
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /**
     * Replaces any existing arguments with a new empty Bundle.
     */
    override fun initArguments() {
        arguments = Bundle()
    }
}
