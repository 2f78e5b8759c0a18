/*
 * Base ticket-page fragment that turns events from the subclass's view model into a memocolle web
 * sheet, a send flow and confirmation dialogs, and turns the dialogs' positive-button results back
 * into view-model calls or a result to the parent. onCreateView keeps the subclass's viewModel and
 * the "orderNo" argument before onViewCreated subscribes to the view model's events. Confirmation
 * dialogs carry their ticket data in a pass-through bundle under string-resource keys, and the
 * result listener rebuilds it by dialog tag. Completion dialogs end by posting a fragment result
 * and popping the parent's back stack.
 */
package jp.soltara.tixpluslib.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

abstract class TicketPageBaseFragment : BaseFragment() {

    /**
     * Every dialog here is built with this tag, and the positive-button listener is keyed by it
     * plus a suffix; the dialog tag read from the result tells the cases apart.
     */
    private val dialogOptionTag: String = "TicketPageBaseFragment"

    abstract val viewModel: TicketPageBaseViewModel
    /**
     * Set from viewModel in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var ticketPageBaseViewModel: TicketPageBaseViewModel
    /**
     * Reset to false on every onResume; nothing in this class sets it to true.
     */
    var callOtherApp = false
    lateinit var orderNo: String
    private lateinit var observer: CustomLifecycleObserver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ticketPageBaseViewModel = viewModel

