/*
 * Shows the vaccination tickets of one order as horizontal pages and lets the user mark the
 * visible ticket as 接種済 or 未接種. onCreateView reads orderNo and branchNoList from the arguments and
 * asks the view model to build the list. The list reaches the adapter through the vaccineUnlocks
 * observer set up in onViewCreated. The unlock-button event opens a confirm dialog, and its
 * positive result returns through a result listener keyed by this class name. That listener checks
 * an optional passcode, then stamps or unstamps the current page. Closing posts a result under TAG
 * and pops the "unlock_page" back stack entry.
 */
package jp.soltara.tixpluslib.ticket.vaccine

import app.reflect.FragmentResults
import app.compat.BundleBuilder
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentVaccineUnlockBinding
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.stamp.BaseStampView

class VaccineUnlockFragment : BaseFragment() {

    companion object {
        /**
         * Both closing paths store true under this key, so a listener cannot tell whether every
         * page was stamped.
         */
        const val FRAGMENT_RESULT_STAMP = "isStamped"
        const val TAG = "vaccine_unlock"
    }

    private val vaccineUnlockViewModel: VaccineUnlockViewModel by viewModels()
    /**
     * Assigned in onCreateView, together with mViewPager; currentItem and the click handlers read
     * mViewPager, so they must not run before the view is created.
     */
    private lateinit var mAdapter: VaccineUnlockAdapter
    private lateinit var mViewPager: ViewPager2

    lateinit var mStatusBarMargin: View

    /**
     * arguments?.getString(...).toString() turns a missing "orderNo" into the text "null", not an
     * empty string.
     */
    var orderNo: String = ""
    /**
     * Its size bounds the page loops, which index mUserTickets by the same positions, so
     * mUserTickets must have at least this many entries.
     */
    var branchNoList: List<Int> = ArrayList()

    /**
     * 1 after onPause and 0 otherwise, so onResume checks login only when coming back from the
     * background, not on the first resume.
     */
    var backgroundFlg = 0

    val currentItem: Int
        get() = this.mViewPager.currentItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        orderNo = arguments?.getString("orderNo").toString()
        // The !! throws if the arguments or the "branchNoList" list are missing, so callers must
        // always pass it.
        branchNoList = arguments?.getIntegerArrayList("branchNoList")!!
        val binding = FragmentVaccineUnlockBinding.inflate(inflater, container, false)
        val owner = viewLifecycleOwner
        mAdapter = VaccineUnlockAdapter(owner, vaccineUnlockViewModel, this)

        binding.viewModel = vaccineUnlockViewModel
        binding.lifecycleOwner = owner

        val viewPager2 = binding.includeViewPager.viewPager
        viewPager2.adapter = mAdapter
        // The list is built after the adapter is attached; the pages fill once the observer
        // registered in onViewCreated receives it.
        vaccineUnlockViewModel.generateList(orderNo, branchNoList)
        mViewPager = viewPager2

        binding.includeViewPager.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.includeViewPager.indicator.visibility = View.GONE
        // The plain indicator is hidden and indicator2 is the one the TabLayoutMediator below
        // drives.
        binding.includeViewPager.indicator2.visibility = View.VISIBLE
        binding.includeViewPager.indicatorFrame.setBackgroundColor(Color.parseColor("#FFEA69"))
        binding.includeViewPager.indicator2.setBackgroundColor(Color.parseColor("#FFEA69"))

        //Navigation設定
        binding.includeNavigationBar.setNavigationBar(vaccineUnlockViewModel.setItemDeviceSizeFlg())
        mStatusBarMargin = binding.includeNavigationBar.statusBarMarginArea

        // onTabConfigured sets no labels, so the mediator only keeps the tab count and selection
        // in step with the pages.
        TabLayoutMediator(
            binding.includeViewPager.indicator2,
            binding.includeViewPager.viewPager,
            this::onTabConfigured
        ).attach()

        //Viewの色設定
        val bgColor = util.setProjectBackgroundColor(FragmentUtil.Scene.VACCINE_UNLOCK)
        val navigationColor = util.setNavigationColor(bgColor, FragmentUtil.Scene.VACCINE_UNLOCK)
        val textColor = util.setNavigationTextColor(FragmentUtil.Scene.VACCINE_UNLOCK)

