/*
 * Shows a bottom sheet that pages horizontally through the tickets of one order and holds the
 * screen brightness up while it is in front. The "orderNo" and "branchNoList" arguments go to the
 * view model's generateList, and its qrTickets LiveData feeds the pager adapter. A consume-button
 * event opens a confirmation dialog. Its positive result comes back through a fragment result
 * listener, is checked against an optional passcode, then changes the ticket's consumption status
 * and moves to the next unstamped page. The close button, cancel, the vaccine-lock confirmation
 * and the all-stamped case each post the TAG result with FRAGMENT_RESULT_QR set to true.
 */
package jp.soltara.tixpluslib.ticket.tickets.qrcheck

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentQrCheckBinding
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver

class QRCheckFragment : BaseBottomSheet() {

    companion object {
        const val TAG = "qr_check"
        const val FRAGMENT_RESULT_QR = "isStamped"
    }

    private lateinit var mAdapter: QRCheckAdapter
    private lateinit var mViewPager: ViewPager2
    private lateinit var closeButton: TextView
    private val qrCheckViewModel: QRCheckViewModel by viewModels()
    /**
     * Set to 1 in onPause and back to 0 in onResume after the login check, so that check runs only
     * when the sheet returns from a pause, not on its first resume.
     */
    private var backgroundFlg = 0
    /**
     * Applied in onResume; onPause hands control back to the system with BRIGHTNESS_OVERRIDE_NONE.
     */
    private val targetBrightness: Float = 0.7f
    /**
     * Its size bounds the paging and all-stamped loops, whose indices are used directly on
     * mUserTickets.
     */
    var branchNoList: List<Int> = ArrayList()
        set(value) {
            field = value
        }
    var orderNo: String = ""
        set(value) {
            field = value
        }

    /**
     * Assigning the edited params back to the window is what makes the new brightness take effect.
     */
    private fun setBrightness(target: Float) {
        val window = requireActivity().window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = target
        window.attributes = layoutParams
    }

    private fun configureTab(
        @Suppress("UNUSED_PARAMETER") tab: TabLayout.Tab,
        @Suppress("UNUSED_PARAMETER") position: Int
    ) {
        // Tabs act only as page indicators; no text is set.
    }

    /**
     * Searches forward from the page after the current one and jumps to the first unstamped
     * ticket. With 4 tickets on page 1, ticket 2 stamped and ticket 3 not, it moves to page 3.
     * Earlier pages are not revisited. If nothing ahead is unstamped, the sheet closes only when
     * every ticket is stamped; otherwise it stays on the current page.
     */
    fun changePageByStamped() {
        for (index in mViewPager.currentItem + 1 until branchNoList.size) {
            val ticket = qrCheckViewModel.mUserTickets[index]
            val isStamped = qrCheckViewModel.isStamped(ticket.user_ticket_id)
            if (!isStamped) {
                mViewPager.currentItem = index
                return
            }
        }
        if (canStampedByAll()) {
            this.setFragmentResult(
                TAG,
                bundleOf(FRAGMENT_RESULT_QR to true)
            )
            dismiss()
        }
    }

    @Suppress("SameParameterValue")
    private fun manualConsumeTicket(userConsumeFlag: Boolean) {
        // Only a consume (true) advances the pager; cancelling a consumption leaves the same page
        // showing.
        qrCheckViewModel.changeConsumptionStatus(currentItem, userConsumeFlag, userConsumeFlag)
        if (userConsumeFlag)
            changePageByStamped()
    }

    /**
     * Valid only after onCreateView has assigned mViewPager.
     */
    val currentItem: Int get() = mViewPager.currentItem