        // Missing arguments or key give null, and toString turns that into the text "null", so
        // orderNo is always assigned here.
        arguments?.getString("orderNo").toString().also {
            orderNo = it
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun onPrivilegeButtonClick(tickets: Tickets) {
        val userId = util.preferences.getString("emtg_key_user_id", "")
        val projectCode = util.preferences.getString("emtg_project_code", "").toString()
        val hostUrl = util.preferences.getString("emtg_KEY_SDK_HOST", "").toString()
        // With mst_ticket_is_new_memocolle 1 the URL is host + memocolle_url + projectCode +
        // "?type=lc"; otherwise a non-empty privilege URL is used as is, else the same base with
        // type "aws", or a two-part type for one specific project code.
        val url = if (tickets.mst_ticket_is_new_memocolle == 1) {
            val memocolleType = "lc"
            "$hostUrl${util.getLocaleString(R.string.memocolle_url)}$projectCode?type=$memocolleType"
        } else {
            tickets.mst_ticket_privilege_url.let {
                if (it.isNullOrEmpty()) {
                    val memoColleType = if (projectCode == "kobukuro") "mc&sid=kobukuro" else "aws"
                    "$hostUrl${util.getLocaleString(R.string.memocolle_url)}$projectCode?type=$memoColleType"
                } else {
                    it
                }
            }
        }
        // Keeps the text between the first and second "?" plus "&": "H/x?type=lc" gives
        // "type=lc&"; a URL with no "?" or nothing after it gives "".
        val mcParam = if (url.split("?").getOrNull(1).isNullOrEmpty() || url.split("?").size <= 1) {
            ""
        } else {
            url.split("?")[1] + "&"
        }
        val langCode = util.preferences.getString("emtg_key_lang_code", "")
        // Rebuilds the query with concert and user first: "H/x?type=lc", concert 5, user u1, lang
        // ja gives "H/x?concert_id=5&user_id=u1&type=lc&lang_code=ja".
        val uri = url.split("?")[0] + "?" + "concert_id=" + tickets.mst_concert_id + "&" + "user_id=" + userId + "&" + mcParam + "lang_code=" + langCode
        val modal = WebViewBottomSheet().apply {
            arguments = getDefaultArguments(uri, util.getLocaleString(R.string.modal_memocolle)).apply {
                // Extra flag beside the default arguments marking this sheet as the memocolle
                // view.
                putBoolean(util.getLocaleString(R.string.is_displaying_memocolle), true)
            }
        }
        modal.show(parentFragmentManager)
    }

    private fun onSendButtonClick(uri: String) {
        // A new observer is created and added to this fragment's lifecycle on each click, before
        // the send starts with orderNo and the URI.
        observer = CustomLifecycleObserver(requireActivity().activityResultRegistry, this)
        lifecycle.addObserver(observer)
        observer.startSendWebView(orderNo, uri)
    }

    /**
     * 取引・共有・分配のキャンセルボタンが押された時に確認ダイアログを表示する
     */
    private fun showTicketSendCancelButtonDialog(event: TicketPageBaseViewModel.BlurButtonInfo) {
        // More than one ticket id selects the plural wording of each cancel message.
        val isMulti = event.tkids.size > 1
        // A tag outside the three cancel buttons gives an empty message, yet the dialog is still
        // shown.
        val message = when (event.tag) {
            R.string.blur_button_trading_cancel -> {
                val messageId = if (isMulti)
                    R.string.dialog_message_trade_cancel_multi
                else R.string.dialog_message_trade_cancel
                util.getLocaleString(messageId)
            }
            R.string.blur_button_shared_cancel -> {
                val messageId = if (isMulti)
                    R.string.dialog_message_share_cancel_multi
                else R.string.dialog_message_share_cancel
                util.getLocaleString(messageId)
            }
            R.string.blur_button_distribution_cancel -> {
                val messageId = if (isMulti)
                    R.string.dialog_message_distribute_cancel_multi
                else R.string.dialog_message_distribute_cancel
                util.getLocaleString(messageId)
            }
            else -> ""
        }

        val dialogTag = dialogOptionTag

        // These keys must match the ones read back in onViewCreated; the arrays and strings there
        // are read with !!, so a missing entry throws.
        val passThroughBundle = bundleOf().apply {
            putInt(util.getLocaleString(R.string.bundle_key_ticket_position), event.position)
            putInt(util.getLocaleString(R.string.bundle_key_ticket_dialog_tag), event.tag)
            putIntArray(util.getLocaleString(R.string.bundle_key_ticket_target_ids), event.tkids)
            putString(util.getLocaleString(R.string.bundle_key_ticket_tguard_id), event.tguardId)
            putInt(util.getLocaleString(R.string.bundle_key_ticket_cid), event.cid)
            putInt(util.getLocaleString(R.string.bundle_key_ticket_precede_id), event.precedeId)
            putString(util.getLocaleString(R.string.bundle_key_ticket_order_no), event.orderNo)
        }

        // Shown under the localized text of event.tag, which the result listener compares against
        // the same three button resources.
        Dialog(dialogTag).apply {
            setDialogText(
                title = util.getLocaleString(R.string.dialog_title_confirm),
                message = message,
                positive = util.getLocaleString(R.string.button_ok),
                negative = util.getLocaleString(R.string.button_cancel),
                context = this@TicketPageBaseFragment.requireContext()
            )
            setPassThroughBundle(passThroughBundle)
        }.show(parentFragmentManager, util.getLocaleString(event.tag))
    }

    /**
     * 取引・共有・分配のキャンセル完了ダイアログを表示する
     */
    private fun showTicketSendCanceledDialog(eventTag: Int) {
        // Completion dialog with no title, no negative button and no pass-through bundle; the
        // listener's completion branch needs none.
        val message = when (eventTag) {
            R.string.blur_trading_canceled -> util.getLocaleString(R.string.dialog_message_trade_cancel_finish)
            R.string.blur_shared_canceled -> util.getLocaleString(R.string.dialog_message_share_cancel_finish)
            R.string.blur_distribution_canceled -> util.getLocaleString(R.string.dialog_message_distribute_cancel_finish)
            else -> ""
        }
        val dialogTag = dialogOptionTag
        Dialog(dialogTag).apply {
            setDialogText(
                title = "",
                message = message,
                positive = util.getLocaleString(R.string.button_ok),
                negative = "",
                context = this@TicketPageBaseFragment.requireContext()
            )
        }.show(parentFragmentManager, util.getLocaleString(eventTag))
    }

    /**
     * 送信済みのチケットをViewModelに通知する
     */
    fun <E> updateSentUserTicket(tickets: List<E>) {
        // Passes the list straight to the view model; E is not checked here.
        ticketPageBaseViewModel.onSent(tickets)
    }

    override fun onResume() {
        super.onResume()
        callOtherApp = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three subscriptions use viewLifecycleOwner, so they end when the view is destroyed
        // and are made again for a new view.
        ticketPageBaseViewModel.onSendButton.observe(viewLifecycleOwner, EventObserver {
            onSendButtonClick(it)
        })

        ticketPageBaseViewModel.onTicketSendCancelButtonClick.observe(viewLifecycleOwner, EventObserver {
            showTicketSendCancelButtonDialog(it)
        })

        ticketPageBaseViewModel.onTicketSendCanceled.observe(viewLifecycleOwner, EventObserver {
            showTicketSendCanceledDialog(it)
        })

        // The androidx extension registers on parentFragmentManager with this fragment as
        // lifecycle owner, so results from dialogs shown on parentFragmentManager reach it.
        setFragmentResultListener(dialogOptionTag + "dialog_positive_button") { _, bundle ->
            val passThroughBundle = Dialog.getPassThroughBundle(bundle)
            val dialogTag = Dialog.getDialogTag(bundle)
            // Branches are matched on the dialog tag's text; a tag matching none of them does
            // nothing.
            when {
                dialogTag == util.getLocaleString(R.string.blur_button_trading_cancel)
                    || dialogTag == util.getLocaleString(R.string.blur_button_shared_cancel)
                    || dialogTag == util.getLocaleString(R.string.blur_button_distribution_cancel) -> {
                    // A null pass-through bundle skips the call; otherwise the bundle from
                    // showTicketSendCancelButtonDialog is turned back into a BlurButtonInfo.
                    passThroughBundle?.let {
                        ticketPageBaseViewModel.onTicketSendCancelButtonPositive(
                            TicketPageBaseViewModel.BlurButtonInfo(
                                position = it.getInt(util.getLocaleString(R.string.bundle_key_ticket_position)),
                                tag = it.getInt(util.getLocaleString(R.string.bundle_key_ticket_dialog_tag)),
                                tkids = it.getIntArray(util.getLocaleString(R.string.bundle_key_ticket_target_ids))!!,
                                tguardId = it.getString(util.getLocaleString(R.string.bundle_key_ticket_tguard_id))!!,
                                cid = it.getInt(util.getLocaleString(R.string.bundle_key_ticket_cid)),
                                precedeId = it.getInt(util.getLocaleString(R.string.bundle_key_ticket_precede_id)),
                                orderNo = it.getString(util.getLocaleString(R.string.bundle_key_ticket_order_no))!!,
                            )
                        )
                    }
                }
                dialogTag == util.getLocaleString(R.string.blur_trading_canceled)
                    || dialogTag == util.getLocaleString(R.string.blur_shared_canceled)
                    || dialogTag == util.getLocaleString(R.string.blur_distribution_canceled) -> {
                    // After a completed cancel the parent is told to end the flow, then this page
                    // leaves the back stack.
                    setFragmentResult(
                        util.getLocaleString(R.string.fragment_result_distribution_cancel_end),
                        bundleOf()
                    )
                    parentFragmentManager.popBackStack()
                }
                // The return-cloak confirmation only needs the ticket position stored by
                // showReturnCloakDialog.
                dialogTag == util.getLocaleString(R.string.dialog_tag_return_cloak) -> {
                    passThroughBundle?.let {
                        ticketPageBaseViewModel.returnCloak(
                            position = it.getInt(util.getLocaleString(R.string.bundle_key_ticket_position)),
                        )
                    }
                }
                // Same close pattern as the cancel completion, with its own result key.
                dialogTag == util.getLocaleString(R.string.dialog_tag_return_cloak_finish) -> {
                    setFragmentResult(
                        util.getLocaleString(R.string.fragment_result_return_cloak),
                        bundleOf()
                    )
                    parentFragmentManager.popBackStack()
                }
            }
        }

        // QRモーダルから戻った時にリストの再読み込みを要求して閉じる
        parentFragmentManager.setFragmentResultListener(
            util.getLocaleString(R.string.modal_qr_fragment),
            viewLifecycleOwner
        ) { _, _ ->
            setFragmentResult(
                util.getLocaleString(R.string.fragment_result_request_list_load),
                bundleOf()
            )
            // The reload request is posted before the pop so it is queued before this page leaves.
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * The confirm tag gets a cancel button; the finish tag and unknown tags use empty_string for
     * the negative button, and unknown tags also for the message.
     */
    fun showReturnCloakDialog(dialogTag: String, position: Int) {
        val message = when (dialogTag) {
            util.getLocaleString(R.string.dialog_tag_return_cloak) -> R.string.dialog_message_cloak_return
            util.getLocaleString(R.string.dialog_tag_return_cloak_finish) -> R.string.dialog_message_cloak_return_finish
            else -> R.string.empty_string
        }
        val negativeButtonId = when (dialogTag) {
            util.getLocaleString(R.string.dialog_tag_return_cloak) -> R.string.button_cancel
            else -> R.string.empty_string
        }
        val passThroughBundle = bundleOf().apply {
            putInt(util.getLocaleString(R.string.bundle_key_ticket_position), position)
        }
        // Shown under dialogTag itself, the same resource text the result listener compares
        // against, and carries the position for returnCloak.
        Dialog(dialogOptionTag).apply {
            setDialogText(
                title = "",
                message = util.getLocaleString(message),
                positive = util.getLocaleString(R.string.button_ok),
                negative = util.getLocaleString(negativeButtonId),
                context = this@TicketPageBaseFragment.requireContext()
            )
            setPassThroughBundle(passThroughBundle)
        }.show(parentFragmentManager, dialogTag)
    }

    fun checkWarningMessageShow(ticket: Tickets): Boolean {
        // True only when the warning is not yet flagged as shown (0) and has text; null or empty
        // text returns false.
        return ticket.warning_message_showed == 0 && !ticket.warning_message.isNullOrEmpty()
    }
}
