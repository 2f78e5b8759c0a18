/*
 * Holds shared string keys: color-setting names for tabs, buttons, stamps and the body, the name
 * of the preferences file, and the keys stored inside that file. Several values match literals
 * that other code reads directly, such as "emtg_key_lang_code", "smsFinish" and "showTicketList"
 * in ReplaceTicketBaseFragment. Changing a value here without changing those places would make
 * reads and writes use different keys.
 */
package jp.soltara.tixpluslib.helper

class SoltaraHelperPlugin {
    companion object {
        const val TAB_BACKGROUND = "tab_background"
        const val BODY_COLOR = "body_color"
        const val MAIN_BUTTON_BACKGROUND = "main_button_background"
        const val RECEIVE_BUTTON_TEXT = "receive_button_text"
        const val RECEIVE_BUTTON_BACKGROUND = "receive_button_background"
        const val MAIN_BUTTON_TEXT = "main_button_text"
        const val TAB_TEXT = "tab_text"
        const val COLOR_CHECKED_DATE = "color_checked_date"
        const val STAMP_HEADER_TEXT = "stamp_header_text"
        /**
         * The constant's name and its value differ. The stored key is the value, so the constant
         * can be renamed but the string must stay.
         */
        const val COLOR_UPDATE_AT = "color_updated_at"
        const val STAMP_BACKGROUND = "stamp_background"

        /**
         * Name of the SharedPreferences file that SoltaraMyPageAPIHelper opens with MODE_PRIVATE.
         */
        const val EMTG_PREFERENCES = "EmtgPreferences"
        const val EMTG_UUID = "emtg_uuid"
        const val EMTG_TGUARD_ID = "emtg_tguard_id"
        const val EMTG_DEVICE_TOKEN = "emtg_device_token"
        const val EMTG_KEY_USER_ID = "emtg_key_user_id"
        const val EMTG_KEY_TERMINAL = "emtg_key_terminal"
        const val EMTG_KEY_FACE_PIC_MESSAGE = "emtg_key_face_pic_message"
        const val EMTG_KEY_LANG_CODE = "emtg_key_lang_code"
        const val EMTG_PROJECT_CODE = "emtg_project_code"
        const val EMTG_LOGIN_SESSION_ID = "emtg_login_session_id"
        const val EMTG_OEM_USER_ID = "emtg_oem_user_id"
        /**
         * This value is mixed-case and has no emtg_ prefix, as are the values of
         * EMTG_KEY_APP_VERSION and EMTG_KEY_SDK_HOST. Stored data is keyed by exactly these
         * strings.
         */
        const val EMTG_OVERRIDE_USER_AGENT = "OverrideUserAgent"

        const val IS_SHOW_TICKET_LIST = "showTicketList"

        const val LOGOUT_DIALOG_TRANSFER_URL = "transfer_url"
        const val LOGOUT_DIALOG_ERROR_CODE = "err_code"
        const val CALLBACK_KEY_SMS_FINISH = "smsFinish"
        const val EMTG_KEY_APP_VERSION = "emtg_KEY_APP_VERSION"
        const val EMTG_KEY_SDK_HOST = "emtg_KEY_SDK_HOST"
        const val EMTG_KEY_MENU_CACHE = "emtg_key_menu_cache"
        const val EMTG_STAMP_LOGS = "emtg_stamp_logs"
        const val EMTG_APP_UID = "APP-UID"
        const val EMTG_APP_AID = "APP-AID"
        const val KEEP_LOGGED_IN_PASS = "<KEEP_LOGGED_IN_PASS>"
        const val KEEP_LOGGED_IN_IV = "<KEEP_LOGGED_IN_IV>"
        const val KEEP_LOGGED_IN_SALT = "<KEEP_LOGGED_IN_SALT>"

        const val KEY_CHECK_ENTTIME = "KEY_check_enttime"
    }
}
