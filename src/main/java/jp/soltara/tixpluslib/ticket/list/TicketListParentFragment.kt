/*
 * Shows a two-page ticket list: a ViewPager2 filled by TicketTabCollectionAdapter creates one
 * TicketListFragment per tab, and TabLayoutMediator titles each tab from the adapter's string ids.
 * The reload button, swipe-to-refresh and tab events all act on the child list at the current or
 * selected position, found through the child fragment manager. Fragment results from other screens
 * call refreshTicketList, which turns on the shared refresh indicator and selects tab 0. The tab
 * listener then sees the indicator running, clears it, and either first-loads or reloads that
 * child. The indicator and the first-load flag live in the companion object, so every instance
 * shares them.
 */
package jp.soltara.tixpluslib.ticket.list

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.reflect.FragmentResults
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.soltara.tixpluslib.FragmentUtil.Scene
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.R.color
import jp.soltara.tixpluslib.R.id
import jp.soltara.tixpluslib.R.string
import jp.soltara.tixpluslib.api.dataclass.DefaultProjectColor
import jp.soltara.tixpluslib.ticket.BaseBottomSheet
import jp.soltara.tixpluslib.ticket.BaseFragment
import jp.soltara.tixpluslib.ticket.TextViewWrap
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel.LoadType
import jp.soltara.tixpluslib.ticket.web.ReceiveTicketWebViewBottomSheet
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

class TicketListParentFragment : BaseFragment() {

