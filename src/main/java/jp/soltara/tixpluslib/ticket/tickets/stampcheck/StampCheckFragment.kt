/*
 * Shows a bottom sheet that pages through the tickets of one order, one page per branch number, so
 * each can be stamped or consumed by hand. The shared view model holds the ticket lists and the
 * stamp state by page index, and the adapter and the stamp listener read and change that state
 * through it. Once a stamp is made, the pager moves to the next unstamped page, and the sheet
 * closes when every ticket is stamped. Each way of closing posts the result TAG with
 * FRAGMENT_RESULT_STAMP set to true. Consuming by hand goes through a confirm dialog whose answer
 * returns through a fragment result listener keyed on the class name.
 */
package jp.soltara.tixpluslib.ticket.tickets.stampcheck

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentStampCheckBinding
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.stamp.BaseStampView

/**
 * Sheet that shows and stamps the tickets of one order.
 */
class StampCheckFragment : BaseBottomSheet() {

    private lateinit var mViewPager: ViewPager2
    private val stampCheckViewModel: StampCheckViewModel by viewModels()
    lateinit var mAdapter: StampCheckAdapter
    /**
     * The page shown in the pager, used as the ticket index into the view model's lists; it can
     * only be read after onCreateView has assigned mViewPager.
     */
    val currentItem : Int
        get() = mViewPager.currentItem

    var orderNo = ""

    lateinit var closeButton: TextView

    /**
     * Set to 1 by onPause and back to 0 by onResume, so the login check runs only when the sheet
     * returns from the background.
     */
    var backgroundFlg = 0

    //表示中の画面の明るさ
    private val targetBrightness = 0.7f

    //スタンプされたら次ページに自動で切り替え、全て押せたら閉じる
    val mStampedListener = object : BaseStampView.StampedListener{
        // Records the current page as consumed, then advances; a hand consume also comes through
        // here with isManual set to true.
        override fun onStamped(isManual: Boolean) {
            stampCheckViewModel.changeConsumptionStatus(currentItem,true,isManual)
            changePageByStamped()
        }

        override fun setStampImage(isStamped: Boolean) {
            stampCheckViewModel.setStampImage(currentItem,isStamped)
        }

        override fun setStampVisibility(visibility: Boolean) {
            stampCheckViewModel.setStampVisibility(currentItem,visibility)
        }
    }

    /**
     * Returns false at the first unstamped ticket, checking one user ticket per entry in
     * branchNoList; for an empty list it returns true.
     */
    private fun canStampedByAll(): Boolean{
        for(i in branchNoList.indices){
            if (!(stampCheckViewModel.isStamped(stampCheckViewModel.mUserTickets[i].user_ticket_id))){
                return false
            }
        }
        return true
    }

    var branchNoList: List<Int> = mutableListOf<Int>()

    /**
     * A confirmed consume takes the same path as a real stamp, so the page also advances; a
     * confirmed cancel only reverts the status and the pager stays put.
     */
    private fun manualConsumeTicket(consume: Boolean) {
        if (consume) {
            mStampedListener.onStamped(true)
        } else {
            stampCheckViewModel.changeConsumptionStatus(currentItem, false, false)
        }
    }

    private fun onConsumeButtonClick() {
        val isStamped = stampCheckViewModel.isStamped(stampCheckViewModel.mUserTickets[currentItem].user_ticket_id)
        val tickets = stampCheckViewModel.mTickets
        val passcode = stampCheckViewModel.getConsumedPasscode(tickets[mViewPager.currentItem])
        //dialog表示
        val tag: String = if(isStamped){
            "cancelConsumed"
        } else {
            "consumed"
        }
        val dialog = Dialog(StampCheckFragment::class.java.name)
        dialog.setDialogText(
            util.getLocaleString(R.string.dialog_title_consumption),
            util.getLocaleString(R.string.dialog_message_confirm),
            util.getLocaleString(R.string.button_ok),
            util.getLocaleString(R.string.button_cancel),
            requireContext()
        )
        // The dialog asks for a passcode only when the current ticket has one.
        dialog.setPassCodeNeedFlg(!TextUtils.isEmpty(passcode))
        dialog.show(parentFragmentManager, tag)
    }

