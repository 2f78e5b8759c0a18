/*
 * Shows the gate-pass tickets for one order as a bottom sheet and lets the user mark them entered,
 * either by swiping a slider row or by confirming a passcode dialog. onCreateView reads the order
 * number and branch numbers from the arguments, binds GatePassViewModel to the layout, fills the
 * header and main cells, and wires a slider RecyclerView to a touch listener and an
 * ItemTouchHelper. A finished swipe runs onSwipeEnded, which shows a fading label and calls
 * onStamp(false). Dialog button results return through fragment-result listeners and are routed by
 * dialog tag. Screen brightness is raised on resume and restored on pause, and a resume that
 * follows a pause checks login first.
 */
package jp.soltara.tixpluslib.ticket.smartticket.gatepass

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentGatepassBinding
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver

public class GatePassFragment : BaseBottomSheet() {
    private var mRecycler: RecyclerView? = null
    private var mFinishLabel: TextView? = null
    private var mSliderAdapter: GatePassSliderAdapter? = null
    private lateinit var gatePassAdapter: GatePassAdapter
    /**
     * True while a slider swipe has a nonzero offset; while it is set, the touch listener leaves
     * the slider items alone.
     */
    private var mMoving = false
    /**
     * 0 while shown and 1 after onPause; onResume checks login only when it is 1, then resets it
     * to 0.
     */
    var backgroundFlg = 0
    /**
     * Fraction of full brightness in the 0 to 1 range that window screenBrightness expects;
     * onResume applies it.
     */
    private val targetBrightness = 0.7.toFloat()
    var orderNo: String = ""
    var branchNoList: List<Int> = ArrayList<Int>()
    lateinit var mStatusBarMargin: View

    companion object {
        /**
         * Result-bundle key; every path in this class that reports a result sends true under it.
         */
        public const val FRAGMENT_RESULT_STAMP: String = "isStamped"
        public const val TAG: String = "gate_pass"

        /** The close button: reports the stamp result to the caller and closes the sheet. */
        @JvmStatic
        fun onButtonClick(fragment: GatePassFragment, view: View?) {
            fragment.setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
            fragment.dismiss()
        }
    }

    /**
     * Only reached from onPasscodeInput after the passcode check: true stamps the tickets, false
     * cancels the stamp.
     */
    private fun manualConsumeTicket(mode: Boolean) {
        if (mode) {
            gatePassViewModel.onStamp(true)
        } else {
            gatePassViewModel.onCancelStamp()
        }
    }

    fun onConsumeButtonClick() {
        // A null status means there is nothing to confirm, so no dialog opens.
        val consume = gatePassViewModel.consumedStatus() ?: return

        val passcode = gatePassViewModel.getConsumedPasscode(gatePassViewModel.mTickets)

        // The tag tells the positive-button listener which action to take: "cancelConsumed" leads
        // to onCancelStamp and "consumed" to onStamp(true).
        val dialogTag = if (consume) "cancelConsumed" else "consumed"
        // This class name is also the prefix of the result keys that onViewCreated listens on.
        Dialog(GatePassFragment::class.java.name).apply {
            setDialogText(
                util.getLocaleString(R.string.dialog_title_consumption),
                util.getLocaleString(R.string.dialog_message_confirm),
                util.getLocaleString(R.string.button_ok),
                util.getLocaleString(R.string.button_cancel),
                this@GatePassFragment.requireContext()
            )

            // The dialog asks for a passcode only when the tickets have a non-empty one.
            setPassCodeNeedFlg(TextUtils.isEmpty(passcode).not())
        }.show(
            parentFragmentManager,
            dialogTag
        )

    }

    private fun onPasscodeInput(passcode: String, mode: Boolean) {
        val ticketPasscode = gatePassViewModel.getConsumedPasscode(gatePassViewModel.mTickets)

        // The check is a prefix match, so with ticket passcode "1234" the input "12345" passes
        // while "12" or an empty input shows the error. An empty ticket passcode skips the check.
        if (ticketPasscode.isNullOrEmpty().not() && passcode.startsWith(
                ticketPasscode!!
            ).not()
        ) {
            util.showPassCodeErrorDialog()
        } else {
            manualConsumeTicket(mode)
        }
    }

