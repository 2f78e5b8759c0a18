/*
 * Shows the tickets of one order as horizontally swiped pages and connects the pager, the view
 * model's one-shot events and the results of dialogs and bottom sheets into one screen.
 * onCreateView builds the binding and adapter and asks the view model to generate the items for
 * orderNo. onViewCreated then registers the fragment-result listeners and event observers, and
 * finally runs checkIsFirstDisplay. That check either shows the current ticket's warning message
 * or, after a 1000 ms delay, opens a stamp or QR check sheet for the branch numbers that can still
 * be stamped. backgroundFlg, set in onPause and read in onResume, makes a return from the
 * background re-check login and, unless a check sheet is open, leave the screen.
 */
package jp.soltara.tixpluslib.ticket.tickets

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.compat.BundleBuilder
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import androidx.appcompat.content.res.AppCompatResources
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.database.table.TicketType
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.databinding.FragmentTicketPageBinding
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.CustomLifecycleObserver
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.TextViewWrap
import jp.soltara.tixpluslib.ticket.TicketPageBaseFragment
import jp.soltara.tixpluslib.ticket.TicketPageBaseViewModel
import jp.soltara.tixpluslib.ticket.stamp.BaseStampView
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockFragment
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet
import app.reflect.FragmentResults

/**
 * Ticket page screen; the base class reaches the view model only through the viewModel override
 * below.
 */
class TicketPageFragment : TicketPageBaseFragment() {
    /**
     * Returns the same TicketPageViewModel instance this fragment uses, so base-class code and
     * this class share ticket state.
     */
    override val viewModel: TicketPageBaseViewModel
        get() = ticketPageViewModel
    private val fragmentViewId = R.id.ticket_page_main_layout
    var type = ""
    /**
     * 1 after onPause and 0 otherwise; onResume acts only on 1 and resets it, and the stamp, QR
     * and vaccine result listeners also reset it to 0.
     */
    var backgroundFlg = 0
    private var observer: CustomLifecycleObserver? = null
    /**
     * Set when a face-photo notice arrives while the warning-message dialog is showing; either
     * warning button shows the deferred notice and clears this flag.
     */
    var isFacePicNeed = false
    private val ticketPageViewModel: TicketPageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentTicketPageBinding = FragmentTicketPageBinding.inflate(inflater, container, false)

        // A missing argument gives the text "null" here, because toString on a null String?
        // returns "null".
        type = arguments?.getString("type").toString()
        mAdapter = TicketPageAdapter(type, viewLifecycleOwner, ticketPageViewModel, this)

        binding.viewModel = ticketPageViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.includeViewPager.viewPager.adapter = mAdapter
        ticketPageViewModel.generateTicketItemsByOrderNo(orderNo)
        // Lets the first onPageSelected pass true to updateTicketViews; the callback clears it
        // afterwards.
        isFirst = true
        mViewPager = binding.includeViewPager.viewPager
        // 横方向を指定
        binding.includeViewPager.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.includeViewPager.indicator.visibility = View.VISIBLE
        binding.includeViewPager.indicator2.visibility = View.GONE
        binding.includeNavigationBar.setNavigationBar(ticketPageViewModel.setItemDeviceSizeFlg())

        binding.detailButton.text = util.getLocaleString(R.string.ticket_face_concert_detail)

        // The label starts at page 1 of the ticket count; for example, three user tickets show
        // position 1 of 3.
        binding.ticketsCount.text = util.getLocaleString(R.string.ticket_count, 1, ticketPageViewModel.mUserTickets.size)

        // The configuration lambda is empty, so the indicator tabs get no text and only follow the
        // pager position.
        TabLayoutMediator(binding.includeViewPager.indicator, binding.includeViewPager.viewPager) {_, _ ->
        }.attach()

        /*戻るボタン*/
        binding.ticketPageMainLayout.onSwipeBack = {
            val resultKey = util.getLocaleString(R.string.fragment_result_return_ticket_list)
            FragmentResults.sendResult(BundleBuilder.create(), this@TicketPageFragment, resultKey)
            parentFragmentManager.popBackStack()
        }

