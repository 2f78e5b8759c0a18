/*
 * Builds and shows a custom alert dialog whose layout, image, title slot and width depend on the
 * tag passed to show(). Title, message, button texts, the passcode flag and button colors come
 * from companion fields, which every instance shares. Callers fill these with setDialogText, then
 * with the optional setters, and then call show(). Button taps are posted through FragmentResults
 * under the option tag plus a positive or negative suffix. The result carries the dialog tag, the
 * pass-through bundle and, when asked for, the typed code. isCreated keeps a second dialog with
 * the same tag from opening until the first one is destroyed.
 */
package jp.soltara.tixpluslib.ticket

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.compat.BundleBuilder
import app.reflect.FragmentResults
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor

/**
 * The framework needs the no-argument constructor to recreate the fragment. Only the option tag
 * travels in the arguments; all other content is read from the companion.
 */
public class Dialog(): DialogFragment() {
    /** Kept in the arguments, so that a dialog the framework restores (a rotation) has it too. */
    private val optionTag: String get() = requireArguments().getString(PARAM_OPTION_TAG) ?: ""

    /**
     * The option tag becomes the prefix of both result keys. For example, "buy" gives
     * "buydialog_positive_button" and "buydialog_negative_button".
     */
    constructor(optionTag: String) : this() {
        arguments = Bundle().apply { putString(PARAM_OPTION_TAG, optionTag) }
    }

    /**
     * getLayoutType picks the variant from the tag. getLayout and getLayoutWidth then map it to a
     * layout and a width, and DEFAULT and MAINTENANCE share the same pair.
     */
    enum class DialogLayoutType(public val type: Int) {
        SCROLL(0),
        PICTURE(2),
        VACCINE(3),
        DEFAULT(1),
        MAINTENANCE(4)
    }

    /**
     * Assigned in onCreateDialog before any use, so reading it earlier throws.
     */
    private lateinit var localeUtil: LocaleUtil