    /**
     * Window attributes must be read, changed and assigned back for the new brightness to take
     * effect; -1 restores the user's system brightness.
     */
    private fun setBrightness(target: Float) {
        val window = requireActivity().window
        val layout = window.attributes
        layout.screenBrightness = target
        window.attributes = layout
    }

    /**
     * Dismissing by back press or outside touch reports the same result as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
    }

    /**
     * @see [androidx.fragment.app.Fragment.onCreateView]
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // If the argument is absent, the nullable toString turns it into the text "null".
        orderNo = arguments?.getString("orderNo").toString()
        // The list argument is required; a missing list or missing arguments throws here.
        branchNoList = arguments?.getIntegerArrayList("branchNoList")!!

        val binding: FragmentGatepassBinding = FragmentGatepassBinding.inflate(inflater, container, false)
        gatePassAdapter = GatePassAdapter(viewLifecycleOwner, gatePassViewModel)
        binding.apply {
            viewModel = gatePassViewModel
            lifecycleOwner = viewLifecycleOwner

            gatepassRecyclerView.layoutManager = LinearLayoutManager(context)
            gatepassRecyclerView.adapter = gatePassAdapter

            // The header cell comes from the view model for this order, and both ovals start a
            // rotation animation.
            includeGatepassHeaderCell.headerCell = gatePassViewModel.setHeaderCell(orderNo)
            includeGatepassHeaderCell.ovalLeft.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_animation_tix))
            includeGatepassHeaderCell.ovalRight.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_animation_tix))

            includeGatepassNavigationBar.navigationBar = gatePassViewModel.setItemDeviceSizeFlg()
            includeGatepassFooter.viewModel = gatePassViewModel
            enterMessageGatepass.text = util.getLocaleString(R.string.enter_announce)
        }

        gatePassViewModel.setMainCell(
            orderNo,
            branchNoList
        )

        // navigationBar setting
        binding.includeGatepassNavigationBar.apply {
            val backgroundColor = util.setNavigationColor(null, FragmentUtil.Scene.GATE_PASS)
            val textColor = util.setNavigationTextColor(FragmentUtil.Scene.GATE_PASS)
            navigationMainLayout.setBackgroundColor(backgroundColor)
            headerTitle.text = util.getLocaleString(R.string.enter_title)
            headerTitle.setTextColor(textColor)
        }
        // The vaccine frame starts hidden.
        binding.root.findViewById<FrameLayout>(R.id.vaccine_view_frame)!!.visibility = View.GONE
        binding.root.findViewById<ImageButton>(R.id.pass_code_button)!!.setOnClickListener {
            onConsumeButtonClick()
        }

        //モバイルパス表示中
        backgroundFlg = 0

        // The slider is a separate RecyclerView inside the header cell, not the ticket list bound
        // above.
        mRecycler = binding.includeGatepassHeaderCell.gatepassView

        // ItemTouchHandlerのセットアップ
        mRecycler!!.layoutManager = LinearLayoutManager(context)
        mSliderAdapter = context?.let { GatePassSliderAdapter(it, util) }
        mRecycler?.adapter = mSliderAdapter

        // Decides on each touch whether the slider row is shown. With at least one selected ticket
        // and two or more pointers, the items appear; any other touch outside a swipe hides them.
        mRecycler?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                val pointerCount = e.pointerCount
                if (!mMoving) {
                    // Throws if the selected-count LiveData has no value yet.
                    if (gatePassViewModel.mSelectedCount.value!! > 0
                        && ((pointerCount >= 2) || e.action == MotionEvent.ACTION_POINTER_DOWN)
                    ) {
                        mFinishLabel?.visibility = View.GONE
                        mSliderAdapter?.viewItems(true)
                        mSliderAdapter?.notifyItemInserted(0)
                        mSliderAdapter?.notifyDataSetChanged()
                    } else {
                        mSliderAdapter?.viewItems(false)
                        mSliderAdapter?.notifyItemRemoved(0)
                        mSliderAdapter?.notifyDataSetChanged()
                    }
                }
                // Returning false never takes the gesture, so the ItemTouchHelper and child views
                // still get every event.
                return false
            }

            override fun onTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        })

        val itemTouchHelperCallback: ItemTouchHelper.Callback =
            object : ItemTouchHelper.Callback() {
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Swipe is allowed in both horizontal directions and no drag flags are set.
                    return makeFlag(
                        ItemTouchHelper.ACTION_STATE_SWIPE,
                        ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
                    )
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return true
                }

                // The label is fetched again before onSwipeEnded, which needs it. Clearing mMoving
                // at the end lets the next touch show or hide the slider again.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
                    mFinishLabel = binding.includeGatepassHeaderCell.slideBgView
                    mFinishLabel!!.visibility = View.INVISIBLE
                    onSwipeEnded()
                    mSliderAdapter?.notifyItemRemoved(viewHolder.adapterPosition)
                    mSliderAdapter?.viewItems(false)
                    mSliderAdapter?.notifyItemRemoved(0)
                    mSliderAdapter?.notifyDataSetChanged()
                    mMoving = false
                }

                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    val itemView: View = viewHolder.itemView
                    val paint = Paint()
                    // An offset back at 0 during a swipe means the row returned without finishing,
                    // so the slider items are hidden and the swipe state is cleared.
                    if (dX == 0f && mMoving) {
                        mSliderAdapter?.notifyItemRemoved(viewHolder.adapterPosition)
                        mSliderAdapter?.viewItems(false)
                        mSliderAdapter?.notifyItemRemoved(0)
                        mSliderAdapter?.notifyDataSetChanged()
                        mMoving = false
                    } else if (dX != 0f) {
                        mMoving = true
                    }
                    // The background color steps every 100 pixels of offset in either direction.
                    // For example, dX = -250 gives cnt 2 and gate_pass_swiping_2, and any offset
                    // of 600 or more uses swipe_ended_tix.
                    var cnt = (if (dX < 0) -dX else dX).toInt() / 100
                    val color: Int = when (cnt) {
                        0 -> util.getColorByResources(R.color.gate_pass_swiping_0)
                        1 -> util.getColorByResources(R.color.gate_pass_swiping_1)
                        2 -> util.getColorByResources(R.color.gate_pass_swiping_2)
                        3 -> util.getColorByResources(R.color.gate_pass_swiping_3)
                        4 -> util.getColorByResources(R.color.gate_pass_swiping_4)
                        5 -> util.getColorByResources(R.color.gate_pass_swiping_5)
                        else -> util.getColorByResources(R.color.swipe_ended_tix)
                    }
                    c.drawColor(color)
                    // The color is drawn over the whole canvas first, and the superclass call then
                    // draws the row moved by dX.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }
            }

        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(mRecycler)
        // The finished label stays invisible until a swipe completes.
        mFinishLabel = binding.includeGatepassHeaderCell.slideBgView
        mFinishLabel!!.visibility = View.INVISIBLE

        return binding.root
    }

    /**
     * Removes the logout and maintenance observers that onViewCreated added.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // ログアウトイベントオブザーバーを削除
        util.removeLogoutObserver()
        // メンテナンスイベントオブザーバーを削除
        util.removeMaintenanceObserver()
    }

    /**
     * @see [androidx.fragment.app.Fragment.onPause]
     */
    override fun onPause() {
        // Marks the sheet as backgrounded so the next resume checks login, and hands brightness
        // back to the system.
        backgroundFlg = 1
        setBrightness(-1.0f)
        super.onPause()
    }

