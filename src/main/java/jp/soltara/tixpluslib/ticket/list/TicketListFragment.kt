/*
 * Shows one tab of the ticket list in a RecyclerView and acts on the one-shot events of a
 * TicketListViewModel. onCreateView reads the tab's load type from the "position" argument, builds
 * the adapter and binding, and asks the view model to generate the list. onViewCreated then
 * watches this tab's status, the past or future list, and events that open detail pages, web-view
 * bottom sheets and dialogs. Dialog button results come back through fragment result listeners
 * registered in onResume. The refresh spinner and a background flag are shared with
 * TicketListParentFragment through its static fields.
 */
package jp.soltara.tixpluslib.ticket.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import jp.soltara.tixpluslib.ColorGenerator
import jp.soltara.tixpluslib.FragmentUtil
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.databinding.FragmentTicketListBinding
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.Dialog
import jp.soltara.tixpluslib.ticket.EventObserver
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import jp.soltara.tixpluslib.ticket.web.InputKanaNameWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.ReceiveTicketWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

/**
 * Expects to sit inside a TicketListParentFragment; with any other parent the web-view sheets are
 * not shown, and openTicketPage throws if there is no parent at all.
 */
class TicketListFragment : BaseFragment() {

    private val ticketListViewModel: TicketListViewModel by viewModels()

    /**
     * Set in onCreateView; getPosition, onViewCreated and reloadList read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loadType: TicketListViewModel.LoadType
    /**
     * Stays 0 until onCreateView sets it, so firstLoadList called before then passes 0 to
     * generateList.
     */
    private var textColor = 0
    /**
     * Kept on the fragment instance, not the view, so it outlives a view rebuilt after returning
     * from the back stack.
     */
    private var isFirstCreateView = true
    private lateinit var ticketListAdapter: TicketListAdapter

    /**
     * Null when the parent is not a TicketListParentFragment; the bottom-sheet methods then do
     * nothing.
     */
    private val ticketListParentFragment
        get() = (parentFragment as? TicketListParentFragment)

    private fun onStateChanged(status: String) {
        when (status) {
            // Loading leaves the spinner as it is.
            util.getLocaleString(R.string.common_loading_tix) -> {
            }
            // Statuses are compared as localized strings. Success and failure stop the shared
            // refresh spinner.
            util.getLocaleString(R.string.common_success_tix) -> {
                TicketListParentFragment.mSwipeRefresh.isRefreshing = false
            }
            util.getLocaleString(R.string.common_failed_tix) -> {
                TicketListParentFragment.mSwipeRefresh.isRefreshing = false
            }
            else -> {}
        }
    }

    /**
     * Returns the nullable numeric type held by this tab's LoadType.
     */
    fun getPosition(): Int? {
        return loadType.type
    }