    /**
     * Returns a dialog that is already shown, because the window width and the transparent
     * background can only be applied once the window exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        val layoutType = getLayoutType()
        val layout = getLayout(layoutType)
        val context = requireContext()
        val layoutWidth = getLayoutWidth(layoutType)

        val builder = AlertDialog.Builder(context)
        builder.setView(layout)

        val alertDialog = builder.create()

        localeUtil = LocaleUtil(context)

        // The tag and pass-through bundle of this dialog, kept so that a later show() with other
        // values does not change the results of this dialog.
        val dialogTag: String = tag ?: mTag
        val passThroughBundle: Bundle? = mPassThroughBundle

        // Stays null for every layout except DEFAULT, which is why the positive handler reads it
        // only under the same DEFAULT check.
        var passCodeEditText: EditText? = null

        //////////// 「確認コード入力表示」 `共通部分` ////////////
        // 事前に確認コードの処理設定 --------------------------------------------- //
        if (layoutType == DialogLayoutType.DEFAULT) {
            passCodeEditText = layout.findViewById<EditText>(R.id.passcode_edit_text)!!
            passCodeEditText.hint = localeUtil.getLocaleString(R.string.dialog_message_confirm_placeholder)
            passCodeEditText.inputType = InputType.TYPE_CLASS_NUMBER

            if (mPassCodeNeed) { // 確認コード表示 Flgが立っている場合のみ、入力エリアを表示する
                passCodeEditText.visibility = View.VISIBLE
            } else {
                passCodeEditText.visibility = View.GONE
            }

        }
        // メンテナンスダイアログの場合の独自処理
        if (layoutType === DialogLayoutType.MAINTENANCE) {
            // Maintenance uses the default layout, centers the message and always hides the
            // passcode field, whatever mPassCodeNeed says.
            val tmpTextView = layout.findViewById<TextViewWrap>(R.id.dialog_message_text)!!
            tmpTextView.gravity = Gravity.CENTER
            layout.findViewById<EditText>(R.id.passcode_edit_text)!!.visibility = View.GONE
        }
        // 確認コード入力エリア設定 End ------------------------------------------ //

        // レイアウトタイプ == [PICTURE] ? 画像を設定 -----------------------------------//
        // レイアウトタイプ == [VACCINE] ? 画像と補足文言 設定 --------------------------//
        // その他 =============================== タイトル文言 設定 ----------------------//
        when (layoutType) {
            DialogLayoutType.PICTURE -> {
                val imgView = layout.findViewById<ImageView>(R.id.receive_ticket_img)!!
                // The PICTURE layout is also used for the two face-picture tags, but the receive
                // image is shown only for the three receive tags.
                when (mTag) {
                    DIALOG_TAG_RECEIVE_TICKETS, DIALOG_TAG_RECEIVE_SCHEME_SHARE_TICKETS, DIALOG_TAG_RECEIVE_SCHEME_DISTRIBUTE_TICKETS -> {
                        imgView.visibility = View.VISIBLE
                        imgView.setImageResource(R.drawable.receive_ticket)
                    }
                    else -> {
                        imgView.visibility = View.GONE
                    }
                }
            }
            DialogLayoutType.VACCINE -> {
                val imgView = layout.findViewById<ImageView>(R.id.receive_ticket_img)!!
                when (mTag) {
                    DIALOG_TAG_VACCINE_REGISTER -> {
                        imgView.visibility = View.VISIBLE
                        imgView.setImageResource(R.drawable.vaccine_orange)
                    }
                    else -> {
                        imgView.visibility = View.GONE
                    }
                }
                val vaccineDetailTextView = layout.findViewById<TextViewWrap>(R.id.dialog_message_text_supple)!!
                vaccineDetailTextView.setText(localeUtil.getLocaleString(R.string.dialog_message_vaccinate_detail))
            }
            else -> layout.findViewById<TextViewWrap>(R.id.dialog_title_text)!!.text = mTitle
        }

        val messageTextView = layout.findViewById<TextViewWrap>(R.id.dialog_message_text)!!
        messageTextView.text = mMessage

        val negativeButton = layout.findViewById<TextViewWrap>(R.id.negative_button)!!
        // ネガティブ設定
        // 設定値の長さチェック
        if (mNegative.isEmpty()) { // 長さ0の場合、非表示
            negativeButton.visibility = View.GONE
        } else {
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = mNegative
        }

        // The listener is attached even when the button is hidden. The result holds the tag
        // captured above, not the current mTag.
        negativeButton.setOnClickListener {
            FragmentResults.setResult(
                BundleBuilder.create(
                    PARAM_DIALOG_TAG to dialogTag,
                    PARAM_PASS_THROUGH_BUNDLE to passThroughBundle
                ),
                this,
                "${optionTag}${LISTENER_KEY_NEGATIVE}"
            )
            alertDialog.dismiss()
        }

        val positiveButton = layout.findViewById<TextViewWrap>(R.id.positive_button)!!

        if (mPositive.isEmpty()) {
            positiveButton.visibility = View.GONE
        } else {
            positiveButton.visibility = View.VISIBLE
            positiveButton.text = mPositive
            // The 100-pixel corner radius rounds the ends of the button. The colors were loaded by
            // setButtonColor during setDialogText.
            positiveButton.background = makeOriginalShape(100.0f, mButtonBackgroundColor)
            positiveButton.setTextColor(mButtonTextColor)
        }

        positiveButton.setOnClickListener {
            val bundle: Bundle = BundleBuilder.create(
                PARAM_DIALOG_TAG to dialogTag,
                PARAM_PASS_THROUGH_BUNDLE to passThroughBundle
            )
            // The code is added under DIALOG_RESULT_INPUT_DATA only when the field was visible,
            // and it is an empty string if nothing was typed.
            if ((layoutType == DialogLayoutType.DEFAULT) && (mPassCodeNeed)) {
                bundle.putString(DIALOG_RESULT_INPUT_DATA, passCodeEditText?.text.toString())
            }

            FragmentResults.setResult(
                bundle,
                this,
                "${optionTag}${LISTENER_KEY_POSITIVE}"
            )

            alertDialog.dismiss()
        }

        // After show(), the window gets the width from getLayoutWidth. The transparent background
        // lets the layout's own drawn shape replace the default dialog frame.
        alertDialog.show()

        val window = alertDialog.window

        if (window != null) {
            window.setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Only outside touches are blocked. Back can still cancel the dialog, and then neither
        // result key is posted.
        alertDialog.setCanceledOnTouchOutside(false)

        return alertDialog

    }

    /**
     * Inflated without a parent; the AlertDialog supplies it through setView.
     */
    private fun getLayout(type: DialogLayoutType): View {
        val inflater = layoutInflater
        val id = when (type) {
            DialogLayoutType.PICTURE -> {
                R.layout.view_custom_dialog2_tix
            }
            DialogLayoutType.VACCINE -> {
                R.layout.view_custom_dialog_vaccine_tix
            }
            DialogLayoutType.SCROLL -> {
                R.layout.view_scroll_custom_dialog_tix
            }
            else -> {
                R.layout.view_custom_dialog_tix
            }
        }
        return inflater.inflate(id, null)
    }

