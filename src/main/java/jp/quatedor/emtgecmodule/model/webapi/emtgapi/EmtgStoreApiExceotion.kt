/*
 * Exception that maps a store API status, code and message to fixed user-facing Japanese texts.
 * Null constructor arguments are replaced with defaults (false, 999, empty string), and then init
 * picks texts by code. Codes 801 to 804, 900 and 901 each get their own set, and every other code
 * falls to a generic unknown-error set. The overridden message holds the chosen display text,
 * while the server's own message is kept in rawMessage.
 */
package jp.quatedor.emtgecmodule.model.webapi.emtgapi

class EmtgStoreApiExceotion(status: Boolean?, code: Int?, rawMessage: String?): Exception() {

    val status: Boolean = status ?: false
    /**
     * A null code becomes 999, which matches no listed constant and so gets the unknown-error
     * texts.
     */
    val code: Int = code ?: 999
    val rawMessage: String = rawMessage ?: ""
    /**
     * These four have no initializers, so every branch of the when below must assign all of them
     * or the class will not compile.
     */
    override val message: String
    val description: String
    val printMessage: String
    val printDescription: String

    init {
        when(this.code) {
            EmtgStoreApiExceotion.CODE_801 -> {
                this.message = "通信状況のよい場所で、再度読み込みをお試しください"
                this.description = "一時的な通信エラーにより情報を読み込めませんでした。"
                this.printMessage = "データを取得できませんでした"
                this.printDescription = "インターネットの接続を確認して再度お試しください"
            }
            EmtgStoreApiExceotion.CODE_802 -> {
                this.message = "再度読み込みをお試しください"
                this.description = "一定時間操作が行われなかったため、情報を再取得する必要があります。"
                this.printMessage = "データを取得できませんでした"
                this.printDescription = "インターネットの接続を確認して再度お試しください"
            }
            EmtgStoreApiExceotion.CODE_803 -> {
                this.message = "商品情報がありません"
                this.description = "この商品は削除または、公開終了しています。"
                this.printMessage = "データを取得できませんでした"
                this.printDescription = "インターネットの接続を確認して再度お試しください"
            }
            // For 804 the message and description pair is identical to the print pair.
            EmtgStoreApiExceotion.CODE_804 -> {
                this.message = "現在、該当する商品はございません"
                this.description = "条件を変更の上、再度検索ください"
                this.printMessage = "現在、該当する商品はございません"
                this.printDescription = "条件を変更の上、再度検索ください"
            }
            EmtgStoreApiExceotion.CODE_900 -> {
                this.message = "メンテナンス中"
                this.description = "ご迷惑をおかけしたしますが\nご理解いただきますようお願い申し上げます。"
                this.printMessage = "現在システムメンテナンスの為、サービスを一時停止させていただいております"
                this.printDescription = "お客様にはご迷惑をおかけいたしますが、ご理解いただきますようお願い申し上げます"
            }
            EmtgStoreApiExceotion.CODE_901 -> {
                this.message = "アクセス制限中"
                this.description = "しばらく経ってから再度読み込みをお試しください。"
                this.printMessage = "現在多数のお客様にご利用いただいております為、\n" +
                        "一時的にご利用いただける人数を制限させていただいております。"
                this.printDescription = "大変お手数ではございますが、しばらく経ってからアクセスいただきますようお願い申し上げます"
            }
            else -> {
                this.message = "不明なエラー"
                this.description = "不明なエラーが発生しました(${code})"
                this.printMessage = "不明なエラー"
                this.printDescription = "不明なエラーが発生しました(${code})"
            }
        }
    }

    companion object {
        const val CODE_801: Int = 801 // 一時的な通信エラー
        const val CODE_802: Int = 802 // 情報を再取得する必要がある
        const val CODE_803: Int = 803 // 該当無し(削除された)
        const val CODE_804: Int = 804 // 該当無し
        const val CODE_400: Int = 400
        const val CODE_900: Int = 900 // メンテナンス中
        const val CODE_901: Int = 901 // アクセス制限中
    }
}