    private fun onPasscodeInput(code: String?, consume: Boolean) {
        val tickets = stampCheckViewModel.mTickets
        val passcode = stampCheckViewModel.getConsumedPasscode(tickets[mViewPager.currentItem])
        // With no passcode on the ticket, any input is accepted. Otherwise the match is
        // case-sensitive, and a null code never matches, so it shows the error dialog.
        if (passcode.isNullOrEmpty() || code.equals(passcode, false)) {
            manualConsumeTicket(consume)
        } else {
            util.showPassCodeErrorDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A missing orderNo argument becomes the text "null", not an empty string.
        orderNo = arguments?.getString("orderNo").toString()
        // The branch number list is required; without it the non-null assertion throws here.
        branchNoList = arguments?.getIntegerArrayList("branchNoList")!!

        val binding: FragmentStampCheckBinding = FragmentStampCheckBinding.inflate(inflater,container,false)
        // The adapter is set on the pager before the list is generated, so the generated items
        // reach it through the stampTickets observer in onViewCreated.
        mAdapter = StampCheckAdapter(viewLifecycleOwner,stampCheckViewModel,this)
        binding.viewModel = (stampCheckViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.includeViewPager.viewPager.adapter = mAdapter
        stampCheckViewModel.generateListItemByOrderNoWithBranchNo(orderNo,branchNoList)
        mViewPager = binding.includeViewPager.viewPager
        mViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.includeViewPager.indicator.visibility = View.GONE
        binding.includeViewPager.indicator2.visibility = View.VISIBLE

        binding.includeViewPager.indicatorFrame.setBackgroundColor(Color.parseColor("#00FFFFFF"))
        binding.includeViewPager.indicator2.setBackgroundColor(Color.parseColor("#00FFFFFF"))
        binding.includeNavigationBar.setNavigationBar(stampCheckViewModel.setItemDeviceSizeFlg())

        // attach() needs the pager to have an adapter already, so this must stay after the adapter
        // is assigned; the empty callback leaves each tab without text, so the tabs serve only as
        // page dots.
        TabLayoutMediator(binding.includeViewPager.indicator2, binding.includeViewPager.viewPager) {
                _, _ -> run {}
        }.attach()

        if (stampCheckViewModel.setDeviceSizeFlg() == 2){
            val layoutParam = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Only when setDeviceSizeFlg() returns 2, the maximum height is set to 1.6 times the display width,
            // e.g. a width of 1080 gives 1728.
            layoutParam.matchConstraintMaxHeight =
                (stampCheckViewModel.getDisplayWidth(requireContext()) * 1.6).toInt()
            binding.includeViewPager.viewPager.layoutParams = layoutParam
        }

        //プロジェクト背景色設定
        val backgroundColor = util.setProjectBackgroundColor(FragmentUtil.Scene.STAMP_CHECK)
        val navigationColor = util.setNavigationColor(backgroundColor, FragmentUtil.Scene.STAMP_CHECK)
        val navigationTextColor = util.setNavigationTextColor(FragmentUtil.Scene.STAMP_CHECK)

        val header = binding.includeNavigationBar
        header.navigationMainLayout.setBackgroundColor(navigationColor)
        header.headerTitle.text = util.getLocaleString(R.string.enter_title)
        header.headerTitle.setTextColor(navigationTextColor)
        header.customCloseButton.visibility = View.VISIBLE
        header.customCloseButton.setTextColor(navigationTextColor)
        // Kept so onViewCreated can attach the click handler; onCreateView must run first or this
        // lateinit field is unset.
        closeButton = header.customCloseButton

        val countText = binding.enterMessage
        countText.text = util.getLocaleString(R.string.enter_announce)
        countText.setBackgroundColor(navigationColor)
        countText.setTextColor(navigationTextColor)

        //ワクチン表示用フレームは非表示
        binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame)!!.visibility =
            View.GONE

        // Reset here so a view created again does not trigger the login check on its first resume.
        backgroundFlg = 0

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observers added in onViewCreated, so each view lifetime registers them once.
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    override fun onPause() {
        backgroundFlg = 1
        // A negative screenBrightness hands the window back to the user's brightness setting while
        // the sheet is in the background.
        setBrightness(-1f)
        super.onPause()
    }

    override fun onResume() {
        if (backgroundFlg == 1) {
            val err = stampCheckViewModel.checkLogin()
            // Only a logout error shows a dialog; any other result is ignored.
            if (err is ApiLogoutError) {
                util.showLogoutDialog(err)
            }
            backgroundFlg = 0
        }
        setBrightness(targetBrightness)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeButton.setOnClickListener {

            setFragmentResult(
                TAG,
                bundleOf(FRAGMENT_RESULT_STAMP to true)
            )

            this@StampCheckFragment.dismiss()
        }

        // Handles OK on the dialogs this sheet shows, dispatching on the dialog tag.
        setFragmentResultListener(StampCheckFragment::class.java.name + "dialog_positive_button"){ _, dialogResult ->
            when (Dialog.getDialogTag(dialogResult)) {
                stampCheckViewModel.logout -> {
                    val data = Dialog.getPassThroughBundle(dialogResult)
                    // The pass-through bundle may be null, in which case a null error code and a
                    // null URL are passed on.
                    stampCheckViewModel.execLogout(data?.getInt("err_code"))

                    val transferUrl = data?.getString("transfer_url")
                    util.openLoginWebView(transferUrl)

                }
                VACCINE_LOCK_TAG -> {
                    // The vaccine lock changes the display for the current page and then closes
                    // the sheet with the same result as the close button.
                    stampCheckViewModel.changeDisplayForVaccineStatus(mViewPager.currentItem)
                    setFragmentResult(
                        TAG,
                        bundleOf(FRAGMENT_RESULT_STAMP to true)
                    )
                    this@StampCheckFragment.dismiss()
                }
                // The passcode typed into the dialog comes back under input_data.
                TAG_CONSUME_TICKET -> onPasscodeInput(dialogResult.getString("input_data"), true)
                TAG_CANCEL_CONSUME_TICKET -> onPasscodeInput(dialogResult.getString("input_data"), false)

            }

        }

        setFragmentResultListener(StampCheckFragment::class.java.name + "dialog_negative_button"){  _, _ ->
        }

        // Each new ticket list replaces the adapter's contents.
        stampCheckViewModel.stampTickets.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }

        util.addLogoutObserver()
        util.addMaintenanceObserver()

        // EventObserver wraps each handler, so each click event is handled once.
        stampCheckViewModel.onConsumeButton.observe(viewLifecycleOwner, EventObserver {
            onConsumeButtonClick()
        })

        stampCheckViewModel.onVaccineButton.observe(viewLifecycleOwner, EventObserver {
            // Only the value 1 opens the vaccine lock dialog; other values do nothing.
            if (it == 1) {
                util.showVaccineLockDialog()
            }
        })

        stampCheckViewModel.onVaccineGreenButton.observe(viewLifecycleOwner, EventObserver {
            // The payload holds the date at index 0 and the name at index 1; a value of another
            // type throws ClassCastException at these casts.
            val dateOfRecipe = it[0] as String
            val namaeOfRecipe = it[1] as String
            util.setCertificateView(view, dateOfRecipe, namaeOfRecipe)
        })

    }

    companion object{
        private const val VACCINE_LOCK_TAG = "vaccineLock"
        private const val TAG_CONSUME_TICKET = "consumed"
        private const val TAG_CANCEL_CONSUME_TICKET = "cancelConsumed"
        const val TAG = "stamp_check"
        const val FRAGMENT_RESULT_STAMP = "isStamped"

        /** The close button: reports the stamp result to the caller and closes the sheet. */
        @JvmStatic
        fun onButtonClick(fragment: StampCheckFragment, view: View?) {
            fragment.setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
            fragment.dismiss()
        }
    }

    public override fun onCancel(dialog: DialogInterface) {
        // Dismissing the sheet by cancel still reports isStamped as true, as every close path
        // does.
        super.onCancel(dialog)
        setFragmentResult(
            TAG,
            bundleOf(FRAGMENT_RESULT_STAMP to true)
        )
    }

    private fun setBrightness(target: Float){
        val window = requireActivity().window
        val lp = window.attributes
        lp.screenBrightness = target
        window.attributes = lp
    }

    fun changePageByStamped(){

        // Searches only the pages after the current one. For example, with three tickets on page
        // 0, where ticket 1 is stamped and ticket 2 is not, the pager jumps to page 2.
        for(i in mViewPager.currentItem + 1 until branchNoList.size){
            if (!(stampCheckViewModel.isStamped(stampCheckViewModel.mUserTickets[i].user_ticket_id))){
                mViewPager.currentItem = i
                return
            }
        }
        // No unstamped page lies ahead. The sheet closes only if all tickets are stamped; if an
        // earlier page is still unstamped, it stays open on the current page.
        if (canStampedByAll()){
            setFragmentResult(
                TAG,
                bundleOf(FRAGMENT_RESULT_STAMP to true)
            )

            this@StampCheckFragment.dismiss()
        }
    }

}