        binding.includeNavigationBar.navigationMainLayout.setBackgroundColor(navigationColor)
        binding.includeNavigationBar.headerTitle.text = util.getLocaleString(
            R.string.vaccinate_unlock_title
        )
        binding.includeNavigationBar.headerTitle.setTextColor(textColor)

        val rootView = binding.root
        updateLayout(rootView)
        // Cleared here so the resume right after creation skips the login check.
        backgroundFlg = 0

        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Balances the addLogoutObserver and addMaintenanceObserver calls made in onViewCreated.
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    override fun onPause() {

        backgroundFlg = 1

        super.onPause()
    }

    override fun onResume() {

        if (backgroundFlg == 1) {

            val logoutErr = vaccineUnlockViewModel.checkLogin()
            if (logoutErr is ApiLogoutError) {
                util.showLogoutDialog(logoutErr)
            }
            backgroundFlg = 0
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        util.setCloseButton(view, true).setOnClickListener { onCloseClick(this, it) }

        // Dialog is built with this class name, so its buttons report under this name plus the
        // suffix; the dialog tag is the name passed to show ("consumed" or "cancelConsumed") or
        // the view model's logout tag.
        FragmentResults.setResultListener(
            this,
            VaccineUnlockFragment::class.java.name + "dialog_positive_button"
        ) { _, bundle ->
            // positive ボタン押下時の処理を記述
            val dialogTag = Dialog.getDialogTag(bundle)

            if (dialogTag == vaccineUnlockViewModel.logout) {
                val passThroughBundle = Dialog.getPassThroughBundle(bundle)
                vaccineUnlockViewModel.execLogout(passThroughBundle?.getInt("err_code"))
                util.openLoginWebView(passThroughBundle?.getString("transfer_url"))
            }

            if (dialogTag == "consumed") {
                // "consumed" stamps the page (true); "cancelConsumed" below returns it to 未接種
                // (false).
                onPasscodeInput(bundle.getString("input_data"),true)
            }

            if (dialogTag == "cancelConsumed") {
                onPasscodeInput(bundle.getString("input_data"),false)
            }
        }

        FragmentResults.setResultListener(
            this,
            VaccineUnlockFragment::class.java.name + "dialog_negative_button"
        ) { _, _ ->
            // negative ボタン押下時は処理なし
        }

        //接種券データ
        vaccineUnlockViewModel.vaccineUnlocks.observe(
            viewLifecycleOwner
        ) { mAdapter.submitList(it) }

        util.addLogoutObserver()
        util.addMaintenanceObserver()

        vaccineUnlockViewModel.onUnlockButton.observe(viewLifecycleOwner, EventObserver {
            onUnlockButtonClick()
        })
    }

    /**
     * Every callback acts on currentItem, the page visible when the callback runs.
     */
    val mStampedListener: BaseStampView.StampedListener =
        object : BaseStampView.StampedListener {
            override fun onStamped(isManual: Boolean) {
                // The page is marked before moving, so the search in changePageByStamped no longer
                // sees it as 0.
                vaccineUnlockViewModel.changeDisplayByVaccineUnlock(currentItem, true)
                changePageByStamped(isManual)
            }

            override fun setStampImage(isStamped: Boolean) {
                vaccineUnlockViewModel.setStampImage(currentItem, isStamped)
            }

            override fun setStampVisibility(visibility: Boolean) {
                vaccineUnlockViewModel.setStampVisibility(currentItem, visibility)
            }
        }

    //消耗済み⇔未消費への切り替え
    private fun manualUnlockTicket(consumption: Boolean) {
        if (consumption) {
            mStampedListener.onStamped(true)
        } else {
            // Unstamping only updates the display; the pager stays on the same page.
            vaccineUnlockViewModel.changeDisplayByVaccineUnlock(mViewPager.currentItem, false)
        }
    }

    //押印後のページ移動
    fun changePageByStamped(isManual: Boolean) {
        //選択ページ以降で未接種のページがあれば、そのページへ移動
        for (i in mViewPager.currentItem + 1 until branchNoList.size) {
            if (vaccineUnlockViewModel.getVaccineStatus(
                    vaccineUnlockViewModel.mUserTickets[i].user_ticket_id
                ) == 0
            ) {
                mViewPager.currentItem = i
                return
            }
        }

        //一括変更で最後のページまで来た場合
        if (!isManual) {
            //最後まで行っても残り接種券があった場合は動作なし
            if (!canStampedByAll()) {
                return
            }
            //消化済みまでいった場合ページを閉じる
            FragmentResults.setResult(
                BundleBuilder.bundleOf(Pair(FRAGMENT_RESULT_STAMP, true)),
                this,
                TAG
            )
            parentFragmentManager.run {
                popBackStack("unlock_page", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    //パスコード入力後の処理
    private fun onPasscodeInput(inPutText: String?, consumption: Boolean) {
        //消化用パスコード取得
        val mConsumedPasscode = vaccineUnlockViewModel.getConsumedPasscode(vaccineUnlockViewModel.mTickets)

        // No passcode, or an empty one, skips the check; otherwise the input must match exactly,
        // case included, and a null input fails.
        if (mConsumedPasscode == null || mConsumedPasscode.isEmpty() ||
            inPutText.equals(mConsumedPasscode, false)
        ) {
            //接種済、未接種のステータスへ変更
            manualUnlockTicket(consumption)
        } else {
            util.showPassCodeErrorDialog()
        }
    }

    //表示中の接種券のステータスに応じて確認ダイアログを表示
    private fun onUnlockButtonClick() {
        //UserTicketIdからステータス取得
        val vaccineStatus = vaccineUnlockViewModel.getVaccineStatus(
            vaccineUnlockViewModel.mUserTickets[mViewPager.currentItem].user_ticket_id
        )
        // Status 2 returns without a dialog; 0, 1 and any other value go on to the dialog.
        when (vaccineStatus) {
            //未接種の時の処理
            0 -> {

            }
            //接種済時の処理
            1 -> {

            }
            //処理なし
            2 -> {
                return
            }
            else -> {

            }
        }

        //消化用パスコード取得
        val mConsumedPasscode = vaccineUnlockViewModel.getConsumedPasscode(vaccineUnlockViewModel.mTickets)

        // The dialog tag decides which branch of the positive-button listener runs; only status 1
        // selects "cancelConsumed".
        var dialogName = "consumed"
        if (vaccineStatus == 1) {
            dialogName = "cancelConsumed"
        }
        //消化済みか確認ダイアログ
        //ダイアログ設定
        val dialog = Dialog(VaccineUnlockFragment::class.java.name)
        val title = util.getLocaleString(R.string.dialog_title_consumption)
        val message = util.getLocaleString(R.string.dialog_message_confirm)

        val okText = util.getLocaleString(R.string.button_ok)
        val cancelText = util.getLocaleString(R.string.button_cancel)
        //ダイアログ文言設定
        dialog.setDialogText(title, message, okText, cancelText, requireContext())
        //パスコードを設定フラグ
        dialog.setPassCodeNeedFlg(!TextUtils.isEmpty(mConsumedPasscode))
        dialog.show(this@VaccineUnlockFragment.parentFragmentManager, dialogName)
    }


    //閉じるボタンの処理
    fun onCloseClick(fragment: BaseFragment, view: View) {
        // Posts true even when pages are still 未接種.
        FragmentResults.setResult(
            BundleBuilder.bundleOf(Pair(FRAGMENT_RESULT_STAMP, true)),
            fragment,
            TAG
        )
        fragment.parentFragmentManager.run {
            popBackStack("unlock_page", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    //一括処理時の判定
    private fun canStampedByAll(): Boolean {
        //全ページが未接種でないことを判定
        for (i in branchNoList.indices) {
            if (vaccineUnlockViewModel.getVaccineStatus(vaccineUnlockViewModel.mUserTickets[i].user_ticket_id) == 0) {
                return false
            }
        }
        return true
    }

    /**
     * Has the signature TabLayoutMediator expects; the tabs are left as they are.
     */
    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // do nothing
    }

}
