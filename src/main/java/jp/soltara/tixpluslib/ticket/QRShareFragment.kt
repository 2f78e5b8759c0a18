/*
 * Bottom sheet that renders the "qr_session_id" argument as a 512×512 QR code with ZXing and
 * titles its header from the "headerTitle" argument. Closing posts an empty fragment result under
 * a string-resource request key and dismisses the sheet. setResult builds a bundle holding
 * "result" plus any option entries, then sends it on the main thread through FragmentResults under
 * FRAGMENT_RESULT_KEY.
 */
package jp.soltara.tixpluslib.ticket

import app.compat.BundleBuilder

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import app.reflect.FragmentResults


import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.databinding.FragmentQrShareBinding

class QRShareFragment : BaseBottomSheet(){


    companion object {
        const val TAG = "qr_share"
        const val FRAGMENT_RESULT_KEY = "qr_share"
        private const val QR_CODE_SIZE = 512
    }
    /**
     * The handler is bound to the main looper, so setResult can be called from any thread and
     * still delivers on the main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    //フラグメント結果のリクエストキー
    private val requestKey by lazy(LazyThreadSafetyMode.NONE) { requireContext().getString(R.string.modal_qr_fragment) }

    private var isSuspending = false
    lateinit var mImageView: ImageView
    private lateinit var mHeaderTitle: TextView
    var mStatusBarHeight = 0
    /**
     * Empty when the argument is absent.
     */
    private var qr_session_id: String = ""

    //起動時に渡されたタイトルを返す
    private fun getDefaultHeaderTitle(): String {
        return arguments?.getString("headerTitle")?: ""
    }

    //ヘッダタイトルを可変にするときはtrue
    fun isVariableHeaderTitle(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentQrShareBinding.inflate(inflater, container, false)


        //引数からQRセッションIDを取得する
        qr_session_id = arguments?.getString("qr_session_id") ?: ""

        // mImageView must be assigned before setQRImage runs, since that method writes to it.
        mImageView = binding.qrImage
        setQRImage(qr_session_id)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initHeaderItems(view)
    }

    //ヘッダの初期化
    private fun initHeaderItems(v: View) {
        //ヘッダの背景を透過に
        (v.findViewById<View>(R.id.navigation_main_layout) as ConstraintLayout).setBackgroundColor(
            util.getColorByResources(R.color.transparent_white_tix)
        )

        with(v.findViewById<ImageButton>(R.id.close_button)!!){
            visibility = View.VISIBLE
            setOnClickListener { onCloseButtonClick() }
        }

        mHeaderTitle = v.findViewById(R.id.header_title)!!

        //ヘッダタイトルを決められたタイトルへ変更
        if(!isVariableHeaderTitle()) {
            // isVariableHeaderTitle always returns false here, so the title is always replaced,
            // and it is empty when no "headerTitle" argument was given.
            mHeaderTitle.text = getDefaultHeaderTitle()
        }
    }

    private fun setQRImage(sessionID: String?) {

        if (sessionID.isNullOrEmpty()) {
            // A null or empty ID shows a transparent color resource instead of a code.
            mImageView.setImageResource(R.color.transparent_white_tix)
            return
        }

        try {
            // Produces a square of QR_CODE_SIZE on each side. Any encoding exception is swallowed
            // and leaves the view unchanged.
            val bit = BarcodeEncoder().encodeBitmap(sessionID, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE)
            mImageView.setImageBitmap(bit)
        } catch (e: Exception) {
            //生成に失敗した場合は何も表示しない
        }
    }

    //閉じるボタンの挙動
    fun onCloseButtonClick() {
        // Sends an empty bundle; listeners tell this result apart only by its request key.
        parentFragmentManager.setFragmentResult(
            this.requestKey,
            BundleBuilder.empty()
        )

        dismiss()
    }

    //実行結果を返す
    fun setResult(result: Int, option: Bundle?) {
        //処理内容と実行結果を保持
        val bundle = linkedMapOf<String, Any?>(
            "result" to result
        ).let {
            // The map's pairs are spread as varargs to build the bundle. Option entries are added
            // afterwards, so an option key "result" overwrites the passed value.
            BundleBuilder.of(*it.toList().toTypedArray())
        }

        if(option != null) {
            bundle.putAll(option)
        }

        //メインスレッドで結果を送信
        mHandler.post {
            // Sending is deferred to the main looper, so it runs after the current main-thread
            // work.
            FragmentResults.send(bundle, this, FRAGMENT_RESULT_KEY)
        }
    }

}