    /**
     * Returns true for an empty branchNoList, because the loop never runs.
     */
    private fun canStampedByAll(): Boolean {
        for (i in branchNoList.indices) {
            if (!qrCheckViewModel.isStamped(qrCheckViewModel.mUserTickets[i].user_ticket_id)) return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A missing argument becomes the text "null" through Kotlin's nullable toString, not an
        // empty string.
        orderNo = arguments?.getString("orderNo").toString()
        // Throws if the argument is absent.
        branchNoList = arguments?.getIntegerArrayList("branchNoList")!!
        val binding: FragmentQrCheckBinding =
            FragmentQrCheckBinding.inflate(inflater, container, false)

        mAdapter = QRCheckAdapter(viewLifecycleOwner, qrCheckViewModel)
        binding.viewModel = qrCheckViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val viewPager = binding.includeViewPager.viewPager
        viewPager.adapter = mAdapter
        // Runs before onViewCreated registers the qrTickets observer, which then submits the
        // generated list to the adapter.
        qrCheckViewModel.generateList(orderNo, branchNoList)

        mViewPager = viewPager
        binding.includeViewPager.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.includeViewPager.indicator.visibility = View.GONE
        binding.includeViewPager.indicator2.visibility = View.VISIBLE

        binding.includeViewPager.indicatorFrame.setBackgroundColor(Color.parseColor("#FFFFFF"))
        binding.includeViewPager.indicator2.setBackgroundColor(Color.parseColor("#FFFFFF"))

        binding.includeNavigationBar.setNavigationBar(qrCheckViewModel.setItemDeviceSizeFlg())

        // Keeps the tab count in step with the adapter's pages; configureTab leaves each tab
        // blank, so the tabs serve only as dots.
        TabLayoutMediator(
            binding.includeViewPager.indicator2,
            viewPager,
            ::configureTab
        ).attach()

        // With flag 2, the pager height becomes 1.6 times the display width. For example, a width
        // of 1080 gives a height of 1728.
        if (qrCheckViewModel.setDeviceSizeFlg() == 2) {
            val layoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            val displayWidth = qrCheckViewModel.getDisplayWidth(requireContext())
            layoutParams.height = (displayWidth * 1.6).toInt()
            binding.includeViewPager.viewPager.layoutParams = layoutParams
        }

        val projectColor: Int? = util.setProjectBackgroundColor(FragmentUtil.Scene.QR_CHECK)
        val navigationColor: Int =
            util.setNavigationColor(projectColor, FragmentUtil.Scene.QR_CHECK)
        val navigationTextColor: Int =
            util.setNavigationTextColor(FragmentUtil.Scene.QR_CHECK)
        binding.includeNavigationBar.navigationMainLayout.setBackgroundColor(navigationColor)
        binding.includeNavigationBar.headerTitle.text =
            util.getLocaleString(R.string.enter_title)
        binding.includeNavigationBar.headerTitle.setTextColor(navigationTextColor)

        binding.includeNavigationBar.customCloseButton.visibility = View.VISIBLE
        binding.includeNavigationBar.customCloseButton.setTextColor(navigationTextColor)
        closeButton = binding.includeNavigationBar.customCloseButton

        binding.enterMessage.text = util.getLocaleString(R.string.enter_announce)
        binding.enterMessage.setBackgroundColor(navigationColor)
        binding.enterMessage.setTextColor(navigationTextColor)

        val vaccineView = binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame)
        // Throws if the inflated layout has no vaccine_view_frame.
        vaccineView!!.visibility = View.GONE

        backgroundFlg = 0
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeButton.setOnClickListener {
            this.setFragmentResult(
                TAG,
                bundleOf(FRAGMENT_RESULT_QR to true)
            )
            dismiss()
        }

        // The dialog tag says which dialog was confirmed. The checks are separate ifs, but each
        // tag matches at most one branch.
        setFragmentResultListener(QRCheckFragment::class.java.name + "dialog_positive_button") { _, result ->
            val dialogTag: String? = Dialog.getDialogTag(result)
            if (dialogTag == qrCheckViewModel.logout) {
                val bundle = Dialog.getPassThroughBundle(result)
                qrCheckViewModel.execLogout(bundle?.getInt("err_code"))
                util.openLoginWebView(bundle?.getString("transfer_url"))
            }
            if (dialogTag == "vaccineLock") {
                qrCheckViewModel.changeDisplayForVaccineStatus(mViewPager.currentItem)
                this.setFragmentResult(
                    TAG,
                    bundleOf(FRAGMENT_RESULT_QR to true)
                )
                dismiss()
            }
            // "consumed" and "cancelConsumed" both go through the passcode check, with true or
            // false as the consume flag.
            if (dialogTag == "consumed") onPasscodeInput(
                result.getString("input_data"),
                true
            )
            if (dialogTag == "cancelConsumed") onPasscodeInput(
                result.getString("input_data"),
                false
            )
        }
        // A negative-button result is received and ignored, so declining a dialog changes nothing.
        setFragmentResultListener(QRCheckFragment::class.java.name + "dialog_negative_button") { _, _ -> }
        qrCheckViewModel.qrTickets.observe(viewLifecycleOwner) { ticketList ->
            mAdapter.submitList(ticketList)
        }
        util.apply {
            addLogoutObserver()
            addMaintenanceObserver()
        }
        qrCheckViewModel.onConsumeButton.observe(viewLifecycleOwner, EventObserver {
            onConsumeButtonClick()
        })
        qrCheckViewModel.onVaccineButton.observe(viewLifecycleOwner, EventObserver {
            if (it == 1) {
                util.showVaccineLockDialog()
            }
        })
        qrCheckViewModel.onVaccineGreenButton.observe(viewLifecycleOwner, EventObserver {
            // The event value is read by position: element 0 is the single-use request id and
            // element 1 is the event id.
            val singleUseRequestId = it[0]
            val eventId = it[1]
            util.setCertificateView(view, singleUseRequestId, eventId)
        })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Posts the same result as the close button does, but with no dismiss call, because the
        // sheet is already closing.
        this.setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_QR to true))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the observers added in onViewCreated so they do not outlive the view.
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }


    override fun onPause() {
        backgroundFlg = 1
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
        super.onPause()
    }

    override fun onResume() {
        if (backgroundFlg == 1) {
            // When the login check returns ApiLogoutError, a logout dialog is shown. Its
            // confirmation comes back as the logout tag in the positive-button listener.
            val result = qrCheckViewModel.checkLogin()
            if (result is ApiLogoutError) util.showLogoutDialog(result)
            backgroundFlg = 0
        }
        setBrightness(targetBrightness)
        super.onResume()
    }

    private fun onConsumeButtonClick() {
        // The stamped state of the ticket on the current page decides the tag: a stamped ticket
        // offers "cancelConsumed", otherwise "consumed".
        val isConsumed: Boolean =
            qrCheckViewModel.isStamped(qrCheckViewModel.mUserTickets[currentItem].user_ticket_id)
        val passcode = qrCheckViewModel.getConsumedPasscode(qrCheckViewModel.mTickets)

        val tag = if (isConsumed) "cancelConsumed" else "consumed"
        val dialog: Dialog = Dialog(QRCheckFragment::class.java.name)
        dialog.setDialogText(
            util.getLocaleString(R.string.dialog_title_consumption),
            util.getLocaleString(R.string.dialog_message_confirm),
            util.getLocaleString(R.string.button_ok),
            util.getLocaleString(R.string.button_cancel),
            requireContext()
        )

        // The dialog asks for a passcode only when the tickets have a non-empty consumption
        // passcode.
        dialog.setPassCodeNeedFlg(!passcode.isNullOrEmpty())
        dialog.show(parentFragmentManager, tag)
    }

    private fun onPasscodeInput(inputPasscode: String?, userConsumeFlag: Boolean) {
        val passcode: String? = qrCheckViewModel.getConsumedPasscode(qrCheckViewModel.mTickets)
        // With no passcode set (null or empty), any input is accepted. Otherwise the input must
        // equal it exactly; a mismatch shows an error and leaves the consumption state unchanged.
        if (!passcode.isNullOrEmpty() && !inputPasscode.equals(passcode)) {
            util.showPassCodeErrorDialog()
        } else {
            manualConsumeTicket(userConsumeFlag)
        }
    }
}
