/*
 * Runs the cart-browse and add-to-cart flows for a listener over the store API. Requests run on
 * the io scheduler and report back on the main thread through ICartModel callbacks. Each public
 * entry point resets retryCount and starts from fetchVerificationId or fetchCartInfo. Verification
 * ids are stored in ECModuleConfiguration, then the model either builds a cart or cart-in URL, or
 * refreshes the cart quantity. cartUrl, cartInBaseUrl, productCode and productNum persist between
 * calls and steer which URL is built. Every subscription is collected in disposables so clear()
 * can cancel pending work.
 */
package jp.quatedor.emtgecmodule.model

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.ECModuleApiModel
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.EmtgStoreApiExceotion
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getStoreCartInfo
import jp.quatedor.emtgecmodule.model.webapi.emtgapi.entities.getVerificationId
import jp.quatedor.emtgecmodule.presenter.iface.ICartModel
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.Utility

class CartModel(
    listener: ICartModel?
) {
    /**
     * Every callback is made with a safe call, so results are silently dropped while this is null.
     */
    var listener: ICartModel? = listener
    private val disposables = CompositeDisposable()

    /**
     * Stays empty until a fetchCartInfo response supplies a URL. toCartPage uses this emptiness to
     * decide whether to fetch first.
     */
    private var cartUrl = ""
    /**
     * Set by the caller. When non-empty, a successful id fetch in a goToCart flow leads to the
     * cart-in page instead of the cart page.
     */
    var cartInBaseUrl = ""
    private var productCode = ""
    private var productNum = "1"

    /**
     * Counts 802 responses since the last public entry point. Each entry point resets it to 0.
     */
    private var retryCount = 0
    /**
     * With 3, the first three 802 errors each trigger an id re-fetch, and the fourth reports
     * onCartCommError.
     */
    private val maxRetryCount = 3

    // カートURLへ遷移
    private fun toCartPage() {
        Logger.start()

        if (cartUrl.isEmpty()) {
            Logger.d("### カートURL未取得")
            // The fetch callback calls toCartPage again only when the URL came back non-empty,
            // otherwise it reports onCartCommError, so this cannot loop.
            fetchCartInfo(true)

        } else {

            val url = createCartUrl(
                cartUrl,
                ECModuleConfiguration.verificationId1,
                ECModuleConfiguration.verificationId2
            )

            // An empty URL means a verification id was missing. In that case nothing is reported
            // to the listener.
            if (url.isNotEmpty()) {
                listener?.onReadyCartBrows(url)
            }
        }
    }

    // カートInURLへ遷移
    private fun toCartInPage() {
        Logger.start()

        // productCode and productNum come from the last startCartInTask. If productCode was never
        // set, the URL is empty and no callback fires.
        val url = createCartInUrl(
            cartInBaseUrl,
            ECModuleConfiguration.verificationId1,
            ECModuleConfiguration.verificationId2,
            productCode,
            productNum
        )

        if (url.isNotEmpty()) {
            listener?.onReadyCartInBrows(url)
        }
    }

    // 外部ログイン用のカートURLを生成する（いずれかが空なら空文字）
    private fun createCartUrl(baseUrl: String, verificationId1: String, verificationId2: String): String {
        Logger.start()

        if (baseUrl.isEmpty() || verificationId1.isEmpty() || verificationId2.isEmpty()) {
            return ""
        }
        val charset = StandardCharsets.UTF_8
        val loginUrl = Utility.addQueryKey(baseUrl, "mode=externalLogin")
        // The ids are URL-encoded as UTF-8 and appended after '&'. Only loginUrl is logged, so the
        // ids stay out of the log.
        val url = loginUrl +
            "&verificationId01=" + URLEncoder.encode(verificationId1, charset.name()) +
            "&verificationId02=" + URLEncoder.encode(verificationId2, charset.name())
        Logger.d("CartURL=$loginUrl")
        return url
    }

    // 外部カートイン用のURLを生成する（いずれかが空なら空文字）
    private fun createCartInUrl(
        baseUrl: String,
        verificationId1: String,
        verificationId2: String,
        productCode: String,
        productNum: String
    ): String {
        Logger.start()

        if (baseUrl.isEmpty() || verificationId1.isEmpty() || verificationId2.isEmpty() ||
            productCode.isEmpty() || productNum.isEmpty()
        ) {
            return ""
        }
        val charset = StandardCharsets.UTF_8
        val insertUrl = Utility.addQueryKey(baseUrl, "mode=externalInsert")
        // The bracketed key names are literal, and only the values are encoded. The log line again
        // omits the ids and product values.
        val url = insertUrl +
            "&verificationId01=" + URLEncoder.encode(verificationId1, charset.name()) +
            "&verificationId02=" + URLEncoder.encode(verificationId2, charset.name()) +
            "&productCode[0]=" + URLEncoder.encode(productCode, charset.name()) +
            "&productNum[0]=" + URLEncoder.encode(productNum, charset.name())
        Logger.d("CartInURL=$insertUrl")
        return url
    }

    // カート情報取得
    fun fetchCartInfo(goToCart: Boolean) {
        Logger.start()


        val verificationId1 = ECModuleConfiguration.verificationId1
        val verificationId2 = ECModuleConfiguration.verificationId2

        // Without both ids this only logs, and the listener hears nothing. updateCartInfo avoids
        // this case by fetching ids first.
        if (verificationId1.isEmpty() || verificationId2.isEmpty()) {
            Logger.d("verificationId未取得")

        } else {

            val dispose = ECModuleApiModel.getStoreCartInfo(
                verificationId01 = verificationId1,
                verificationId02 = verificationId2
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { res ->
                        Logger.d("getStoreCartInfo: res=[$res]")
                        Logger.d("verificationId有効")
                        // Only the first cart entry is used. A null or empty cartInfo leaves
                        // cartUrl as "".
                        cartUrl = res.cartInfo?.firstOrNull()?.url ?: ""

                        if (goToCart) {
                            // An empty URL is reported as an error here, so toCartPage is not
                            // re-entered with an empty cartUrl.
                            if (cartUrl.isEmpty()) {
                                listener?.onCartCommError()
                            } else {
                                toCartPage()
                            }
                        } else {
                            val quantity = res.cartInfo?.firstOrNull()?.quantity
                            // The first entry's quantity string is converted with toInt. A missing
                            // or empty value reports 0.
                            if (quantity != null && quantity.isNotEmpty()) {
                                listener?.onSuccessGetCartInfo(quantity.toInt())
                            } else {
                                listener?.onSuccessGetCartInfo(0)
                            }
                        }
                    },
                    { error ->
                        Logger.e("getVerificationId: error=[$error]")
                        when (error) {
                            is EmtgStoreApiExceotion -> {
                                if (error.code == 802) {

                                    // The pre-increment counts this failure first. With retryCount
                                    // at 3, ++ gives 4 > 3, so the model stops retrying.
                                    if (++retryCount > maxRetryCount) {
                                        Logger.d("getVerificationId: retryCount over")
                                        listener?.onCartCommError()
                                    } else {
                                        Logger.d("getVerificationId: verificationId無効 retryCount=[$retryCount]")
                                        // Re-fetching ids restarts the flow. cartUrl is unchanged
                                        // by the failure, so an empty cartUrl leads back into
                                        // fetchCartInfo.
                                        fetchVerificationId(goToCart)
                                    }

                                } else {
                                    // Store API codes other than 802 are passed to the listener
                                    // unchanged.
                                    listener?.onStoreApiException(error)
                                }
                            }

                            else -> {
                                listener?.onCartCommError()
                            }
                        }
                    },
                    { Logger.d("completed") }
                )
            disposables.add(dispose)
        }
    }

    // verificationId取得
    fun fetchVerificationId(goToCart: Boolean) {
        Logger.start()

        val dispose = ECModuleApiModel.getVerificationId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res ->
                    Logger.d("getVerificationId: res=[$res]")

                    val verificationId01 = res.verificationId01
                    // If either returned id is null or blank, the stored ids are kept and cart
                    // info is fetched with them. When those are still empty, fetchCartInfo only
                    // logs.
                    if (verificationId01 == null || verificationId01.isBlank()) {
                        fetchCartInfo(goToCart)
                    } else {
                        val verificationId02 = res.verificationId02
                        if (verificationId02 == null || verificationId02.isBlank()) {
                            fetchCartInfo(goToCart)
                        } else {
                            // Stored globally, so hasVerificationId and every CartModel instance
                            // see the new ids.
                            ECModuleConfiguration.verificationId1 = verificationId01
                            ECModuleConfiguration.verificationId2 = verificationId02

                            if (goToCart) {
                                // cartInBaseUrl alone chooses between the browse flow and the
                                // add-to-cart flow.
                                if (cartInBaseUrl.isEmpty()) {
                                    Logger.d("### カートページ遷移フローへ")
                                    toCartPage()
                                } else {
                                    Logger.d("### カートインページ遷移フローへ")
                                    toCartInPage()
                                }
                            } else {
                                // In the quantity-refresh flow, the new ids are used at once to
                                // fetch cart info.
                                fetchCartInfo(goToCart)
                            }
                        }
                    }
                },
                { error ->
                    Logger.e("getVerificationId: error=[$error]")

                    when (error) {
                        is EmtgStoreApiExceotion -> {
                            if (error.code == 400) {
                                // SDK未ログイン

                                Logger.d("SDK未ログイン")
                                // A 400 reaches the listener only in goToCart flows. A background
                                // quantity refresh fails silently.
                                if (goToCart) {
                                    listener?.onSdkNotLogin()
                                }
                            } else {
                                listener?.onStoreApiException(error)
                            }
                        }

                        else -> {
                            listener?.onCartCommError()
                        }
                    }
                },
                { Logger.d("completed") }
            )
        disposables.add(dispose)
    }

    fun clear() {
        // Cancels pending subscriptions. CompositeDisposable.clear keeps the container usable, so
        // later tasks can still add to it.
        disposables.clear()
    }

    /**
     * Same steps as startCartBrowseTask. The URL built still depends on cartInBaseUrl and the
     * previously stored productCode and productNum.
     */
    fun restartCartInTask() {
        Logger.start()

        retryCount = 0
        fetchVerificationId(true)
    }

    // カート画面遷移タスク
    fun startCartBrowseTask() {
        Logger.start()

        retryCount = 0
        fetchVerificationId(true)
    }

    // カートインタスク
    fun startCartInTask(productCode: String, productNum: String = "1") {
        Logger.start()

        retryCount = 0
        // Stored before the request so that toCartInPage can read them when the ids arrive.
        this.productCode = productCode
        this.productNum = productNum
        fetchVerificationId(true)
    }

    fun updateCartInfo() {
        Logger.start()

        retryCount = 0
        val verificationId1 = ECModuleConfiguration.verificationId1
        val verificationId2 = ECModuleConfiguration.verificationId2

        // Reuses cached ids when both are present, and fetches them only when one is missing.
        if (verificationId1.isEmpty() || verificationId2.isEmpty()) {
            Logger.d("verificationId未取得")
            fetchVerificationId(false)
        } else {
            fetchCartInfo(false)
        }
    }
}
