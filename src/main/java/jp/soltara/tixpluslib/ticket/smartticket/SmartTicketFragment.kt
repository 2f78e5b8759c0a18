/*
 * Shows one order's smart tickets in a list and handles the actions around them: entering at the
 * gate, manual stamping and cancelling a stamp, mirror control, returns, vaccine lock and unlock,
 * and a back-info web sheet. SmartTicketViewModel holds the ticket state and raises events.
 * onViewCreated observes those events and opens dialogs. A dialog's positive button comes back as
 * a fragment result keyed by this class name, and the dialog's tag picks the action. The gate pass
 * and vaccine unlock screens report back through the "gate_pass" and "vaccine_unlock" results,
 * after which the ticket views are refreshed. backgroundFlg is set in onPause and cleared in
 * onResume or by those results; it decides whether resuming rechecks the login and may return to
 * the ticket list.
 */
package jp.soltara.tixpluslib.ticket.smartticket

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.databinding.FragmentSmartticketBinding
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.TextViewWrap
import jp.soltara.tixpluslib.ticket.TicketPageBaseFragment
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment
import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockFragment
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

class SmartTicketFragment : TicketPageBaseFragment() {
    private val smartTicketViewModel: SmartTicketViewModel by viewModels()
    /**
     * The base class gets the same SmartTicketViewModel instance that this fragment uses directly.
     */
    override val viewModel: TicketPageBaseViewModel
        get() = smartTicketViewModel
    /**
     * Holds 0 while in the foreground and 1 from onPause until onResume handles it. It is also set
     * back to 0 when a gate pass or vaccine unlock result arrives.
     */
    var backgroundFlg = 0
    private lateinit var smartTicketAdapter: SmartTicketAdapter
    /**
     * Its tag holds "1" when fixGatepassButton found stampable tickets and "0" otherwise.
     * onClickGatePassButton reads only that tag, so the image alone does not decide whether a tap
     * does anything.
     */
    lateinit var mGatePassButton: ImageView
    private val fragmentViewId = R.id.smart_ticket_main_layout

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentSmartticketBinding.inflate(inflater, container, false)
        // Built for each new view with viewLifecycleOwner, which exists only from this point, so
        // the lateinit field stays unset until onCreateView first runs.
        smartTicketAdapter = SmartTicketAdapter(viewLifecycleOwner, smartTicketViewModel)
        binding.viewModel = smartTicketViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        //チケット一覧設定
        binding.smartTicketRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.smartTicketRecyclerView.adapter = smartTicketAdapter
        // Called with orderNo before updateTicketViews(true) below; the two view-model calls run
        // in this order on each new view.
        smartTicketViewModel.setSmartTicketListItem(orderNo)
        binding.apply {
            includeSmartTicketNavigationBar.setNavigationBar(smartTicketViewModel.setItemDeviceSizeFlg())
            includeSmartticketFooter.setFooter(smartTicketViewModel.setFooterVisibility())
        }
        //チケット配券状況表示
        smartTicketViewModel.updateTicketViews(true)

        // 一覧をアウトラインで切り抜く
        binding.smartTicketRecyclerView.outlineProvider = ClipOutlineProvider()
        // With clipToOutline set, the list draws only inside the outline that ClipOutlineProvider
        // supplies, so rows are cut off where they pass its edges.
        binding.smartTicketRecyclerView.clipToOutline = true

        //スライドバック設定
        binding.smartTicketMainLayout.onSwipeBack = { returnToTicketList() }

