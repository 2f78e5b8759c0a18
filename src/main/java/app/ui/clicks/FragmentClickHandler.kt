/*
 * Routes one click to one of twenty numbered behaviours or a fallback, chosen by the integer
 * action given at construction, casting target to the type each branch needs. Branches hand a
 * filter result back and leave the screen, log analytics before reaching a presenter, clear a text
 * field, toggle a scanner torch, reset tab pages, reload a web view or close a screen. Nothing is
 * stored beyond the two constructor values, and a target of the wrong type fails with
 * ClassCastException only when the matching click arrives.
 */
package app.ui.clicks

import android.os.Bundle
import android.view.View

import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.textfield.TextInputLayout

import app.deeplink.TabPagerFragment

import app.web.ArWebFragment

import jp.quatedor.emtgecmodule.model.ProductFilterModel
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryViewAdapter
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.quatedor.emtgecmodule.view.screen.product.selecttype.SelectTypeFragment
import jp.quatedor.emtgecmodule.view.screen.shop.favorite.FavoriteListFragment
import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment
import jp.soltara.tixpluslib.ticket.ShareDialogFragment
import jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassFragment
import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockFragment
import jp.soltara.tixpluslib.ticket.web.WebViewBottomSheet

import app.menu.ScannerFragment

import app.ticket.web.WebViewFragment
import app.ticket.web.TicketWebFragment2
import app.ticket.web.WebViewFragment2

import studio.gallatec.kudanar.activitys.AugmentedFacesActivity
import studio.gallatec.kudanar.fragments.ARAreaGuideDialogFragment
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment

/**
 * Click listener shared by several screens; [action] selects how [target] handles the click.
 */
class FragmentClickHandler(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * 7 reads view!!.id and 10 and 12 assert view non-null with !!; 18 and the fallback pass it on
     * possibly null, and the other branches ignore it.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as SearchCategoryFragment
                // The filter model is built from the adapter's current category, sort and
                // sale-status fields and stored as a Serializable under key_goods_filter_model.
                val bundle = Bundle()
                val adapter = fragment.binding.searchCategoryRecycler.adapter as SearchCategoryViewAdapter
                val categoryId = adapter.categoryId
                val sortType = adapter.sortType
                val saleStatus = adapter.saleStatus
                bundle.putSerializable("key_goods_filter_model",
                        ProductFilterModel(categoryId, sortType, saleStatus))
                // The result is set on the fragment before backPressed, so it is already in place
                // when the screen is left.
                fragment.setFragmentResult(bundle)
                fragment.backPressed()
            }
            1 -> (target as ProductListFragment).backPressed()
            2 -> (target as SelectTypeFragment).backPressed()
            3 -> (target as FavoriteListFragment).backPressed()
            4 -> {
                val fragment = target as ShopFragment
                // The cart event is logged first, even when presenter is null; the ?. call then
                // skips onSelectCart.
                ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.ShopCartTap.evt)
                fragment.presenter?.onSelectCart()
            }
            5 -> {
                val handler = target as TextInputLayout
                val editText = handler.editText
                // With no edit text nothing happens; otherwise the existing text is emptied in
                // place and the end icon's drawable state refreshed.
                if (editText != null) {
                    editText.text?.clear()
                    handler.refreshEndIconDrawableState()
                }
            }
            // only the type check is left for this target
            6 -> target as StyledPlayerControlView
            7 -> {
                val layoutManager = target as StyledPlayerControlView
                // The hide timer restarts on every click, including views matching neither
                // overflow id; view must be non-null. The control view's layout manager and its
                // overflow show/hide animators are private to ExoPlayer, which runs them from its
                // own overflow buttons.
                layoutManager.show()
                view!!.id
            }
            8 -> {
                val fragment = target as TabPagerFragment
                // The default tab is selected and refreshed, then the tab at currentPosition is
                // refreshed, which may be the same tab.
                fragment.selectPage(TabPagerFragment.FIRST_INDEX)
                fragment.updatePage(TabPagerFragment.FIRST_INDEX, false)
                fragment.updatePage(fragment.currentPosition, false)
            }
            9 -> (target as ArWebFragment).onBackPressed()
            10 -> ShareDialogFragment.shareByMail(target as ShareDialogFragment, view!!)
            11 -> (target as GatePassFragment).onConsumeButtonClick()
            // The target is passed again as the first argument, alongside a view asserted
            // non-null.
            12 -> (target as VaccineUnlockFragment).onCloseClick(target, view!!)
            13 -> (target as WebViewBottomSheet).onCloseButtonClick()
            14 -> {
                val fragment = target as ScannerFragment
                // The old torch state is read once and drives every step: the flag flips, the
                // overlay's selected state mirrors the new flag, and setTorch gets the new value.
                // Example: torchOn false becomes true, the overlay is selected and setTorch(true)
                // is called.
                val torchWasOn = fragment.torchOn
                fragment.torchOn = !torchWasOn
                fragment.binding.overlayLayout.isSelected = fragment.torchOn
                if (!torchWasOn) {
                    fragment.binding.barcodeView.barcodeView.setTorch(true)
                } else {
                    fragment.binding.barcodeView.barcodeView.setTorch(false)
                }
            }
            15 -> (target as WebViewFragment).openWebView()
            // activity!! throws NullPointerException if the fragment is not attached when the
            // click arrives.
            16 -> (target as TicketWebFragment2).activity!!.onBackPressed()
            17 -> {
                val fragment = target as WebViewFragment2
                val webView = fragment.webView
                if (webView != null) {
                    // isResumable is set before reload starts; with no webView neither happens.
                    fragment.isResumable = true
                    webView.reload()
                }
            }
            18 -> AugmentedFacesActivity.onShutterClick(target as AugmentedFacesActivity, view)
            // Any action outside 0 to 19, including negative values, falls through to
            // onPhotoButtonClick after this case.
            19 -> (target as ARAreaGuideDialogFragment).dismiss()
            else -> ARMarkerlessFragment.onPhotoButtonClick(target as ARMarkerlessFragment, view)
        }
    }

}