    /**
     * A smartTicketFlg of "1" opens SmartTicketFragment, and any other value opens
     * TicketPageFragment; both get orderNo and type as arguments.
     */
    private fun openTicketPage(orderNo: String, smartTicketFlg: String, type: String) {
        val newFragment = when (smartTicketFlg) {
            "1" -> SmartTicketFragment()
            else -> TicketPageFragment()
        }
        newFragment.arguments = bundleOf("orderNo" to orderNo, "type" to type)
        // Uses the parent's parentFragmentManager, so the detail page replaces the container
        // holding the whole tabbed parent, and the "ticket_list" back-stack entry brings the list
        // back.
        requireParentFragment().parentFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in_right_tix,
                R.anim.slide_out_left_tix,
                R.anim.slide_in_left_tix,
                R.anim.slide_out_right_tix
            )
            replace(R.id.ticket_replace_base_fragment, newFragment)
            addToBackStack("ticket_list")
        }
    }

    /**
     * Builds the receive URL from stored values; host H, path R and project P give
     * "HRP?user_id=U&uuid=S&lang_code=L", with the session id sent as uuid and missing keys giving
     * empty parts.
     */
    private fun receiveTicketsPage() {
        val pref = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val project = pref.getString("emtg_project_code", "")
        val host = pref.getString("emtg_KEY_SDK_HOST", "")

        val unOpenTicketUrl = util.getLocaleString(R.string.receive_unopen_url)
        val userId = pref.getString("emtg_key_user_id", "")
        val sessionId = pref.getString("emtg_login_session_id", "")
        val langCode = pref.getString("emtg_key_lang_code", "")

        val url = "$host$unOpenTicketUrl$project?user_id=$userId&uuid=$sessionId&lang_code=$langCode"
        ticketListParentFragment?.let {
            ReceiveTicketWebViewBottomSheet().apply {
                arguments = getDefaultArguments(
                    url = url,
                    title = util.getLocaleString(R.string.modal_receive)
                )
                show(this@TicketListFragment.parentFragmentManager)
                // The sheet's result goes to the parent's startForResultWithRefresh.
                setResultListener(it.startForResultWithRefresh)
            }
        }
    }

    /**
     * Opens the same receive sheet as receiveTicketsPage, but with a URL taken from the
     * onOpenTickets event instead of built from preferences.
     */
    private fun receiveTicketsWithPhoneNumberError(url: String) {
        ticketListParentFragment?.let {
            ReceiveTicketWebViewBottomSheet().apply {
                arguments = getDefaultArguments(
                    url = url,
                    title = util.getLocaleString(R.string.modal_receive)
                )
                show(this@TicketListFragment.parentFragmentManager)
                setResultListener(it.startForResultWithRefresh)
            }
        }
    }

    /**
     * Builds its URL in the same way as receiveTicketsPage, with the path from register_kana_name,
     * reading values through util.preferences.
     */
    private fun showKanaNameRegisterWeb() {
        ticketListParentFragment?.let {
            val project = util.preferences.getString("emtg_project_code", "")
            val host = util.preferences.getString("emtg_KEY_SDK_HOST", "")
            val userId = util.preferences.getString("emtg_key_user_id", "")
            val sessionId = util.preferences.getString("emtg_login_session_id", "")
            val langCode = util.preferences.getString("emtg_key_lang_code", "")
            val kanaName = util.getLocaleString(R.string.register_kana_name)
            val url = "$host$kanaName$project?user_id=$userId&uuid=$sessionId&lang_code=$langCode"
            InputKanaNameWebViewBottomSheet().apply {
                arguments = getDefaultArguments(
                    url = url,
                    title = util.getLocaleString(
                        R.string.modal_register_name
                    )
                )
                show(this@TicketListFragment.parentFragmentManager)
                setResultListener(it.startForResultWithRefresh)
            }
        }
    }

    /**
     * Forces FIRST_LOAD whatever this tab's type is, without refresh and without a scheme URL.
     */
    fun firstLoadList() {
        ticketListViewModel.generateList(
            loadType = TicketListViewModel.LoadType.FIRST_LOAD,
            schemeUrl = null,
            refresh = false,
            textColor = textColor
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loadType = TicketListViewModel.LoadType.parse(arguments?.getInt("position"))

        val binding = FragmentTicketListBinding.inflate(
            inflater,
            container,
            false
        )
        // Must run before generateList below, which takes textColor.
        textColor = util.setNavigationTextColor(FragmentUtil.Scene.TICKET_LIST)

        ticketListAdapter = TicketListAdapter(viewLifecycleOwner, ticketListViewModel)
        binding.apply {
            viewModel = ticketListViewModel
            lifecycleOwner = viewLifecycleOwner
            emptyTicketText1.text = util.getLocaleString(R.string.ticket_list_title)
            emptyTicketText2.text = util.getLocaleString(R.string.ticket_list_empty_message)
            ticketListRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = ticketListAdapter
            }
            // Only the first display of the future tab is loaded as FIRST_LOAD; the tab keeps its own type
            var listLoadType = loadType
            // For example, the future tab's first view loads as FIRST_LOAD; a view rebuilt after
            // back navigation loads as FUTURE.
            if (listLoadType == TicketListViewModel.LoadType.FUTURE && isFirstCreateView) {
                listLoadType = TicketListViewModel.LoadType.FIRST_LOAD
                isFirstCreateView = false
            }

            // The scheme URL is used once: clearing it in the arguments stops a rebuilt view from
            // handling it again.
            val schemeUrl = arguments?.getString("scheme_url")
            arguments?.putString("scheme_url", null)

            ticketListViewModel.generateList(
                loadType = listLoadType,
                schemeUrl = schemeUrl,
                refresh = false,
                textColor = textColor
            )
            ticketListViewModel.setDeviceSizeFlg()
            val backgroundColor = util.setProjectBackgroundColor(FragmentUtil.Scene.TICKET_LIST)
            ticketListRecyclerView.setBackgroundColor(backgroundColor!!)
            // The empty-state image is tinted with a colour that ColorGenerator derives from the
            // list background.
            emptyTicketImage.setColorFilter(ColorGenerator.generate(backgroundColor))
            emptyTicketText1.setTextColor(textColor)
            emptyTicketText2.setTextColor(textColor)
        }
        // Resets the flag that onPause sets, so the first onResume after a fresh view runs no
        // login check.
        TicketListParentFragment.backgroundFlg = 0
        return binding.root
    }

    /**
     * The Dialog is keyed by this class name, and its buttons report through the fragment result
     * keys that onResume builds from the same name; the tag "receiveTickets" picks the branch
     * there.
     */
    private fun showReceiveTicketDialog() {
        val dialog = Dialog(javaClass.name)
        val message = util.getLocaleString(R.string.dialog_message_new_tickets)
        val positive = util.getLocaleString(R.string.button_received)
        val negative = util.getLocaleString(R.string.button_after)
        dialog.setDialogText("", message, positive, negative, requireContext())
        dialog.show(parentFragmentManager, "receiveTickets")
    }

    /**
     * Removes the observers that onViewCreated adds, so they follow the view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        util.removeLogoutObserver()
        util.removeMaintenanceObserver()
    }

    /**
     * Setting the flag to 1 makes the next visible onResume check the login.
     */
    override fun onPause() {
        val resultKey = javaClass.name + "dialog_positive_button"
        clearFragmentResultListener(resultKey)
        TicketListParentFragment.backgroundFlg = 1
        super.onPause()
    }

    override fun onResume() {
        // The flag is reset only inside this check, so a hidden tab keeps it at 1 until it resumes
        // while visible.
        if (isVisible) {
            if (TicketListParentFragment.backgroundFlg == 1) {
                // Only ApiLogoutError is acted on; any other result is ignored.
                when (val result = ticketListViewModel.checkLogin()) {
                    is ApiLogoutError -> util.showLogoutDialog(result)
                    else -> {
                    }
                }
                TicketListParentFragment.backgroundFlg = 0
            }
        }

        // Registered again on each resume; a new listener for the same key replaces the old one,
        // so listeners do not pile up.
        setFragmentResultListener(javaClass.name + "dialog_positive_button") { _, bundle ->
            val dialogTag = Dialog.getDialogTag(bundle)
            if (dialogTag == "receiveTickets") {
                // Both buttons of the receive dialog request the face-picture check; only the
                // positive one also opens the receive sheet.
                ticketListViewModel.requestCheckFacePic()
                receiveTicketsPage()
            }
            if (dialogTag == "facePicRegister") {
                openWebSoltara(R.string.face_pic_register_url)
            }
            // The logout tag comes from the view model; err_code and transfer_url come from the
            // pass-through bundle and are null when it is missing.
            if (dialogTag == ticketListViewModel.logout) {
                val passThroughBundle = Dialog.getPassThroughBundle(bundle)
                ticketListViewModel.execLogout(passThroughBundle?.getInt("err_code"))
                util.openLoginWebView(passThroughBundle?.getString("transfer_url"))
            }
        }
        setFragmentResultListener(javaClass.name + "dialog_negative_button") { _, bundle ->
            val dialogTag = Dialog.getDialogTag(bundle)
            if (dialogTag == "receiveTickets") {
                ticketListViewModel.requestCheckFacePic()
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // mStatus is static and indexed by type, so each tab watches its own slot; a null type
        // throws here.
        TicketListViewModel.mStatus[loadType.type!!].observe(
            viewLifecycleOwner,
            EventObserver { status ->
                onStateChanged(status)
                if (status != ticketListViewModel.loading) { //APIのステータスによるリスト表示変更
                    ticketListViewModel.displayTicketList(loadType, textColor)
                }
            })
        // The past tab shows pastList and every other type shows futureList; only the non-past
        // branch also stops a running shared spinner.
        if (loadType == TicketListViewModel.LoadType.PAST) {
            ticketListViewModel.pastList.observe(viewLifecycleOwner) { ticketList ->
                ticketListAdapter.submitList(ticketList)
            }
        } else {
            ticketListViewModel.futureList.observe(viewLifecycleOwner) { ticketList ->
                ticketListAdapter.submitList(ticketList)
            }
            if (TicketListParentFragment.mSwipeRefresh.isRefreshing) {
                TicketListParentFragment.mSwipeRefresh.isRefreshing = false
            }
        }
        util.addLogoutObserver()
        util.addMaintenanceObserver()

        ticketListViewModel.onError.observe(viewLifecycleOwner, EventObserver { e ->
            e.toString()
            util.showErrorDialogByApi(e)
        })

        ticketListViewModel.onReceiveTickets.observe(viewLifecycleOwner, EventObserver {
            showReceiveTicketDialog()
        })

        ticketListViewModel.onKanaNameRegister.observe(viewLifecycleOwner, EventObserver {
            // Acts only when the event text equals the localized event_kana_register string.
            if (it == util.getLocaleString(R.string.event_kana_register)) showKanaNameRegisterWeb()
        })
        ticketListViewModel.onTransition.observe(viewLifecycleOwner, EventObserver {
            // The map must hold orderNo, smartTicketFlg and type; a missing key throws
            // NullPointerException.
            openTicketPage(it["orderNo"]!!, it["smartTicketFlg"]!!, it["type"]!!)
        })
        ticketListViewModel.onCollection.observe(viewLifecycleOwner, EventObserver {
            val project = util.preferences.getString("emtg_project_code", "").toString()
            val sdkhost = util.preferences.getString("emtg_KEY_SDK_HOST", "").toString()
            val memocolle = util.getLocaleString(R.string.memocolle_url)
            // it[0] of "1" gives sdkhost + memocolle + project + memocolle_query2 + it[1]; any
            // other value gives an empty string here.
            val memocolle1 = when (it[0]) {
                "1" -> {
                    "$sdkhost$memocolle$project${util.getLocaleString(R.string.memocolle_query2)}${it[1]}"
                }
                else -> ""

            }
            // it[0] of "2" swaps in memocolle_query3, so ["2","X"] ends in query3 followed by "X";
            // other values keep memocolle1, which is empty unless it[0] is "1".
            val memocolle2 = when (it[0]) {
                "2" -> {
                    "$sdkhost$memocolle$project${util.getLocaleString(R.string.memocolle_query3)}${it[1]}"
                }
                else -> memocolle1

            }
            // Unlike the receive sheets, this sheet sets no result listener, so closing it starts
            // no parent refresh.
            WebViewBottomSheet().apply {
                arguments = getDefaultArguments(
                    url = memocolle2,
                    title = util.getLocaleString(R.string.modal_memocolle)
                )
                show(this@TicketListFragment.parentFragmentManager)
            }
        })

        ticketListViewModel.onOpenTickets.observe(viewLifecycleOwner, EventObserver {
            receiveTicketsWithPhoneNumberError(it)
        })

        ticketListViewModel.onCheckPicMessage.observe(viewLifecycleOwner, EventObserver {
            // Only the future tab reacts, and only when the list holds a face-picture ticket.
            if (loadType == TicketListViewModel.LoadType.FUTURE) {
                if (ticketListViewModel.hasFacePicTicket()) {
                    showFacePicNoticeDialog()
                }
            }
        })
    }

    /**
     * Reloads with this tab's own type and refresh set; onStateChanged stops the spinner on
     * success or failure.
     */
    fun reloadList() {
        ticketListViewModel.generateList(
            loadType = loadType,
            schemeUrl = null,
            refresh = true,
            textColor = textColor
        )
    }
}