    /**
     * For example, "facePic" gives PICTURE and "maintenance" gives MAINTENANCE, while any tag not
     * listed, such as "error", falls to DEFAULT.
     */
    private fun getLayoutType(): DialogLayoutType {
        return when (mTag) {
            DIALOG_TAG_FACE_PIC_REGISTER, DIALOG_TAG_FACE_PIC, DIALOG_TAG_RECEIVE_TICKETS,
            DIALOG_TAG_RECEIVE_SCHEME_SHARE_TICKETS, DIALOG_TAG_RECEIVE_SCHEME_DISTRIBUTE_TICKETS -> {
                DialogLayoutType.PICTURE
            }
            DIALOG_TAG_VACCINE_REGISTER -> {
                DialogLayoutType.VACCINE
            }
            DIALOG_TAG_MAINTENANCE -> {
                DialogLayoutType.MAINTENANCE
            }
            DIALOG_TAG_WARNING_MESSAGE -> {
                DialogLayoutType.SCROLL
            }
            else -> {
                DialogLayoutType.DEFAULT
            }
        }
    }


    /**
     * getDimension returns pixels for the current density, and toInt truncates them, so 300.75 px
     * becomes 300.
     */
    private fun getLayoutWidth(type: DialogLayoutType): Int {
        val id = when (type) {
            DialogLayoutType.PICTURE -> {
                R.dimen.custom_dialog2_width
            }
            DialogLayoutType.VACCINE -> {
                R.dimen.custom_dialog_vaccine_width
            }
            DialogLayoutType.SCROLL -> {
                R.dimen.scroll_custom_dialog_width
            }
            else -> {
                R.dimen.custom_dialog_width
            }
        }

        return requireContext().getResources().getDimension(id).toInt()
    }

    /**
     * rid is the corner radius in pixels, applied to all four corners of a filled rectangle.
     */
    private fun makeOriginalShape(rid: Float, color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.mutate()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setCornerRadius(rid)
        drawable.setColor(color)


        return drawable
    }

    /**
     * Clearing the flag lets reserveCreate accept this tag again, so a later show() with the same
     * tag can open a new dialog.
     */
    public override fun onDestroy() {
        super.onDestroy()
        isCreated[getTag()] = false
    }

    /**
     * Resets the passcode flag and the pass-through bundle, so setPassCodeNeedFlg and
     * setPassThroughBundle must be called after this method, not before.
     */
    public fun setDialogText(
        title: String,
        message: String,
        positive: String,
        negative: String,
        context: Context
    ) {
        mTitle = title
        mMessage = message
        mPositive = positive
        mNegative = negative
        mPassCodeNeed = false
        mPassThroughBundle = null
        setButtonColor(context)
    }

    public fun setPassCodeNeedFlg(need: Boolean) {
        mPassCodeNeed = need
    }

    public fun setPassThroughBundle(bundle: Bundle) {
        mPassThroughBundle = bundle
    }

    /**
     * A null tag throws at the !! check. mTag is updated before the reservation check, so it
     * changes even when show() returns without showing anything.
     */
    public override fun show(manager: FragmentManager, tag: String?) {
        mTag = tag!!
        if (reserveCreate(tag)) {
            super.show(manager, tag)
        }
    }

    /**
     * Preference values are hex without the '#'. For example, "FF8800" is parsed as "#FF8800". A
     * missing key falls back to the DefaultProjectColor code, and an empty value uses the resource
     * colors. Malformed text makes Color.parseColor throw IllegalArgumentException.
     */
    private fun setButtonColor(context: Context) {
        val pref: SharedPreferences? = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)

