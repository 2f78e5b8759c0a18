package jp.soltara.tixpluslib.helper

/**
 * Callbacks the host app gives SoltaraHelper (setOnLoadInterface / setPluginInterface).
 */
interface SoltaraHelperInterface {

    /** ページの読み込み完了 */
    interface OnLoadInterface {
        fun pageLoaded()
    }

    /** プラグインイベント（loginFinish / smsFinish などの URL） */
    interface PluginInterface {
        fun onPluginResult(data: String)
    }
}