    private lateinit var ticketTabCollectionAdapter: TicketTabCollectionAdapter
    /**
     * Set on pause from isVisible, so it records whether the fragment was showing when it was last
     * paused.
     */
    private var isSuspending: Boolean = false
    private lateinit var mViewPager: ViewPager2
    private lateinit var mReceive: TextViewWrap
    private lateinit var mReloadButton: ImageButton
    /**
     * Read from the arguments in onViewCreated and passed on, possibly null, into the
     * receive-ticket bottom sheet's arguments under the same key.
     */
    private var mPendingIntent: PendingIntent? = null
    private var mTabLayout: TabLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_parent_ticket_list, container, false)
        updateLayout(root)
        return root
    }

    override fun onPause() {
        super.onPause()
        isSuspending = isVisible

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // This is null when there are no arguments; the adapter passes the scheme URL on only when
        // it is exactly true.
        val isTicketTab = arguments?.getBoolean("ticketTab")
        // With no "scheme" argument, toString on null gives the text "null". That value is only
        // forwarded when isTicketTab is true.
        val schemeUrl = arguments?.getString("scheme").toString()

        mPendingIntent = arguments?.let {
            it.getPendingIntent(util.getLocaleString(string.COMPILATION_PENDING_INTENT));
        }

        // TabLayout に ViewPager2 を紐づける
        ticketTabCollectionAdapter = TicketTabCollectionAdapter(this, isTicketTab, schemeUrl)
        // The !! throws a NullPointerException if the layout lacks this view.
        mViewPager = view.findViewById(R.id.view_pager)!!
        mViewPager.adapter = ticketTabCollectionAdapter
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        mTabLayout = view.findViewById(R.id.tab_layout)!!
        // configureTab reads ticketTabCollectionAdapter, so the adapter must be assigned before
        // attach creates the tabs.
        TabLayoutMediator(
            mTabLayout!!,
            mViewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }.attach()

        val naviLayout = view.findViewById<ConstraintLayout?>(R.id.navigation_main_layout)
        val backgroundColor = util.setProjectBackgroundColor(Scene.TICKET_LIST)
        val navigationBackgroundColor =
            util.setNavigationColor(backgroundColor, Scene.TICKET_LIST)
        val navigationColor = util.setNavigationTextColor(Scene.TICKET_LIST)
        naviLayout?.setBackgroundColor(navigationBackgroundColor)

        view.findViewById<TextViewWrap>(R.id.header_title)!!.apply {
            text = util.getLocaleString(string.ticket_list_title)
            setTextColor(navigationColor)
        }

        // ナビゲーションバーのリロードボタン
        mReloadButton = view.findViewById(R.id.reload_button)!!
        mReloadButton.visibility = View.VISIBLE
        // Reloads the page now shown. If that page's fragment has not been created yet,
        // getChildFragment returns null and nothing happens.
        mReloadButton.setOnClickListener {
            val childFragment = getChildFragment(mViewPager.currentItem)
            childFragment?.reloadList()
        }

        // チケット受取ボタン
        mReceive = view.findViewById(R.id.ticket_receive)!!
        mReceive.visibility = View.VISIBLE
        mReceive.text = util.getLocaleString(string.ticket_list_receive)
        mReceive.setOnClickListener {
            onReceiveTicketButtonClick()
        }

        // ボタンに色付け
        setReceiveTicketButtonColor()
        setTabColor()

        mTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab only loads data when a refresh is pending (see tabReload), so a
                // plain user tap just switches pages.
                tabReload(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // refreshTicketList selects tab 0 even when it is already current, and that event
            // arrives here rather than in onTabSelected. Reselection reloads only when the
            // position equals LoadType.FUTURE.type.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == LoadType.FUTURE.type) {
                    tabReload(tab.position)
                }
            }

            // Acts only while mSwipeRefresh is refreshing, which refreshTicketList sets just
            // before selecting a tab. The indicator is cleared first, so each pending refresh is
            // consumed once.
            private fun tabReload(index: Int) {
                if (mSwipeRefresh.isRefreshing) {
                    mSwipeRefresh.isRefreshing = false
                    val fragment = getChildFragment(index)
                    // A forced first load closes every BaseBottomSheet or DialogFragment in the
                    // parent fragment manager. It then clears the flag so later refreshes go back
                    // to reloadList, and calls firstLoadList.
                    if (forceFirstLoad) {
                        parentFragmentManager.fragments.forEach {
                            when (it) {
                                is BaseBottomSheet -> it.dismiss()
                                is DialogFragment -> it.dismiss()
                                else -> {}
                            }
                        }
                        forceFirstLoad = false
                        fragment?.firstLoadList()
                    } else {
                        fragment?.reloadList()
                    }
                }
            }
        })

        // Stored in the companion object, so the view from the most recently created instance is
        // the one all code reads and writes.
        mSwipeRefresh = view.findViewById(R.id.refresh)!!
        mSwipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }

        // Returning to the list resets backgroundFlg to 0 and stops the indicator without
        // reloading.
        FragmentResults.listen(
            this,
            util.getLocaleString(string.fragment_result_return_ticket_list),
        ) { _: String, _: Bundle ->
            backgroundFlg = 0
            mSwipeRefresh.isRefreshing = false
        }

        FragmentResults.listen(
            this,
            util.getLocaleString(string.fragment_result_distribution_cancel_end),
        ) { _: String, _: Bundle ->
            refreshTicketList()
        }

        FragmentResults.listen(
            this,
            util.getLocaleString(string.fragment_result_distribution_return_end),
        ) { _: String, _: Bundle ->
            refreshTicketList()
        }

        FragmentResults.listen(
            this,
            util.getLocaleString(string.fragment_result_request_list_load),
        ) { _: String, _: Bundle ->
            refreshTicketList()
        }

        // Unlike the three listeners above, this one asks for a full first load, which also closes
        // the open sheets and dialogs.
        FragmentResults.listen(
            this,
            util.getLocaleString(string.fragment_result_request_list_first_load),
        ) { _: String, _: Bundle ->
            refreshTicketList(true)
        }

        // Defaults to false both when preferences is null and when the key is missing.
        val isCollectionListFlg =
            preferences?.getBoolean("collection_list_flg", false) ?: false
        val collectionListButton = util.setCollectionListButton(view.rootView, isCollectionListFlg)
        collectionListButton.setOnClickListener {
            onNewCollectionListButtonClick()
        }
    }

    /**
     * FragmentStateAdapter(fragment) adds its pages to this fragment's child fragment manager, so
     * the pages are looked up there. Returns the first page whose getPosition matches, or null if
     * that page does not exist.
     */
    private fun getChildFragment(position: Int): TicketListFragment? {
        return childFragmentManager.fragments
            .filterIsInstance<TicketListFragment>()
            .filter { it.getPosition() == position }
            .getOrNull(0)
    }

    private fun onNewCollectionListButtonClick() {
        // When isOnline() is false, nothing opens.
        if (!isOnline()) {
            return
        }

        val sharedPreferences = requireContext().getSharedPreferences(
            "EmtgPreferences",
            Context.MODE_PRIVATE
        )
        val projectCode = sharedPreferences?.getString("emtg_project_code", "").toString()
        val sdkHost = sharedPreferences?.getString("emtg_KEY_SDK_HOST", "").toString()
        // Joins host + memocolle_url + project code + memocolle_query1. For example, host "H" and
        // project "P" give "H" + url + "P" + query. Missing keys become empty strings.
        val myCollection: String = sdkHost +
            util.getLocaleString(string.memocolle_url) +
            projectCode +
            util.getLocaleString(string.memocolle_query1)

        val bottomSheet =
            WebViewBottomSheet()
        bottomSheet.arguments = bottomSheet.getDefaultArguments(
            myCollection,
            util.getLocaleString(string.modal_memocolle)
        )
        bottomSheet.show(parentFragmentManager)
    }

    private fun onReceiveTicketButtonClick() {
        val sp = requireContext().getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val projectCode = sp.getString("emtg_project_code", "")
        val sdkHost: String? = sp.getString("emtg_KEY_SDK_HOST", "")
        val url = util.getLocaleString(string.receive_number_url)

        val userId = sp.getString("emtg_key_user_id", "")
        val loginSessionId = sp.getString("emtg_login_session_id", "")
        val langCode = sp.getString("emtg_key_lang_code", "")
        // Example: host H, path U, project P and user 7 give
        // "HUP?user_id=7&uuid=<session>&lang_code=<lang>". Missing keys fall back to empty
        // strings.
        val composingUrl: String =
            StringBuilder().append(sdkHost).append(url).append(projectCode)
                .append("?user_id=").append(userId)
                .append("&uuid=").append(loginSessionId)
                .append("&lang_code=").append(langCode)
                .toString()

        val webViewFragment = ReceiveTicketWebViewBottomSheet()

        val bundle = webViewFragment.getDefaultArguments(
            composingUrl,
            util.getLocaleString(string.modal_receive)
        )
        // The key matches the one read in onViewCreated, so the pending intent received by this
        // fragment reaches the sheet.
        bundle.putParcelable(
            util.getLocaleString(string.COMPILATION_PENDING_INTENT),
            mPendingIntent
        )
        webViewFragment.arguments = bundle
        webViewFragment.show(parentFragmentManager)
        // The sheet's results go to startForResultWithRefresh, which may trigger
        // refreshTicketList.
        webViewFragment.setResultListener(startForResultWithRefresh)
    }

    private fun onSwipeRefresh() {
        // Unlike refreshTicketList, a swipe stops the indicator at once and reloads the current
        // page directly, without selecting a tab.
        mSwipeRefresh.isRefreshing = false
        val childFragment = getChildFragment(mViewPager.currentItem)
        childFragment?.reloadList()
    }

    class TicketTabCollectionAdapter(
        fragment: Fragment,
        private var isSelected: Boolean?,
        private val schemeUrl: String
    ) : FragmentStateAdapter(fragment) {

        /**
         * List order fixes the page positions: 0 is ticket_list_feature and 1 is ticket_list_past.
         * getItemCount returns 2.
         */
        private val tabTitle = listOf(string.ticket_list_feature, string.ticket_list_past)

        override fun getItemCount(): Int {
            return tabTitle.size
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = TicketListFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            // Only page 0 gets the scheme URL, and only once per adapter. isSelected is cleared,
            // so a page 0 that is recreated later is built without it.
            if (position == 0 && isSelected == true) {
                isSelected = false
                bundle.putString("scheme_url", schemeUrl)
            }

            fragment.arguments = bundle
            return fragment
        }

        /**
         * Throws IndexOutOfBoundsException for any position other than 0 or 1.
         */
        fun getItemTitleId(position: Int): Int {
            return tabTitle[position]
        }
    }

    /**
     * Does nothing unless "result" is RESULT_OK. Any of the three flags triggers a refresh.
     * Otherwise a non-empty string under the list-load key does. Example: RESULT_OK, all flags
     * false and an empty string means no refresh.
     */
    val startForResultWithRefresh: (String, Bundle) -> Unit = { _, result ->
        if (result.getInt("result") == Activity.RESULT_OK) {
            val receiveByNumberResult = result.getBoolean("receiveTicketByNumber", false)
            val forceReceive = result.getBoolean("force_receive", false)
            val nameKanaUpdate = result.getBoolean("name_kana_update", false)
            if (receiveByNumberResult || forceReceive || nameKanaUpdate) {
                refreshTicketList()
            } else {
                val reLoad = result.getString(util.getLocaleString(string.callback_result_request_list_load))
                if (!reLoad.isNullOrEmpty()) {
                    refreshTicketList()
                }
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = util.getLocaleString(ticketTabCollectionAdapter.getItemTitleId(position))
    }

    /**
     * The flag must be set before selectTab, because TabLayout calls the tab listener during that
     * call and tabReload reads it there. If mTabLayout is null, no tab is selected, but the flag
     * stays set for the next pending reload.
     */
    private fun refreshTicketList(isFirstLoad: Boolean = false) {
        forceFirstLoad = isFirstLoad
        mTabLayout?.run {
            mSwipeRefresh.isRefreshing = true
            selectTab(getTabAt(0), true)
        }
    }

    /**
     * A single color from the "tab_text" preference is used for the receive label, its start
     * drawable and the reload icon.
     */
    private fun setReceiveTicketButtonColor() {
        val textColor =
            util.setProjectButtonBackgroundColor(
                preferences?.getString("tab_text", DefaultProjectColor.TEXT.code)
            )
        mReceive.setTextColor(textColor)
        // Index 0 is the start drawable and is skipped when absent. mutate() keeps the tint from
        // changing other users of the same drawable.
        mReceive.compoundDrawablesRelative[0]?.mutate()?.setTint(textColor)
        mReloadButton.setColorFilter(textColor)
    }

    /**
     * An empty or null "tab_text" falls back to the white_tix resource. Otherwise the value gets a
     * "#" prefix, so "FF0000" becomes "#FF0000". Color.parseColor throws IllegalArgumentException
     * for text it cannot parse.
     */
    private fun setTabColor() {
        val backgroundColor =
            util.setProjectBackgroundColor(Scene.TICKET_LIST)
        val tabTextColor = preferences?.getString("tab_text", DefaultProjectColor.TEXT.code)
        val unselectedTextColor: Int
        val selectedTextColor: Int
        if (tabTextColor.isNullOrEmpty()) {
            unselectedTextColor = util.getColorByResources(color.white_tix)
            selectedTextColor = util.getColorByResources(color.white_tix)
        } else {
            unselectedTextColor = Color.parseColor("#$tabTextColor")
            selectedTextColor = Color.parseColor("#$tabTextColor")
        }
        mTabLayout?.run {
            // The !! throws if util returns null for the background color.
            setBackgroundColor(backgroundColor!!)
            setSelectedTabIndicatorColor(selectedTextColor)
            // The same color is passed for both states, so selected and unselected tabs differ
            // only by the indicator.
            setTabTextColors(
                unselectedTextColor,
                unselectedTextColor
            )
        }
    }

    /**
     * These fields are static, so all instances of the fragment share them for the life of the
     * process.
     */
    companion object {
        /**
         * Reset to 0 when the return-to-ticket-list fragment result arrives.
         */
        var backgroundFlg = 0

        @SuppressLint("StaticFieldLeak")
        lateinit var mSwipeRefresh: SwipeRefreshLayout

        /**
         * Set by refreshTicketList and cleared by tabReload once a first load has started.
         */
        var forceFirstLoad = false

        /** The collection list button: does what the button's own click listener does. */
        @JvmStatic
        fun onSwitchButtonTap(fragment: TicketListParentFragment, view: View?) {
            fragment.onNewCollectionListButtonClick()
        }
    }
}