        val generalMainBkColor = pref?.getString("main_button_background", DefaultProjectColor.BACKGROUND.code)
        if (generalMainBkColor.isNullOrEmpty()) {
            mButtonBackgroundColor = context.getResources().getColor(R.color.black_tix, context.theme)
        } else {
            mButtonBackgroundColor = Color.parseColor("#$generalMainBkColor")
        }

        val generalMainTextColor = pref?.getString("main_button_text", DefaultProjectColor.TEXT.code)
        if (generalMainTextColor.isNullOrEmpty()) {
            mButtonTextColor = context.getResources().getColor(R.color.white_tix, context.theme)
        } else {
            mButtonTextColor = Color.parseColor("#$generalMainTextColor")
        }
    }

    companion object {
        /**
         * Set to true for a tag between a successful reserveCreate and that dialog's onDestroy.
         */
        private var isCreated = HashMap<String?, Boolean>()
        /**
         * The first call for a tag returns true and marks it. Later calls return false until
         * onDestroy resets the flag, and null is a valid key.
         */
        public fun reserveCreate(tag: String?): Boolean {
            if (isCreated[tag] == true) {
                return false
            }
            isCreated[tag] = true
            return true
        }

        /**
         * Reads the same keys as PARAM_DIALOG_TAG and PARAM_PASS_THROUGH_BUNDLE, for use on
         * bundles received through the result keys.
         */
        public fun getDialogTag(bundle: Bundle): String? {
            return bundle.getString("dialog_tag")
        }

        public fun getPassThroughBundle(bundle: Bundle): Bundle? {
            return bundle.getBundle("pass_through_bundle")
        }

        private const val PARAM_DIALOG_TAG: String = "dialog_tag"
        private const val PARAM_OPTION_TAG: String = "option_tag"
        private const val PARAM_PASS_THROUGH_BUNDLE: String = "pass_through_bundle"

        /**
         * Tags are matched in getLayoutType and onCreateDialog; any tag not matched there is shown
         * with the DEFAULT layout.
         */
        public const val DIALOG_TAG_MIRROR: String = "mirror"
        public const val DIALOG_TAG_CONSUMED: String = "consumed"
        public const val DIALOG_TAG_CANCEL_CONSUMED: String = "cancelConsumed"
        public const val DIALOG_TAG_ERROR: String = "error"

        public const val DIALOG_TAG_RETURN_TICKET: String = "returnButtonClick"
        public const val DIALOG_TAG_RETURN_PIA: String = "returnButtonClick"
        public const val DIALOG_TAG_RETURN_TICKET_SUCCESS: String = "returnDistributionSuccess"

        public const val DIALOG_TAG_MAINTENANCE: String = "maintenance"
        public const val DIALOG_TAG_FACE_PIC: String = "facePic"
        public const val DIALOG_TAG_FACE_PIC_REGISTER: String = "facePicRegister"
        public const val DIALOG_TAG_VACCINE_REGISTER: String = "vaccineRegister"
        public const val DIALOG_TAG_VACCINE_LOCK: String = "vaccineLock"
        public const val DIALOG_TAG_RECEIVE_TICKETS: String = "receiveTickets"
        public const val DIALOG_TAG_RECEIVE_SCHEME_SHARE_TICKETS: String = "receiveSchemeShareTickets"
        public const val DIALOG_TAG_RECEIVE_SCHEME_DISTRIBUTE_TICKETS: String = "receiveSchemeDistributeTickets"
        public const val DIALOG_TAG_WARNING_MESSAGE: String = "warningMessage"

        /**
         * Listeners must register the option tag followed by one of these suffixes.
         */
        public const val LISTENER_KEY_NEGATIVE: String = "dialog_negative_button"
        public const val LISTENER_KEY_POSITIVE: String = "dialog_positive_button"

        public const val DIALOG_RESULT_INPUT_DATA: String = "input_data"


        /**
         * These are shared by every instance, so the most recent setter call decides what the next
         * created dialog shows.
         */
        public var mTitle: String = ""
        public var mMessage: String = ""
        public var mPositive: String = ""
        public var mNegative: String = ""
        public var mTag: String = ""
        public var mPassCodeNeed: Boolean = false
        public var mPassThroughBundle: Bundle? = null

        public var mButtonBackgroundColor: Int = 0
        public var mButtonTextColor: Int = 0
    }
}
