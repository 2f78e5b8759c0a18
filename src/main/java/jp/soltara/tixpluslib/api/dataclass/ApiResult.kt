package jp.soltara.tixpluslib.api.dataclass

/**
 * Result of a ticket API call or a repository operation, handed to the view models.
 */
abstract class ApiResult

/** 成功（必要な値を文字列で持つ） */
data class ApiSuccess(val data: List<String>?) : ApiResult()

/**
 * 通常エラー（ダイアログ表示用のタイトル・メッセージ）; tag is the error dialog's tag
 * (FragmentUtil.showErrorDialogByApi shows it under this tag, which Dialog.show needs).
 */
data class ApiCommonError(
    val errorTitle: String?,
    val errorMessage: String?,
    val errorCode: Int? = null,
    val transferUrl: String? = null,
    // the dialog tag its error dialog is shown under (Dialog.show needs one): Dialog.DIALOG_TAG_ERROR
    val tag: String? = "error"
) : ApiResult()

/** ログアウトさせるエラー */
data class ApiLogoutError(
    val errorCode: Int,
    val errorTitle: String?,
    val errorMessage: String?,
    val transferUrl: String
) : ApiResult()

/** その他の状態（表示するメッセージのみ） */
data class ApiOtherStatus(val message: String) : ApiResult()

/**
 * Fields every ticket API request carries.
 */
data class ApiCommonRequest(
    val user_id: Int,
    val uuid: String?,
    val relation_id: String?,
    val deviceToken: String?,
    val app_aid: String?,
    val app_uid: String?,
    val lang_code: String?,
    val sdk_version: String? = SDK_VERSION
) {
    companion object {
        const val SDK_VERSION = "2.1.2"
    }
}

/** エラー時のレスポンス本体 */
data class CommonErrorJson(
    val err_code: Int?,
    val msg_text: MsgText?,
    val transfer_url: String?
)

data class MsgText(
    val title: String?,
    val message: String?
)

/** Colours used until the project's own colours are fetched. */
enum class DefaultProjectColor(val code: String) {
    BACKGROUND("000000"),
    BODY("FFFFFF"),
    TEXT("FFFFFF")
}
