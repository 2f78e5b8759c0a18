/*
 * Routes a view click to one of many screens, chosen by the integer kind fixed at construction.
 * Each branch casts target to the type it expects and calls that screen's presenter, fragment,
 * static helper or activity, so a kind paired with the wrong target throws a ClassCastException on
 * click. Any kind outside 0 to 19 falls to the last branch, which treats target as the markerless
 * AR fragment.
 */
package app.dispatch

import android.view.View
import timber.log.Timber
import app.deeplink.TabPagerFragment
import app.menu.ScannerFragment
import app.ticket.web.TicketWebFragment2
import app.ticket.web.WebViewFragment
import app.ticket.web.WebViewFragment2
import app.widget.PanelController
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductDetailContentViewHolder
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment
import jp.soltara.tixpluslib.ticket.QRShareFragment
import jp.soltara.tixpluslib.ticket.ShareDialogFragment
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment
import jp.soltara.tixpluslib.ticket.tickets.TicketPageFragment
import jp.soltara.tixpluslib.ticket.tickets.stampcheck.StampCheckFragment
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet
import studio.gallatec.kudanar.fragments.marker.ARControlFragment
import studio.gallatec.kudanar.fragments.markerless.ARMapMarkerlessFragment

class DispatchClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // A null listener makes this a no-op, but a null view throws; the listener gets the
            // view's current selected state.
            0 -> (target as ProductDetailContentViewHolder.ClickListener?)?.onFavoriteSelect(v!!.isSelected())
            1 -> {
                val fragment = target as ProductDetailFragment
                fragment.presenter.onSelectCart()
                val eventParams: HashMap<String, Any> = HashMap()
                eventParams[ECModuleAnalyticsManager.fbEventParam.productId.raw] = fragment.productId
                eventParams[ECModuleAnalyticsManager.fbEventParam.productName.raw] = ProductDetailFragment.currentProductName
                // section picks the event name: 0 shop detail, 1 list detail, 2 favorite list
                // detail; any other value logs nothing, though the cart was already opened.
                when (fragment.section) {
                    0 -> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopDetailCartTap.evt, eventParams)
                    1 -> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopListDetailCartTap.evt, eventParams)
                    2 -> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.favoriteListDetailCartTap.evt, eventParams)
                }
            }
            2 -> (target as SearchCategoryFragment).backPressed()
            3 -> (target as ProductListFragment).presenter.onSelectFilterButton()
            4 -> (target as FavoriteListFragment).presenter.onSelectCart()
            5 -> (target as PanelController).onPanelClick()
            // The settings row of ExoPlayer's StyledPlayerControlView (its package-private
            // SettingViewHolder): the library sets and runs this click itself, as
            // onSettingViewClicked(position) on private members, which no app code can call:
            //   pos 0 -> displaySettingsWindow(playbackSpeedAdapter)
            //   pos 1 -> displaySettingsWindow(audioTrackSelectionAdapter)
            //   else  -> settingsWindow.dismiss()
            // No app code constructs this kind.
            6 -> Timber.d("settings row click is handled by the player view")
            7 -> {
                val vp = target as TabPagerFragment
                // Advances one tab with wrap-around: with 3 tabs at position 2, n is 3 and next is
                // 0; at position 0, next is 1. With a null or empty list, next stays 0.
                val n: Int = vp.currentPosition + 1
                var next = 0
                val list = vp.tabs
                if (list != null && !list.isEmpty()) {
                    val size = list.size
                    next = if (size <= n) n - size else n
                }
                vp.selectPage(next)
                // Both pages are refreshed only after selectPage has moved the position.
                vp.updatePage(vp.previousIndex(), false)
                vp.updatePage(vp.currentPosition, false)
            }
            8 -> (target as QRShareFragment).onCloseButtonClick()
            9 -> ShareDialogFragment.dismissDialog(target as ShareDialogFragment, v!!)
            10 -> SmartTicketFragment.onButtonClick(target as SmartTicketFragment, v)
            11 -> GatePassFragment.onButtonClick(target as GatePassFragment, v)
            12 -> TicketPageFragment.onButtonClick(target as TicketPageFragment, v)
            13 -> StampCheckFragment.onButtonClick(target as StampCheckFragment, v)
            14 -> (target as WebViewBottomSheet).onCloseButtonClick()
            // activity!! throws if the fragment is detached, as in kind 17; kind 16 uses a safe
            // call instead and does nothing.
            15 -> (target as ScannerFragment).activity!!.onBackPressed()
            16 -> {
                val fragment = target as WebViewFragment
                Timber.d("closeButton click!")
                fragment.activity?.finish()
            }
            17 -> (target as TicketWebFragment2).activity!!.onBackPressed()
            18 -> {
                val fragment = target as WebViewFragment2
                val logger = Timber.Forest
                logger.d("arrowUndo click!")
                // Steps back only when the web view has history; otherwise the click just logs.
                if (fragment.webView.canGoBack()) {
                    logger.d("arrowUndo back!")
                    fragment.webView.goBack()
                }
            }
            // Kinds 10 to 13, 19 and the fallback pass the view, possibly null, to a static
            // handler on the fragment's class.
            19 -> ARControlFragment.onButtonClick(target as ARControlFragment, v)
            else -> ARMapMarkerlessFragment.onButtonClick(target as ARMapMarkerlessFragment, v)
        }
    }
}