        /**
         * ViewPager2の画面の状態を取得
         */
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Swiping to index 2 of 5 tickets sets the label to 3 of 5, rebuilds the footer for
            // that page and refreshes the ticket views.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.ticketsCount.text = util.getLocaleString(R.string.ticket_count, position + 1, ticketPageViewModel.mUserTickets.size)
                binding.includeFooter.footer = ticketPageViewModel.getFooterItem(mViewPager.currentItem)

                ticketPageViewModel.updateTicketViews(isFirst)
                isFirst = false

                // Forces every binding expression to be re-evaluated, so the new footer and
                // view-model values show at once.
                binding.invalidateAll()
            }
        })

        // For size flag 2 the pager height is 1.4 times the display width; a 1080 px wide display
        // gives 1512 px.
        if (ticketPageViewModel.setDeviceSizeFlg() == 2) {
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            params.height = (ticketPageViewModel.getDisplayWidth(requireContext()) * 1.4).toInt()
            binding.includeViewPager.viewPager.layoutParams = params
        }

        /* 背景*/
        val settingBackgroundColor = util.setProjectBackgroundColor(FragmentUtil.Scene.TICKET_PAGE)
        // With no project color set, the bundled ticket background drawable is used instead.
        if (settingBackgroundColor != null) {
            binding.ticketPageMainLayout.setBackgroundColor(settingBackgroundColor)
        } else {
            binding.ticketPageMainLayout.background = AppCompatResources.getDrawable(requireContext(), R.drawable.ticket_background)
        }

        /* ヘッダ */
        val settingNavigationColor = util.setNavigationColor(settingBackgroundColor, FragmentUtil.Scene.TICKET_PAGE)
        binding.includeNavigationBar.navigationMainLayout.setBackgroundColor(settingNavigationColor)
        /*ヘッダーのタイトル*/
        binding.includeNavigationBar.headerTitle.text = ""

        val layout = binding.root
        updateLayout(layout)

        /* 入場画面の背景 */
        val frameLayout: FrameLayout = binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame)!!
        // The vaccine frame starts hidden whatever the ticket state.
        frameLayout.visibility = View.GONE
        val imageView = binding.root.findViewById<ImageView>(R.id.ticket_background)!!
        // Glide.with(this) ties the GIF loading to this fragment's lifecycle, so the animation
        // request stops when the fragment goes away.
        Glide.with(this)
            .asGif()
            .load(R.drawable.ticket_background_animation)
            .into(imageView)
        backgroundFlg = 0
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the logout and maintenance observers added in onViewCreated, so each view
        // lifecycle adds and removes them once.
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    override fun onPause() {
        backgroundFlg = 1
        super.onPause()
    }

    override fun onResume() {
        // Only a resume after onPause is handled; the first resume after creation skips this
        // block.
        if (backgroundFlg == 1) {
            val error = ticketPageViewModel.checkLogin()

            // A logout error shows the logout dialog and keeps the screen; its positive button is
            // handled by the listener in onViewCreated.
            if (error is ApiLogoutError) {
                // ログアウト時の処理
                util.showLogoutDialog(error)
            } else {
                // When callOtherApp is set, returning from another app neither re-requests the
                // list nor leaves the screen.
                if (!callOtherApp) {
                    run {
                        // Any open stamp check or QR check sheet, or web sheet marked as showing
                        // memocolle, keeps the screen; return@run leaves only the run block, so
                        // backgroundFlg is still reset and super.onResume still runs.
                        parentFragmentManager.fragments.forEach {
                            if (it is StampCheckFragment) return@run
                            if (it is QRCheckFragment) return@run
                            if (it is WebViewBottomSheet) {
                                // A web sheet without that argument counts as not showing
                                // memocolle.
                                val isDisplayingMemocolle = it.arguments?.getBoolean(util.getLocaleString(R.string.is_displaying_memocolle)) ?: false
                                if (isDisplayingMemocolle) return@run
                            }
                        }
                        // Otherwise asks the list screen to load again and pops this page.
                        val resultKey = util.getLocaleString(R.string.fragment_result_request_list_first_load)
                        FragmentResults.sendResult(BundleBuilder.create(), this, resultKey)
                        parentFragmentManager.popBackStack()
                    }
                }
            }
            // Reset in every branch, so a later resume without a new pause does nothing.
            backgroundFlg = 0
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ヘッダー設定
        view.findViewById<TextViewWrap>(R.id.header_title)!!.run {
            text = util.getLocaleString(R.string.ticket_face_title)
            // The title color is taken from the TICKET_LIST scene setting, while the background
            // above uses the TICKET_PAGE scene.
            setTextColor(util.setNavigationTextColor(FragmentUtil.Scene.TICKET_LIST))
        }

        // backボタンの設定
        util.setBackButton(view, true).setOnClickListener {
            val resultKey = util.getLocaleString(R.string.fragment_result_return_ticket_list)
            FragmentResults.sendResult(BundleBuilder.create(), this, resultKey)
            parentFragmentManager.popBackStack()
        }

        FragmentResults.setResultListener(this, "stamp_check") { _, bun ->
            backgroundFlg = 0
            // A true isStamped marks the display as opened and refreshes the ticket views; false
            // or a missing value changes nothing.
            if (bun.getBoolean("isStamped")) changeStatus()
        }
        FragmentResults.setResultListener(this, "qr_check") { _, bun ->
            backgroundFlg = 0
            if (bun.getBoolean("isStamped")) changeStatus()
        }
        FragmentResults.setResultListener(this, "vaccine_unlock") { _, bun ->
            backgroundFlg = 0
            // After a successful unlock the views are refreshed and the warning or entry flow is
            // run again for the current ticket.
            if (bun.getBoolean("isStamped")) {
                ticketPageViewModel.updateTicketViews()
                checkIsFirstDisplay(ticketPageViewModel)
            }
        }

        /**
         * ダイアログのポジティブボタンが押された際のリスナー
         */
        FragmentResults.setResultListener(this, TicketPageFragment::class.java.name + "dialog_positive_button") { _, bundle ->
            when (Dialog.getDialogTag(bundle)) {
                // util　のログアウトダイアログでポジティブボタンを押下した際
                ticketPageViewModel.logout -> {
                    // Positive-button results of dialogs created with this class's name arrive
                    // under the class name plus dialog_positive_button and are dispatched by the
                    // tag the dialog was shown with; for the logout tag, the pass-through bundle
                    // carries the error code and the login transfer URL.
                    val data = Dialog.getPassThroughBundle(bundle)
                    ticketPageViewModel.execLogout(data?.getInt("err_code"))
                    util.openLoginWebView(data?.getString("transfer_url"))
                }
                "returnButtonClick" -> {
                    // Starts the return for the ticket on the page shown now.
                    ticketPageViewModel.onExecuteReturn(mViewPager.currentItem)
                }
                "returnDistributionSuccess" -> {
                    /* 譲渡処理が完了したときに入る */
                    val resultKey = util.getLocaleString(R.string.fragment_result_distribution_return_end)
                    FragmentResults.sendResult(BundleBuilder.create(), this, resultKey)
                    parentFragmentManager.popBackStack()
                }
                "vaccineLock" -> {
                    // Switches the current page's display according to its vaccine status.
                    ticketPageViewModel.changeDisplayForVaccineStatus(mViewPager.currentItem)
                }
                "consumed" -> {
                    // 消込処理時
                    onPasscodeInput(bundle.getString("input_data"), true)
                }
                "cancelConsumed" -> {
                    // 消込解除処理時
                    onPasscodeInput(bundle.getString("input_data"), false)
                }
                // when checks branches in order, so this localized tag is compared only after the
                // fixed tags above did not match.
                util.getLocaleString(R.string.dialog_tag_return_cloak_finish) -> {
                    // 戻し処理時
                    val resultKey = util.getLocaleString(R.string.fragment_result_return_cloak)
                    FragmentResults.sendResult(BundleBuilder.create(), this, resultKey)
                    parentFragmentManager.popBackStack()
                }
                "mirror" -> {
                    // Checks the entered code against the mirror passcode before changing mirror
                    // status.
                    onMirrorPasscodeInput(bundle.getString("input_data"), true)
                }
                "facePicRegister" -> {
                    openWebSoltara(R.string.face_pic_register_url)
                }
                "vaccineRegister" -> {
                    openWebSoltara(R.string.vaccinate_register_url)
                }
                "warningMessage" -> {
                    // Marks the warning as handled for the current ticket before the entry flow
                    // runs.
                    ticketPageViewModel.changeWarningMessageStatus(currentTicket(), true)
                    // Replaces the first entry of mTickets with a fresh copy for mCid; the !!
                    // throws if none is returned.
                    ticketPageViewModel.mTickets[0] = ticketPageViewModel.mTicketsUpdate(ticketPageViewModel.mCid)!!
                    // Shows a face-photo notice that was held back while the warning dialog was
                    // open.
                    if (isFacePicNeed) {
                        showFacePicNoticeDialog()
                        isFacePicNeed = false
                    }
                    // Accepting the warning continues to the stamp or QR entry flow.
                    openScreenToEntry(ticketPageViewModel)
                }
            }
        }

        /**
         * ダイアログのネガティブボタンが押された際のリスナー
         */
        FragmentResults.setResultListener(this, "${TicketPageFragment::class.java.name}dialog_negative_button") { _, bundle ->
            when (Dialog.getDialogTag(bundle)) {
                "warningMessage" -> {
                    // Declining the warning marks the display as opened and refreshes views, but
                    // does not start the entry flow.
                    ticketPageViewModel.changeOpenedDisplayStatus()
                    ticketPageViewModel.updateTicketViews()
                    if (isFacePicNeed) {
                        showFacePicNoticeDialog()
                        isFacePicNeed = false
                    }
                }
                "facePic", "facePicRegister" -> {
                    // Declining either face-photo dialog moves on to the vaccination dialog when
                    // the view model asks for it.
                    if (ticketPageViewModel.isShowVaccinateDialog) {
                        setVaccinateDialog()
                    }
                }
            }
        }

        // 観測対象リストの設定
        ticketPageViewModel.tickets.observe(viewLifecycleOwner) {
            // Each new ticket list from the view model replaces the adapter's list.
            mAdapter.submitList(it)
        }

        // Paired with the removals in onDestroyView.
        util.addLogoutObserver()
        util.addMaintenanceObserver()

        /**
         * 再表示ボタンが押された際のリスナー
         */
        ticketPageViewModel.onEnterRedisplayButton.observe(viewLifecycleOwner, EventObserver {
            checkIsFirstDisplay(ticketPageViewModel)
        })
        /**
         * 顔写真の案内ダイアログを表示
         */
        ticketPageViewModel.onFacePicMessage.observe(viewLifecycleOwner, EventObserver {
            // While a dialog tagged warningMessage is present, the notice is deferred through
            // isFacePicNeed instead of stacking on top.
            if (parentFragmentManager.findFragmentByTag("warningMessage") == null) {
                showFacePicNoticeDialog()
            } else {
                isFacePicNeed = true
            }
        })
        /**
         * ワクチン接種管理未登録ダイアログを表示
         */
        ticketPageViewModel.onVaccinateNotRegister.observe(viewLifecycleOwner, EventObserver {
            setVaccinateDialog()
        })
        ticketPageViewModel.onContactCompanion.observe(viewLifecycleOwner, EventObserver { message ->
            showContactDialog(message)
        })
        /**
         * ミラーボタンが押された際のリスナー
         */
        ticketPageViewModel.onMirrorButton.observe(viewLifecycleOwner, EventObserver {
            onMirrorButtonClick()
        })
        /**
         * 取消ボタンが押された際のリスナー
         */
        ticketPageViewModel.onCancelButton.observe(viewLifecycleOwner, EventObserver { message ->
            showDistributionDialog(message)
        })
        /**
         * 譲渡返却ボタンが押された際のリスナー
         */
        ticketPageViewModel.onReturnButton.observe(viewLifecycleOwner, EventObserver { message ->
            showDistributionDialog(message)
        })
        /**
         * 譲渡取消ボタンが押された際のリスナー
         */
        ticketPageViewModel.onDistributionReturned.observe(viewLifecycleOwner, EventObserver { message ->
            showDistributionDialog(message)
        })
        /**
         * 戻し処理ボタンが押された際のリスナー
         */
        ticketPageViewModel.onReturnCloak.observe(viewLifecycleOwner, EventObserver { cloakMessage ->
            showReturnCloakDialog(cloakMessage, mViewPager.currentItem)
        })
        /**
         * 特権ボタン押下時
         */
        ticketPageViewModel.onPrivilegeButton.observe(viewLifecycleOwner, EventObserver {
            // Passes the ticket of the page shown when the event arrives.
            onPrivilegeButtonClick(ticketPageViewModel.mTickets[mViewPager.currentItem])
        })
        /**
         * 消込/解除ボタンが押された際のリスナー
         */
        ticketPageViewModel.onConsumeButton.observe(viewLifecycleOwner, EventObserver {
            onConsumeButtonClick()
        })
        /**
         * コンサート詳細ボタンが押された際のリスナー
         */
        ticketPageViewModel.onConcertDetailsButton.observe(viewLifecycleOwner, EventObserver {
            // The !! throws if mTicketInfo has no entry for the current page.
            onConcertDetailsButtonClick(ticketPageViewModel.mTicketInfo[mViewPager.currentItem]!!.win_ticket_detail_sp_content)
        })
        /**
         * ワクチン接種管理周辺画面をどのタイミングで表示させるかのリスナー
         */
        ticketPageViewModel.onVaccineButton.observe(viewLifecycleOwner, EventObserver { canUnlock ->
            when (canUnlock) {
                // 0 opens the unlock screen after a delay, 1 shows the lock dialog, and any other
                // value is ignored.
                0 -> {
                    // 証拠for enterボタン
                    openScreenToUnlock(ticketPageViewModel)
                }
                1 -> {
                    // 証拠ver.vaccine enterボタン
                    util.showVaccineLockDialog()
                }
            }
        })
        /**
         * 接種済証明書表示ボタン
         */
        ticketPageViewModel.onVaccineGreenButton.observe(viewLifecycleOwner, EventObserver {
            // The event carries a list whose first element is the tracking number and second the
            // vaccine type.
            val trackingNo = it[0]
            val vaccineType = it[1]
            util.setCertificateView(view, trackingNo, vaccineType)
        })
        /**
         * APIエラー時のダイアログを表示させるリスナー
         */
        ticketPageViewModel.onError.observe(viewLifecycleOwner, EventObserver { error ->
            util.showErrorDialogByApi(error)
        })

        // 地図アイコンのイベントはここでは何もしない
        ticketPageViewModel.onMapIcon.observe(viewLifecycleOwner, EventObserver {
        })

        // Runs once the listeners and observers above are in place, so results of the dialogs or
        // sheets it opens can be received.
        checkIsFirstDisplay(ticketPageViewModel)
    }

    /**
     * Also run again from the redisplay button and after a vaccine unlock; the warning dialog's
     * buttons decide whether the entry flow follows.
     */
    fun checkIsFirstDisplay(viewModel: TicketPageViewModel) {
        // 注意喚起が開いた後に、顔写真・ワクチン接種のダイアログが出るように設定
        if (checkWarningMessageShow(currentTicket())) {
            val message = currentTicket().warning_message!!
            // Line breaks in the message are formatted by the view model before display.
            val setUpMessage = viewModel.formatTextForNewLine(message)
            util.showWarningMessageDialog(setUpMessage)
        } else {
            openScreenToEntry(viewModel)
        }
    }

    private fun openScreenToEntry(viewModel: TicketPageViewModel) {
        // Outside the current ticket's stamp term nothing is opened.
        if (!viewModel.withinStampTerm(currentTicket())) return

        val canStamp = viewModel.canStamp(orderNo)
        // This first query only decides whether to schedule the delayed check; the list is queried
        // again when it runs.
        if (canStamp?.isNotEmpty() == true) {
            // 1000ms後にorderNoで所持枚数を検索し1枚以上の場合にはカメラ起動
            Handler(Looper.getMainLooper()).postDelayed({
                // The fragment may have been removed during the delay, so nothing is shown if it
                // is no longer added.
                if (!isAdded) return@postDelayed
                var branchNoList = viewModel.canStamp(orderNo) as MutableList<Int>?
                if (viewModel.checkRequiredVaccineConcert(viewModel.mCid)) {
                    val unlockList = viewModel.canUnlock(orderNo) as MutableList<Int>?
                    if (branchNoList != null) {
                        // A null stamp list stays null here, so no sheet opens even if branches
                        // could be unlocked.
                        branchNoList = branchNoList.union(unlockList ?: emptyList<Int>()).toMutableList()
                    }
                }
                if (!branchNoList.isNullOrEmpty()) {
                    val stampType = currentTicket().stamp_type
                    // Stamp type STAMP opens the stamp sheet and QR the QR sheet; any other type
                    // opens nothing.
                    val sheet: BaseBottomSheet? = when (stampType) {
                        TicketType.STAMP.value -> StampCheckFragment()
                        TicketType.QR.value -> QRCheckFragment()
                        else -> null
                    }
                    if (sheet != null) {
                        val bundle = Bundle()
                        // The sheet receives the order number and the branch numbers it may
                        // consume.
                        bundle.putString("orderNo", orderNo)
                        bundle.putIntegerArrayList("branchNoList", branchNoList as ArrayList<Int>)
                        sheet.arguments = bundle
                        sheet.show(parentFragmentManager)
                    }
                }
            }, 1000)
        }
    }

    /**
     * Opens the vaccine unlock screen after the same 1000 ms delay and added-check as the entry
     * flow.
     */
    private fun openScreenToUnlock(viewModel: TicketPageViewModel) {
        // 1000ms後にorderNoで所持枚数を検索し1枚以上の場合にワクチン解錠画面起動
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            val branchNoList = viewModel.canUnlock(orderNo) as MutableList<Int>?
            if (branchNoList != null) {
                val fragment = VaccineUnlockFragment()
                val bundle = Bundle()
                bundle.putString("orderNo", orderNo)
                bundle.putIntegerArrayList("branchNoList", branchNoList as ArrayList<Int>)
                fragment.arguments = bundle
                // Shown with this fragment's own id and the tag unlock_page.
                showUpFragment(id, fragment, "unlock_page")
            }
        }, 1000)
    }

    /**
     * Reading this before onCreateView assigns mViewPager throws, because the property is
     * lateinit.
     */
    val currentItem get() = mViewPager.currentItem

    /**
     * Null until the view model's deviceSizeFlg holds a value.
     */
    val deviceSizeFlg get() = ticketPageViewModel.deviceSizeFlg.value

    lateinit var mViewPager: ViewPager2
    lateinit var mAdapter: TicketPageAdapter
    var isFirst = false
    /**
     * Used when a stamp or QR check reports a stamp: marks the display as opened, then refreshes.
     */
    private fun changeStatus() {
        ticketPageViewModel.changeOpenedDisplayStatus()
        ticketPageViewModel.updateTicketViews()
    }
    private fun currentTicket(): Tickets {
        // Indexes mTickets by pager position, so mTickets must stay in the same order as the
        // adapter's pages.
        return ticketPageViewModel.mTickets[mViewPager.currentItem]
    }

    /**
     * スタンプがタップされた時に呼ばれるリスナー
     */
    val mStampedListener = object : BaseStampView.StampedListener {
        override fun onStamped(isManual: Boolean) {
            ticketPageViewModel.changeConsumptionStatus(currentItem, true, isManual)
        }
        override fun setStampVisibility(visibility: Boolean) {
            ticketPageViewModel.updateTicketViews()
        }
        override fun setStampImage(isStamped: Boolean) {
            ticketPageViewModel.updateTicketViews()
        }
    }

    /* スタンプとQRの手動消込 */
    private fun manualConsumeTicket(consume: Boolean) {
        // Manual consume goes through the stamp listener with isManual true; cancelling sets
        // consumption to false as non-manual.
        if (consume) mStampedListener.onStamped(true)
        else ticketPageViewModel.changeConsumptionStatus(currentItem, false, false)
    }

    private fun onConsumeButtonClick() {
        val activeUserTicketId = ticketPageViewModel.mUserTickets[mViewPager.currentItem].user_ticket_id
        // The stamped state picks the tag, so the same button leads either to consume or to cancel
        // consume.
        val isConsumed = ticketPageViewModel.isStamped(activeUserTicketId)
        /* パスコードを取得する */
        val passcode = ticketPageViewModel.getConsumedPasscode(ticketPageViewModel.mTickets[mViewPager.currentItem])

        val dialogTag = if (isConsumed) "cancelConsumed" else "consumed"

        Dialog(TicketPageFragment::class.java.name).apply {
            setDialogText(
                util.getLocaleString(R.string.dialog_title_consumption),
                util.getLocaleString(R.string.dialog_message_confirm),
                util.getLocaleString(R.string.button_ok),
                util.getLocaleString(R.string.button_cancel),
                this@TicketPageFragment.requireContext()
            )
            // An empty or null passcode shows the confirmation without a passcode field.
            setPassCodeNeedFlg(!TextUtils.isEmpty(passcode))
        }.show(parentFragmentManager, dialogTag)
    }

    /* ミラーボタンを押して呼ばれます */
    private fun onMirrorButtonClick() {
        Dialog(TicketPageFragment::class.java.name).apply {
            setDialogText(
                util.getLocaleString(R.string.dialog_title_consumption),
                util.getLocaleString(R.string.dialog_message_confirm),
                util.getLocaleString(R.string.button_ok),
                util.getLocaleString(R.string.button_cancel),
                this@TicketPageFragment.requireContext()
            )
            // The mirror dialog asks for a passcode only when mirrorPasscode is non-empty; its
            // result arrives under the tag mirror.
            setPassCodeNeedFlg(!TextUtils.isEmpty(ticketPageViewModel.mirrorPasscode))
        }.show(parentFragmentManager, "mirror")
    }

    private fun onPasscodeInput(code: String?, consume: Boolean) {
        // 消込子盤、先頭データのパスコードと同じか
        val passcode = ticketPageViewModel.getConsumedPasscode(ticketPageViewModel.firstTicket())
        // Comparison is exact and case-sensitive: with passcode AB12, input ab12 shows the error;
        // a null input also fails, and an empty or null passcode accepts any input.
        if (!passcode.isNullOrEmpty() && !code.equals(passcode, false)) {
            // コードが一致しない場合はエラーダイアログを表示
            util.showPassCodeErrorDialog()
        } else {
            manualConsumeTicket(consume)
        }
    }

    private fun onMirrorPasscodeInput(code: String?, consume: Boolean) {
        // The match is exact and case-sensitive. An empty mirror passcode asks for none, so it
        // takes any input.
        if (!ticketPageViewModel.mirrorPasscode.isNullOrEmpty() && !code.equals(ticketPageViewModel.mirrorPasscode, false)) {
            util.showPassCodeErrorDialog()
        } else {
            // On a match the entered code is passed to the view model with the current page index.
            ticketPageViewModel.changeMirrorStatus(mViewPager.currentItem, code)
        }
    }


    companion object {
        /** The back button: reports the return to the ticket list and leaves, as its click listener does. */
        @JvmStatic
        fun onButtonClick(fragment: TicketPageFragment, view: View?) {
            val resultKey = fragment.util.getLocaleString(R.string.fragment_result_return_ticket_list)
            FragmentResults.sendResult(BundleBuilder.create(), fragment, resultKey)
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
