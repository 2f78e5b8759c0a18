/*
 * Hosts one EC module content fragment in a child container and connects it to the app's
 * navigation. onCreateView restores or creates that child. Lifecycle, tab and stack callbacks then
 * reach it as foreground, visibility and tab events. Module requests to open product, image,
 * category, type, list or favorite screens become new host subclasses pushed with showFragment.
 * URLs are routed by scheme type to a browser or a web page fragment. Login runs through a web
 * fragment held in loginDialog until notifyLoginResult closes it.
 */
package app.screen

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import app.databinding.FrameHolderBaseBinding
import app.deeplink.BaseFragment2
import app.deeplink.DeepLinkFragment
import app.ticket.web.TicketWebFragment2
import app.ticket.web.WebPageFragment
import app.ticket.web.WebViewFragment2
import app.util.AppUtils

import timber.log.Timber
import app.scheme.CustomSchemeRegistry
import settings.ApiSettings
import app.common.AppSession

import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.component.container.ECModuleHelper
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment
import jp.quatedor.emtgecmodule.view.screen.zoomimage.ZoomImageFragment

import listener.BackPressHandler2
import app.ui.ModalListener
import app.ui.StackListener
import app.ui.TabListener

/**
 * Subclasses supply only isModal and createContentFragment; all routing, forwarding and login
 * handling is shared here.
 */