        //入場ボタン
        mGatePassButton = binding.root.findViewById(R.id.gate_pass_enter)!!
        // Taps go through onClickGatePassButton, which acts only when fixGatepassButton has set
        // the tag to "1"; fixGatepassButton first runs in onViewCreated.
        mGatePassButton.setOnClickListener {
            onClickGatePassButton(it)
        }
        //背景色
        val projectBackgroundColor = util.setProjectBackgroundColor(FragmentUtil.Scene.SMART_TICKET)
        // A null project color falls back to the ticket_background drawable. The same nullable
        // value is then passed to setNavigationColor below.
        if (projectBackgroundColor != null) {
            binding.smartTicketMainLayout.setBackgroundColor(projectBackgroundColor)
        } else {
            binding.smartTicketMainLayout.background = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ticket_background
            )
        }
        // ナビゲーションバーの色変更
        binding.includeSmartTicketNavigationBar.apply {
            val navigationColor =
                util.setNavigationColor(
                    projectBackgroundColor,
                    FragmentUtil.Scene.SMART_TICKET
                )
            navigationMainLayout.setBackgroundColor(navigationColor)
            // The title is left empty here; onViewCreated fills it with ticket_face_title and sets
            // its color afterwards.
            headerTitle.text = ""
        }
        //メインレイアウトの位置指定
        updateLayout(binding.root)
        //ワクチン画像非表示
        binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame)!!.visibility =
            View.GONE
        //背景アニメーション
        val ticketBackgroundGif = binding.root.findViewById<ImageView>(R.id.ticket_background)!!
        // Glide.with(this) ties the animated background load to this fragment's lifecycle.
        Glide
            .with(this)
            .asGif()
            .load(R.drawable.ticket_background_animation)
            .into(ticketBackgroundGif)
        //バックグラウンドフラグ初期化
        backgroundFlg = 0
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the logout and maintenance observers that onViewCreated adds, so each view adds
        // them once and removes them once.
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    override fun onPause() {
        // Set before super.onPause for any kind of pause, so the next onResume knows it is coming
        // back from one.
        backgroundFlg = 1
        super.onPause()
    }

    override fun onResume() {
        //Pauseからの復帰（ログイン認証、記念綴り続き、ログアウト）
        if (backgroundFlg == 1) {
            //ログイン認証
            val loginError: ApiResult? = smartTicketViewModel.checkLogin()
            // A logout error takes priority: the dialog is shown and the return to the list below
            // is skipped. The list return is also skipped while callOtherApp is true.
            if (loginError is ApiLogoutError) {
                util.showLogoutDialog(loginError)
            } else if (!callOtherApp) {
                // True when parentFragmentManager holds a GatePassFragment, or a
                // WebViewBottomSheet whose arguments hold true under the is_displaying_memocolle
                // key. A sheet without arguments or without that key counts as false.
                fun getIsDisplayingMemocolle(fragmentManager: FragmentManager): Boolean {
                    return fragmentManager.fragments.any {
                        when (it) {
                            is GatePassFragment -> true
                            is WebViewBottomSheet -> it.arguments?.getBoolean(
                                util.getLocaleString(R.string.is_displaying_memocolle),
                                false
                            ) ?: false
                            else -> false
                        }
                    }
                }

                // With neither of those open, resuming sends the first-load result and pops this
                // page. For example, coming back from the home screen with only this page shown
                // returns to the list, while coming back with the gate pass open stays here.
                if (!getIsDisplayingMemocolle(parentFragmentManager)) {
                    setFragmentResult(
                        util.getLocaleString(R.string.fragment_result_request_list_first_load),
                        bundleOf(
                        )
                    )
                    //一覧画面に戻る
                    parentFragmentManager.popBackStack()
                }
            }
            // Cleared whichever branch ran, so a later resume without a new pause skips this
            // block.
            backgroundFlg = 0
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //ヘッダータイトル
        view.findViewById<TextViewWrap>(R.id.header_title)!!.apply {
            text = util.getLocaleString(R.string.ticket_face_title)
            setTextColor(util.setNavigationTextColor(FragmentUtil.Scene.TICKET_LIST))
        }
        //戻るボタン
        util.setBackButton(view, true).setOnClickListener {
            // Does the same as swipe-back and onButtonClick.
            returnToTicketList()
        }
        //入場ボタン
        fixGatepassButton()
        //入場画面後処理
        setFragmentResultListener("gate_pass") { _, bundle ->
            backgroundFlg = 0
            // Fragment results arrive once the fragment is at least started, which comes before
            // onResume. Clearing backgroundFlg above therefore keeps the return from the gate
            // screen from running onResume's login check and list return. Only a stamped result
            // refreshes the views and the gate button.
            if (bundle.getBoolean("isStamped")) {
                smartTicketViewModel.updateTicketViews()
                fixGatepassButton()
            }
        }
        //ワクチン解除画面後処理
        setFragmentResultListener("vaccine_unlock") { _, bundle ->
            backgroundFlg = 0
            // After an unlock that stamped, checkIsFirstDisplay runs again, so the warning or the
            // gate pass screen can follow straight on.
            if (bundle.getBoolean("isStamped")) {
                smartTicketViewModel.updateTicketViews()
                checkIsFirstDisplay(smartTicketViewModel)
            }
        }
        //ダイアログからの受信処理
        setFragmentResultListener(SmartTicketFragment::class.java.name + "dialog_positive_button") { _, bundle ->
            val dialogTag = Dialog.getDialogTag(bundle)
            // The tags compared below match the tags the dialogs in this class are shown with,
            // such as "mirror", "consumed" and "cancelConsumed". The checks are separate ifs, but
            // each tag string differs, so at most one branch runs.
            val passThrough = Dialog.getPassThroughBundle(bundle)
            // Logout hands the pass-through err_code to execLogout and then transfer_url to
            // openLoginWebView. Both are null when there is no pass-through bundle.
            if (dialogTag == smartTicketViewModel.logout) {
                //ログアウトダイアログＯＫ
                smartTicketViewModel.execLogout(passThrough?.getInt("err_code"))
                util.openLoginWebView(passThrough?.getString("transfer_url"))
            }
            if (dialogTag == "returnButtonClick") {
                //返却ボタン
                smartTicketViewModel.onExecuteReturn()
            }
            if (dialogTag == "returnDistributionSuccess") {
                //返却完了ボタン
                setFragmentResult(
                    util.getLocaleString(R.string.fragment_result_distribution_return_end),
                    bundleOf(
                    )
                )
                // The distribution-return-end result is set before this page leaves the back
                // stack.
                parentFragmentManager.popBackStack()
            }
            if (dialogTag == "vaccineLock") {
                //ワクチン自動ロックダイアログ
                smartTicketViewModel.changeDisplayForVaccineStatus()
            }
            if (dialogTag == "consumed") {
                //消込確定
                val code = bundle.getString(
                    "input_data"
                )
                // The code typed into the dialog comes back under input_data, and onPasscodeInput
                // checks it before any stamping happens.
                onPasscodeInput(code, consume = true)
            }
            if (dialogTag == "cancelConsumed") {
                //消込取消し確定
                val code = bundle.getString(
                    "input_data"
                )
                onPasscodeInput(code, consume = false)
            }
            if (dialogTag == "mirror") {
                //mirror制御
                val mirrorPassThrough = Dialog.getPassThroughBundle(bundle)
                val code = bundle.getString(
                    "input_data"
                )
                // The position saved by onMirrorButtonClick comes back through the pass-through
                // bundle.
                onMirrorPasscodeInput(mirrorPassThrough?.getInt("position"), code, true)
            }
            if (dialogTag == "warningMessage") {
                smartTicketViewModel.changeWarningMessageStatus(smartTicketViewModel.firstTicket(), true)
                // After the first ticket's warning status is changed, mTickets[0] is replaced by
                // mTicketsUpdate(mCid), which must not return null here. The entry screen is then
                // opened; the warning dialog had been shown in its place.
                smartTicketViewModel.mTickets[0] = smartTicketViewModel.mTicketsUpdate(smartTicketViewModel.mCid)!!
                openScreenToEntry(smartTicketViewModel)
            }
            if (dialogTag == "vaccineRegister") {
                //ワクチン接種申込みページを開く
                openWebSoltara(R.string.vaccinate_register_url)
            }
        }
        setFragmentResultListener(SmartTicketFragment::class.java.name + "dialog_negative_button") { _, _ ->
        }
        //ライブデータ連携
        smartTicketViewModel.smartTicketList.observe(viewLifecycleOwner) {
            // Each list the view model emits replaces the adapter's contents through submitList.
            smartTicketAdapter.submitList(it)
        }
        util.addLogoutObserver()
        util.addMaintenanceObserver()
        // The cancel, return and distribution-returned events all go to showDistributionDialog
        // with the value the event carries.
        smartTicketViewModel.onCancelButton.observe(viewLifecycleOwner, EventObserver {
            showDistributionDialog(it)
        })
        smartTicketViewModel.onContactCompanion.observe(viewLifecycleOwner, EventObserver {
            showContactDialog(it)
        })
        smartTicketViewModel.onMirrorButton.observe(viewLifecycleOwner, EventObserver {
            onMirrorButtonClick(it)
        })
        smartTicketViewModel.onReturnButton.observe(viewLifecycleOwner, EventObserver {
            showDistributionDialog(it)
        })
        smartTicketViewModel.onDistributionReturned.observe(viewLifecycleOwner, EventObserver {
            showDistributionDialog(it)
        })
        smartTicketViewModel.onReturnCloak.observe(viewLifecycleOwner, EventObserver {
            showReturnCloakDialog(it, 0)
        })
        smartTicketViewModel.onPrivilegeButton.observe(viewLifecycleOwner, EventObserver {
            onPrivilegeButtonClick(smartTicketViewModel.firstTicket())
        })
        smartTicketViewModel.onConsumeButton.observe(viewLifecycleOwner, EventObserver {
            onConsumeButtonClick()
        })
        smartTicketViewModel.onConcertDetailsButton.observe(viewLifecycleOwner, EventObserver {
            // firstTicketInfo must not be null when the concert details event fires.
            onConcertDetailsButtonClick(smartTicketViewModel.firstTicketInfo()!!.win_ticket_detail_sp_content)
        })
        smartTicketViewModel.onBackInfoButton.observe(viewLifecycleOwner, EventObserver {
            val preferences = requireContext().getSharedPreferences(
                "EmtgPreferences",
                Context.MODE_PRIVATE
            )
            val projectCode: String =
                preferences.getString("emtg_project_code", "").toString()
            val sdkHost: String = preferences.getString("emtg_KEY_SDK_HOST", "").toString()
            val userId: String? = preferences.getString("emtg_key_user_id", "")
            val languageCode: String? = preferences.getString("emtg_key_lang_code", "")
            // Built by plain concatenation. For example, host "h", back_info_url "/b/", project
            // code "X", user id "u" and language "ja" give "h/b/X?user_id=u&lang_code=ja". A
            // missing preference adds nothing to its part.
            val url =
                "$sdkHost${util.getLocaleString(R.string.back_info_url)}$projectCode?user_id=$userId&lang_code=$languageCode"
            // The sheet's arguments come from getDefaultArguments. onResume counts a
            // WebViewBottomSheet as open only if those arguments hold true under
            // is_displaying_memocolle.
            WebViewBottomSheet().apply {
                arguments = getDefaultArguments(
                    url,
                    util.getLocaleString(R.string.ticket_face_back_off)
                )
            }.show(parentFragmentManager)
        })
        smartTicketViewModel.onVaccineButton.observe(viewLifecycleOwner, EventObserver {
            // 0 opens the unlock screen, 1 shows the lock dialog, and any other value does
            // nothing.
            when (it) {
                0 -> {
                    openScreenToUnlock(smartTicketViewModel)
                }
                1 -> {
                    util.showVaccineLockDialog()
                }
            }
        })
        smartTicketViewModel.onVaccineGreenButton.observe(viewLifecycleOwner, EventObserver {
            // The event value must hold Strings at index 0 and index 1; anything else throws at
            // the index or at the cast.
            util.setCertificateView(view, it[0] as String, it[1] as String)
        })
        smartTicketViewModel.onError.observe(viewLifecycleOwner, EventObserver {
            util.showErrorDialogByApi(it)
        })
        smartTicketViewModel.onMapIcon.observe(viewLifecycleOwner, EventObserver {
        })
        smartTicketViewModel.onVaccinateNotRegister.observe(viewLifecycleOwner, EventObserver {
            setVaccinateDialog()
        })
        //最初に座席情報を表示するかの判別
        checkIsFirstDisplay(smartTicketViewModel)
    }

    /**
     * Shows the on image with tag "1" only when the first ticket is within its stamp term, tickets
     * can be displayed and canStamp(orderNo) is non-empty. Every other case shows the off image
     * with tag "0". The button stays visible either way, so only the tag tells the two states
     * apart.
     */
    private fun fixGatepassButton() {
        if (smartTicketViewModel.withinStampTerm(smartTicketViewModel.firstTicket()) && smartTicketViewModel.isCanDisplayTickets()) {
            val canStamp = smartTicketViewModel.canStamp(orderNo)
            if (!canStamp.isNullOrEmpty()) {
                mGatePassButton.setImageResource(R.drawable.gatepass_enter_on)
                mGatePassButton.visibility = View.VISIBLE
                mGatePassButton.tag = "1"
                return
            }
        }
        mGatePassButton.setImageResource(R.drawable.gatepass_enter_off)
        mGatePassButton.visibility = View.VISIBLE
        mGatePassButton.tag = "0"
    }

    private fun onMirrorButtonClick(position: Int) {
        val passThrough = bundleOf(
            "position" to position
        )
        Dialog(SmartTicketFragment::class.java.name).apply {
            setDialogText(
                util.getLocaleString(R.string.dialog_title_consumption),
                util.getLocaleString(R.string.dialog_message_confirm),
                util.getLocaleString(R.string.button_ok),
                util.getLocaleString(R.string.button_cancel),
                this@SmartTicketFragment.requireContext()
            )
            // Passcode entry is requested only when mirrorPasscode is non-empty. The position
            // travels in the pass-through bundle back to the "mirror" handler.
            setPassCodeNeedFlg(!TextUtils.isEmpty(smartTicketViewModel.mirrorPasscode))
            setPassThroughBundle(passThrough)
        }.show(
            parentFragmentManager,
            "mirror"
        )
    }

    private fun onMirrorPasscodeInput(position: Int?, code: String?, request: Boolean) {
        val stampPass = smartTicketViewModel.mirrorPasscode
        // Accepts the input when no passcode is set, or when it matches exactly, case included.
        // For example, passcode "Ab12" rejects "ab12" and shows the passcode error. A null code
        // never matches a set passcode, and a null position becomes 0.
        if (stampPass.isNullOrEmpty() || code.equals(stampPass, ignoreCase = false)) {
            smartTicketViewModel.changeMirrorStatus(position ?: 0, code)
        } else {
            util.showPassCodeErrorDialog()
        }
    }

    private fun onClickGatePassButton(view: View) {
        // A tap does nothing unless the tag is "1". When the first ticket has a warning to show,
        // the warning dialog appears instead of the entry screen.
        if (view.tag == "1") {
            if (checkWarningMessageShow(smartTicketViewModel.firstTicket())) {
                val alertMessage = smartTicketViewModel.formatTextForNewLine(smartTicketViewModel.firstTicket().warning_message!!)
                util.showWarningMessageDialog(alertMessage)
            } else {
                openScreenToEntry(smartTicketViewModel)
            }
        }
    }

    private fun onConsumeButtonClick() {
        val isStampedFlg = smartTicketViewModel.isStamped()
        val stampPass = smartTicketViewModel.getConsumedPasscode(smartTicketViewModel.firstTicket())
        // An already stamped ticket takes the cancel path: the "cancelConsumed" tag leads to
        // onPasscodeInput with consume false and then to onCancelStamp. "consumed" leads to
        // onManualStamp.
        val resultFlag = if (isStampedFlg) "cancelConsumed" else "consumed"
        Dialog(SmartTicketFragment::class.java.name).apply {
            setDialogText(
                util.getLocaleString(R.string.dialog_title_consumption),
                util.getLocaleString(R.string.dialog_message_confirm),
                util.getLocaleString(R.string.button_ok),
                util.getLocaleString(R.string.button_cancel),
                this@SmartTicketFragment.requireContext()
            )
            setPassCodeNeedFlg(!TextUtils.isEmpty(stampPass))
        }.show(
            parentFragmentManager,
            resultFlag
        )
    }

    private fun onPasscodeInput(code: String?, consume: Boolean) {
        val stampPass: String? = smartTicketViewModel.getConsumedPasscode(smartTicketViewModel.firstTicket())
        // This is the same check as the mirror one, but against the first ticket's consumed
        // passcode. An empty passcode lets any input through, even null.
        if (stampPass.isNullOrEmpty() || code.equals(stampPass, ignoreCase = false)) {
            manualConsumeTicket(consume)
        } else {
            util.showPassCodeErrorDialog()
        }
    }

    private fun manualConsumeTicket(consume: Boolean) {
        if (consume) {
            smartTicketViewModel.onManualStamp()
        } else {
            smartTicketViewModel.onCancelStamp()
        }
        // Stamping or cancelling can change what canStamp returns, so the gate button is worked
        // out again right after.
        fixGatepassButton()
    }

    /**
     * Runs when the view is created and after a stamped vaccine unlock. A warning to show on the
     * first ticket takes the place of the entry screen.
     */
    fun checkIsFirstDisplay(viewModel: SmartTicketViewModel) {
        if (checkWarningMessageShow(viewModel.firstTicket())) {
            val alertMessage = viewModel.formatTextForNewLine(viewModel.firstTicket().warning_message!!)
            util.showWarningMessageDialog(alertMessage)
        } else {
            openScreenToEntry(viewModel)
        }
    }

    private fun openScreenToEntry(viewModel: SmartTicketViewModel) {
        // Nothing opens outside the first ticket's stamp term, or when canStamp(orderNo) is null
        // or empty.
        if (!viewModel.withinStampTerm(viewModel.firstTicket())) {
            return
        }
        if (!viewModel.canStamp(orderNo).isNullOrEmpty()) {
            // For a concert that requires vaccination, the unlockable branches are appended:
            // canDisplay [1, 2] and canUnlock [3] give [1, 2, 3]. A null canDisplay keeps the list
            // null, and then the screen does not open even if canUnlock has entries.
            var branchNoList = viewModel.canDisplay(orderNo) as MutableList<Int>?
            if (viewModel.checkRequiredVaccineConcert(viewModel.mCid)) {
                val unlockBranchNoList = viewModel.canUnlock(orderNo) as MutableList<Int>?
                if (branchNoList != null) {
                    branchNoList = (branchNoList + (unlockBranchNoList ?: emptyList<Int>())).toMutableList()
                }
            }
            if (!branchNoList.isNullOrEmpty()) {
                // Opens after one second on the main thread. The isAdded check stops it if the
                // fragment has left its manager in the meantime, since parentFragmentManager would
                // then throw.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isAdded) return@postDelayed
                    val gatePassFragment = GatePassFragment()
                    val bundle = Bundle()
                    bundle.putString("orderNo", orderNo)
                    // GatePassFragment receives orderNo and the branch numbers as an integer array
                    // list under these keys.
                    bundle.putIntegerArrayList("branchNoList", branchNoList as ArrayList<Int>)
                    gatePassFragment.arguments = bundle
                    gatePassFragment.show(parentFragmentManager)
                }, 1000)
            }
        }
    }

    private fun openScreenToUnlock(viewModel: SmartTicketViewModel) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            // canUnlock is read when the delayed block runs, not when the event fired. A null list
            // opens nothing, but an empty list still opens the page.
            val branchNoList = viewModel.canUnlock(orderNo) as MutableList<Int>?
            if (branchNoList != null) {
                val fragment = VaccineUnlockFragment()
                val bundle = Bundle()
                bundle.putString("orderNo", orderNo)
                bundle.putIntegerArrayList("branchNoList", branchNoList as ArrayList<Int>)
                fragment.arguments = bundle
                // The unlock page is shown in this fragment's own container id under the tag
                // unlock_page.
                showUpFragment(id, fragment, "unlock_page")
            }
        }, 1000)
    }

    private fun returnToTicketList() {
        // The return-ticket-list result is set before popping. The back button, swipe-back and
        // onButtonClick all end up here.
        setFragmentResult(
            util.getLocaleString(R.string.fragment_result_return_ticket_list),
            bundleOf(
            )
        )
        //一覧画面に戻る
        parentFragmentManager.popBackStack()
    }

    companion object {
        /** The back button: returns to the ticket list, as the button's own click listener does. */
        @JvmStatic
        fun onButtonClick(fragment: SmartTicketFragment, view: View?) {
            fragment.returnToTicketList()
        }

        /** The gate pass button: does what the button's own click listener does. */
        @JvmStatic
        fun receiveButtonTapped(fragment: SmartTicketFragment, view: View?) {
            // Passes mGatePassButton so the tag check applies. It can only be called after
            // onCreateView has set the button.
            fragment.onClickGatePassButton(fragment.mGatePassButton)
        }
    }
}
