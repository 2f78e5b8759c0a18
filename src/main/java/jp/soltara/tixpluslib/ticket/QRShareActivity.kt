/*
 * Shows a QR image for a session ID passed in the launching intent, under a localized title and
 * message. The close button returns RESULT_OK with an empty string under RESULT_KEY and slides the
 * screen down. Pausing and then resuming closes the screen. On each focus change, a top margin
 * view is sized to the status bar height, which is measured once from the window's visible frame
 * and then cached.
 */
package jp.soltara.tixpluslib.ticket

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R

class QRShareActivity : AppCompatActivity() {

    companion object{
        //QRセッションIDを渡すインテントのキー
        const val INTENT_PARAM_SESSION_ID = "qr_session_id"

        //結果のキー
        const val RESULT_KEY = "qr_share"
    }
    private lateinit var localeUtil: LocaleUtil

    /**
     * Set in onPause and checked in onResume, so any return after a pause finishes the activity.
     */
    private var isSuspending = false

    /**
     * 0 means not yet measured, and getStatusBarHeight replaces it on first use.
     */
    var mStatusBarHeight = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_share)

        localeUtil = LocaleUtil(this)

        //ヘッダ上のタイトルを設定
        val headerTitle = findViewById<TextViewWrap>(R.id.header_title)!!
        headerTitle.text = localeUtil.getLocaleString(R.string.distribution_qr_title)

        //閉じるボタンの表示・機能を設定
        val closeButton = findViewById<ImageButton>(R.id.close_button)!!
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener {
            onCloseButtonClick()
        }

        //共有説明メッセージ
        val message = findViewById<TextViewWrap>(R.id.message)!!
        message.text = localeUtil.getLocaleString(R.string.distribution_qr_message)

        // Null when the extra is missing; it is passed unchanged to
        // BindingAdapters.setQRCodeImage.
        val sessionID = intent.getStringExtra(INTENT_PARAM_SESSION_ID)
        val imageView = findViewById<ImageView>(R.id.qr_image)!!
        BindingAdapters.setQRCodeImage(imageView, sessionID)
    }

    override fun onPause() {
        super.onPause()

        //一時停止されたことを記録する
        this.isSuspending = true
    }

    override fun onResume() {
        super.onResume()

        //一時停止から復帰した場合は画面を閉じる
        if(this.isSuspending) {
            // The first onResume after onCreate sees false, so only a later resume after a pause
            // closes the screen. No result is set on this path.
            finish()
            this.isSuspending = false
        }
    }

    fun onCloseButtonClick() {
        val result = Intent().putExtra(RESULT_KEY, "")
        // The caller receives RESULT_OK with RESULT_KEY mapped to an empty string.
        setResult(Activity.RESULT_OK, result)

        finish()
        //下方向へスライドして閉じる
        overridePendingTransition(R.anim.slide_dont_move_tix, R.anim.slide_out_down_tix)
    }

    //ステータスバーの高さを返す
    fun getStatusBarHeight(): Int {
        // If the measurement comes back as 0, it is retried on the next call instead of being
        // cached.
        if(mStatusBarHeight == 0) {
            mStatusBarHeight = setStatusBarHeight()
        }
        return mStatusBarHeight
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        //ステータスバー分の余白を表示する
        val statusBar = findViewById<View>(R.id.status_bar_margin_area)!!
        statusBar.visibility = View.VISIBLE
        // Runs on every focus change and replaces the margin view's layout params each time, using
        // a height of MATCH_PARENT width by the cached status bar height.
        statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            getStatusBarHeight()
        )
    }

    //表示領域の上端からステータスバーの高さを求める
    fun setStatusBarHeight(): Int {
        val rect = Rect()
        with(window) {
            if(this == null) {
                return@with
            }

            with(decorView) {
                if(this == null) {
                    return@with
                }

                getWindowVisibleDisplayFrame(rect)
            }
        }
        // The top of the visible display frame is the space taken above the content. If the window
        // or decorView is null, the rect stays empty and 0 is returned.
        return rect.top
    }
}