abstract class ECModuleHostFragment : DeepLinkFragment(), ECModuleHelper, BackPressHandler2, ModalListener,
    StackListener, TabListener {

    /**
     * Null until onCreateView runs; after that it is the child that every forwarding call targets.
     * It stays null if createContentFragment returned null.
     */
    var contentFragment: BaseFragment? = null
    /**
     * Appended as a bare query parameter by launchOutBrowser.
     */
    val sourceKey = "app"
    /**
     * Set by onStop only when the whole activity stopped, and cleared by onStart before it sends
     * onEnterForeground, so each background period yields one foreground event.
     */
    var wasStopped = false
    abstract val isModal: Boolean
    /**
     * Holds the login fragment from toUnLoggedInProcess until notifyLoginResult closes it and
     * drops the reference.
     */
    var loginDialog: TicketWebFragment2? = null

    abstract fun createContentFragment(): BaseFragment?

    override fun applyScheme(scheme: Int) {
        //実装なし
    }

    /**
     * Empty URLs and a lone "#" are ignored. Other URLs are first offered to
     * WebViewFragment2.shouldLaunchExternal, and only when that returns false are they dispatched
     * on AppSession.getSchemeType.
     */
    override fun handleUrl(detailUrl: String, title: String?) {
        if (TextUtils.isEmpty(detailUrl)) {
            return
        }
        if (detailUrl == "#") {
            return
        }
        AppUtils.sendUrl(detailUrl)
        val url = Uri.parse(detailUrl)

        // Stop here when the URL was already handled
        if (WebViewFragment2.shouldLaunchExternal(activity, ApiSettings.instance.whiteList as ArrayList<String>?, url, 0)) {
            return
        }

        val schemeType = AppSession.getSchemeType(detailUrl)
        val selectedScheme = AppSession.getSchemeIndex(detailUrl)

        when (schemeType) {
            0 -> {
                AppSession.openInBrowser(context!!, detailUrl)
            }
            1 -> {
                // The registered scheme string is removed only where it leads the URL.
                val targetURL = detailUrl.removePrefix(
                    CustomSchemeRegistry.schemes[selectedScheme] as String
                )
                // Opens the stripped URL with no title and passes false as the last showFragment
                // argument, where type 3 passes true.
                WebPageFragment.newInstance(targetURL, null).also {
                    showFragment(it, BaseFragment2.AnimationType.SLIDE_BOTTOM, false)
                }
            }
            3 -> {
                WebPageFragment.newInstance(detailUrl, title).also {
                    showFragment(it, BaseFragment2.AnimationType.SLIDE_BOTTOM, true)
                }
            }
            else ->{
                // Any other type, including 2, is only logged.
                Timber.e("Url scheme only. result url:$detailUrl")
            }
        }
    }

    override fun launchOutBrowser(url: String?): Boolean {

        if (url == null) {
            return false
        }
        // The check for an existing query looks only before the first "#", so a "?" inside the
        // fragment part does not count.
        val loginUrl = if (url.substringBefore("#").contains("?")) {
            val fragmentIndex = url.indexOf("#")
            if (fragmentIndex < 0) {
                "$url&${this.sourceKey}"
            } else {
                url.replaceRange(fragmentIndex, fragmentIndex, "&${this.sourceKey}")
            }
        } else if (url.contains("#")) {
            val param = "?${this.sourceKey}#"
            val index = url.indexOf("#")
            if (index < 0) {
                url
            } else {
                url.replaceRange(index, index + 1, param)
            }

        } else {
            "$url?${this.sourceKey}"
        }

        // Returns false when there is no context, otherwise whatever openInBrowser reports.
        return context?.let {
            AppSession.openInBrowser(it, Uri.parse(loginUrl))
        } ?: false
    }

    override fun isTop(): Boolean {
        return this == getTopFragment()
    }

    override fun onVisibleAgain() {
        //実装なし
    }

    override fun onTabReselected() {
        contentFragment?.onTabReSelected()
    }

    fun notifyTabInvisible() {
        contentFragment?.onTabInvisible()
    }

    override fun onShow() {
        contentFragment?.onStackTopVisible()
    }
    override fun onHide() {
        contentFragment?.onStackTopInvisible()
    }
    /**
     * Pops the parent back stack. With no tab name it pops the top entry if there is one and
     * returns true. With a name it pops back to the first matching entry, from the bottom, or pops
     * one entry if none matches. False is returned only when a name is given and the stack is
     * empty.
     */
    override fun basePopBackStack(tabName: String?, inclusive: Boolean): Boolean {
        val fm = parentFragmentManager
        val backStackEntryCount = fm.backStackEntryCount
        if (tabName == null || tabName.isEmpty()) {
            if (backStackEntryCount > 0) {
                fm.popBackStack()
            }
            return true
        }
        if (backStackEntryCount > 0) {
            for (i in 0 until backStackEntryCount) {
                val frameManager = fm.getBackStackEntryAt(i)
                if (frameManager.name == tabName) {
                    // With inclusive the named entry is removed as well.
                    fm.popBackStack(tabName, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
                    return true
                }
            }
            fm.popBackStack()
            return true
        }
        return false
    }

    /**
     * Delivers pending tab arguments once if any exist. Otherwise the && terms bind first, so the
     * stack is cleared when the SHOP tab is selected, or when no tab, URL or screen is pending.
     */
    fun popToRoot() {
        val tabId = AppSession.pendingTabArguments
        if (tabId != null) {
            contentFragment?.onTabVisible(tabId)
            AppSession.pendingTabArguments = null
        } else {
            if (AppSession.selectedTab == "SHOP" ||
                AppSession.selectedTab == null &&
                AppSession.pendingUrl == null && AppSession.pendingScreen == null
            ) {
                val fm: FragmentManager = parentFragmentManager
                val count = fm.backStackEntryCount
                // Each popBackStack call queues one pop, so count calls empty the whole parent
                // back stack.
                for (i in 1..count) {
                    fm.popBackStack()
                }
                // Setting "" rather than null stops both conditions from matching again until
                // selectedTab changes.
                AppSession.selectedTab = ""
            }
        }
    }

    override fun notifyHidden() {
        // 実装なし
    }

    // Fragment


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A new child is created only when the container holds no BaseFragment.
        val binding = FrameHolderBaseBinding.inflate(inflater, container, false)
        childFragmentManager.also { fm ->
            val id = binding.layout.id
            val lastFragment: Fragment? = fm.findFragmentById(id)
            // After recreation the child manager still holds the earlier content fragment, so
            // reusing it keeps a second copy from being added.
            if (lastFragment != null && lastFragment is BaseFragment) {
                contentFragment = lastFragment
            } else {
                contentFragment = createContentFragment()
                contentFragment?.also {
                    fm.beginTransaction().also { ft ->
                        ft.add(id, it)
                        ft.commit()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentFragment?.onStackTopVisible()
    }

    override fun onStart() {
        super.onStart()

        if (wasStopped) {
            wasStopped = false
            // The flag tells the content whether this host is currently the top fragment.
            contentFragment?.onEnterForeground(this == getTopFragment(), null)
        }

        val tabId = AppSession.pendingTabArguments
        // Pending tab arguments are consumed and cleared, so only one of onStart and popToRoot
        // delivers them.
        if (tabId != null) {
            contentFragment?.onTabVisible(tabId)
            AppSession.pendingTabArguments = null
        }
    }

    override fun onStop() {
        super.onStop()

        // The hosting activity is no longer started: the app is leaving the foreground, not just
        // this screen.
        if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == false) {
            // A stop within a still-running activity, such as being covered by another screen,
            // leaves wasStopped false and sends no background event.
            wasStopped = true
            contentFragment?.onEnterBackground()
        }
    }

    override fun toWebView(url: String) {
        // Passes an empty title, which only type 3 URLs use.
        handleUrl(url, "")
    }

    /**
     * Each show method builds a host subclass and stores the module's createArguments bundle for
     * its createContentFragment to read. Detail and list hosts slide in from the right, while the
     * modal hosts slide up from the bottom.
     */
    override fun showProductDetailFragment(productId: String, section: Int) {
        ProductDetailScreen().also {
            it.arguments = ProductDetailFragment.createArguments(productId, section)
            this.showFragment(it, BaseFragment2.AnimationType.SLIDE_RIGHT, true)
        }
    }

    override fun showZoomImageFragment(imageUrlList: List<String>, position: Int, total: Int) {
        ZoomImageScreen().also {
            it.arguments = ZoomImageFragment.createArguments(imageUrlList, position, total)
            showFragment(it, BaseFragment2.AnimationType.SLIDE_BOTTOM, true)
        }
    }

    override fun showSearchCategoryFragment(
        productFilterModel: ProductFilterModel,
        defaultCategoryId: String
    ) {
        SearchCategoryScreen().also {
            it.arguments = SearchCategoryFragment.createArguments(productFilterModel, defaultCategoryId)
            showFragment(it, BaseFragment2.AnimationType.SLIDE_BOTTOM, true)
        }
    }

    override fun showSelectTypeFragment(
        model: ProductDetailViewModel,
        section: Int
    ) {
        SelectTypeScreen().also {
            it.arguments = SelectTypeFragment.createArguments(model, section)
            showFragment(it, BaseFragment2.AnimationType.SLIDE_BOTTOM, true)
        }
    }

    override fun showProductListFragment(keyword: String?, isTag: Boolean, isNewBrand: Boolean, goodsFilterModel: ProductFilterModel) {
        ProductListScreen().also {
            it.arguments = ProductListFragment.createArguments(keyword, isTag ,isNewBrand, goodsFilterModel)
            this.showFragment(it, BaseFragment2.AnimationType.SLIDE_RIGHT, true)
        }
    }

    override fun showFavoriteListFragment() {
        // FavoriteListScreen builds its content without arguments, so none are set.
        FavoriteListScreen().also {
            this.showFragment(it, BaseFragment2.AnimationType.SLIDE_RIGHT, true)
        }
    }

    /**
     * Reports success to the content first, then closes the login page and clears loginDialog so a
     * later login opens a fresh one.
     */
    override fun notifyLoginResult() {
        contentFragment?.onLoginResult(true)
        loginDialog?.closeFragment()
        loginDialog = null

    }

    /**
     * The SDK login page opened by toUnLoggedInProcess reports its finished login here.
     */
    override fun onLoginFinished() {
        notifyLoginResult()
    }

    override fun reload() {
        // 実装なし
    }

    /**
     * Opens the login page as a modal TicketWebFragment2 and keeps it in loginDialog. Setting
     * parentScreen lets it call onLoginFinished on this host.
     */
    override fun toUnLoggedInProcess() {
        TicketWebFragment2().also { screen ->
            val path = "myapp:///ticketsdk/ipass_login/fanclub"
            screen.arguments = Bundle().apply {
                putString("load_url", path)
                putBoolean("is_modal", true)
            }
            loginDialog = screen
            screen.parentScreen = this
            showFragment(screen, BaseFragment2.AnimationType.NONE, true)
        }
    }

}