    /**
     * @see [androidx.fragment.app.Fragment.onResume]
     */
    override fun onResume() {
        // The login check runs only on a resume after a pause, not on the first one; an
        // ApiLogoutError result opens the logout dialog.
        if (backgroundFlg == 1) {
            val errVal = gatePassViewModel.checkLogin()
            if (errVal is ApiLogoutError) {
                util.showLogoutDialog(errVal)
            }
            backgroundFlg = 0
        }
        setBrightness(targetBrightness)

        super.onResume()
    }

    /**
     * Runs after a completed swipe. The label text includes the selected count, and the label is
     * made visible before its fade-out starts. mFinishLabel must already be set, which onSwiped
     * does just before calling here.
     */
    fun onSwipeEnded() {
        // 来場済みにするView フェードアウトさせる
        mFinishLabel!!.text = util.getLocaleString(
            R.string.enter_used,
            gatePassViewModel.mSelectedCount.value
        )
        mFinishLabel!!.visibility = View.VISIBLE
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.finish_label_fadeout_tix)
        // Rebinds the first slider row so it redraws after the swipe.
        mSliderAdapter!!.notifyItemChanged(0)
        mFinishLabel!!.startAnimation(animation)
        // False marks this as the swipe path; the passcode path calls onStamp(true).
        gatePassViewModel.onStamp(false)
    }

    /**
     * @see [androidx.fragment.app.Fragment.onViewCreated]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Behaves like onButtonClick: it reports a true stamp result, then dismisses.
        util.setCloseButton(view, true).setOnClickListener {
            setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
            dismiss()
        }

        // ダイアログ
        // Dialogの通常・警告ダイアログの押下結果 (ポジティブボタン)
        setFragmentResultListener(
                GatePassFragment::class.java.name + "dialog_positive_button"
        ) { _: String, bundle: Bundle ->
            val dialogTag = Dialog.getDialogTag(bundle)
            // For logout, the error code and transfer URL come from the dialog's pass-through
            // bundle, and either may be null.
            if (dialogTag == gatePassViewModel.logout) {
                val passThroughBundle = Dialog.getPassThroughBundle(bundle);
                gatePassViewModel.execLogout(passThroughBundle?.getInt("err_code"))
                util.openLoginWebView(passThroughBundle?.getString("transfer_url"))
            }
            // Updates the vaccine display, reports the result and closes the sheet.
            if (dialogTag == "vaccineLock") {
                gatePassViewModel.changeDisplayForVaccineStatus()
                setFragmentResult(TAG, bundleOf(FRAGMENT_RESULT_STAMP to true))
                dismiss()
            }
            if (dialogTag == "consumed") {
                // A missing input_data becomes an empty string, which fails the prefix check
                // whenever the ticket passcode is non-empty.
                onPasscodeInput(bundle.getString("input_data", ""), true)
            }
            if (dialogTag == "cancelConsumed") {
                onPasscodeInput(bundle.getString("input_data", ""), false)
            }
        }
        // The negative button has a listener registered, but it takes no action.
        setFragmentResultListener(
                GatePassFragment::class.java.name + "dialog_negative_button"
        ) { _, _ -> }

        // Each new ticket list from the view model is handed to the list adapter, which compares
        // it with the list already shown.
        gatePassViewModel.gatePassList.observe(viewLifecycleOwner) {
            gatePassAdapter.submitList(it)
        }

        // ログアウトイベントオブザーバーを追加
        util.addLogoutObserver()
        // メンテナンスイベントオブザーバーを追加
        util.addMaintenanceObserver()

        // ワクチン接種済みボタン ON
        gatePassViewModel.onVaccineButton.observe(viewLifecycleOwner, EventObserver{
            // Only the value 1 opens the vaccine lock dialog; other values are ignored.
            if (it == 1) { // 接種結果画面へ
                util.showVaccineLockDialog()
            }
        })
        // 接種済み ON
        gatePassViewModel.onVaccineGreenButton.observe(viewLifecycleOwner, EventObserver{
            // The event is cast to a list of strings and split into header and err, so a list with
            // fewer than two elements throws.
            val (header, err) = it as List<String>
            // 控えもーだるのセット及び開閉処理はこの中から
            util.setCertificateView(view, header, err)
        })


    }

    /**
     * The view model is scoped to this fragment and created on first access.
     */
    private val gatePassViewModel: GatePassViewModel by viewModels()
}
