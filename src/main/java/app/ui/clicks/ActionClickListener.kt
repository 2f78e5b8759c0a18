/*
 * Routes one click to one of twenty numbered behaviours or a fallback, chosen by the integer
 * action fixed at construction, with target cast to the type that branch expects. Branches call
 * into the target's presenter or a companion helper, change widget state such as password masking,
 * player track selection, scroll position or visibility, or close a screen. Nothing is stored
 * beyond the two constructor values. A target whose type does not match its action fails with
 * ClassCastException only when the click arrives, not at construction.
 */
package app.ui.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout

import timber.log.Timber

import app.deeplink.ContainerFragment
import app.deeplink.TabPagerFragment
import app.web.ArWebFragment

import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryViewAdapter
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment
import jp.quatedor.emtgecmodule.view.screen.zoomimage.ZoomImageFragment
import jp.soltara.tixpluslib.ticket.QRShareActivity
import jp.soltara.tixpluslib.ticket.ShareDialogFragment
import jp.soltara.tixpluslib.ticket.list.TicketListParentFragment
import jp.soltara.tixpluslib.ticket.smartticket.SmartTicketFragment
import jp.soltara.tixpluslib.ticket.tickets.qrcheck.QRCheckFragment

import app.home.HomeFragment

import app.ticket.web.WebViewFragment

import studio.gallatec.kudanar.activitys.AugmentedFacesActivity
import studio.gallatec.kudanar.fragments.marker.ARControlFragment
import studio.gallatec.kudanar.fragments.markerless.ARMarkerlessFragment

/**
 * Click listener shared by several screens; [action] selects how [target] handles the click.
 */
class ActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    /**
     * Most branches ignore view; 12 asserts it non-null with !!, while 13, 14, 18, 19 and the
     * fallback pass it on possibly null.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as SearchCategoryFragment
                // The adapter's current items go to the presenter, so reset works on whatever rows
                // the list holds at click time; a recycler with another adapter type fails the
                // cast.
                val adapter = fragment.binding.searchCategoryRecycler.adapter as SearchCategoryViewAdapter
                fragment.presenter.onSelectResetButton(adapter.items)
            }
            1 -> (target as ProductListFragment).presenter.onSelectCart()
            2 -> {
                val fragment = target as ShopFragment
                // The favourite-tap event is logged before the presenter is called, so it is
                // recorded even if that call throws.
                ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.ShopFavoriteTap.evt)
                fragment.presenter.onSelectToolbarFavorite()
            }
            3 -> (target as ZoomImageFragment).backPressed()
            4 -> {
                val handler = target as TextInputLayout
                // Toggles masking: a password transformation is removed to show the text, and any
                // other transformation, including none, is replaced by the password one; with no
                // edit text nothing happens.
                val editText = handler.editText
                if (editText != null) {
                    // The cursor end is captured before the swap and set again after it;
                    // selectionEnd is -1 when there is no selection, which the check below skips.
                    // Example: five characters with the cursor at 5 keep the cursor at 5 after
                    // unmasking.
                    val selectionEnd = editText.selectionEnd
                    val currentEditText = handler.editText
                    if (currentEditText != null
                            && currentEditText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    // Runs after the transformation change so the end icon's drawable state is
                    // refreshed against the new masking.
                    handler.refreshEndIconDrawableState()
                }
            }
            5 -> {
                val picker = target as MaterialDatePicker<*>
                // The picker's confirm button, header toggle, input mode and picker fragment are
                // private to Material; its own header toggle listener switches the input mode.
                picker.inputMode
            }
            6 -> {
                // The control view's audio adapter, settings list and window are private; the
                // player's track parameters are public.
                val controlView = target as StyledPlayerControlView
                val player = controlView.player
                if (player != null) {
                    // Track parameters are immutable, so a copy is built with buildUpon and
                    // assigned back; clearing audio overrides and re-enabling the audio type
                    // leaves audio choice to the track selector.
                    val parameters = player.trackSelectionParameters
                    // track type 1: audio
                    player.trackSelectionParameters = parameters.buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_AUDIO).setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false).build()
                }
            }
            7 -> {
                val controlView = target as StyledPlayerControlView
                val player = controlView.player
                if (player != null) {
                    // Only the text type is disabled; any text overrides stay in the parameters
                    // and would apply again if the type were re-enabled.
                    val parameters = player.trackSelectionParameters
                    val builder = parameters.buildUpon()
                    // track type 3: text
                    player.trackSelectionParameters = builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build()
                }
            }
            8 -> {
                // page stays null unless the fallback lookup below finds a HomeFragment, and only
                // then is anything scrolled in that path.
                var page: HomeFragment? = null
                val fragment = target as TabPagerFragment
                // When the pager reports a current list page, its recycler is scrolled to position
                // 0 and the home-page lookup is skipped.
                val listFragment = fragment.currentFragment()
                if (listFragment != null) {
                    listFragment.binding.recyclerView.smoothScrollToPosition(0)
                } else {
                    val tabs = fragment.fragments
                    if (tabs != null && !tabs.isEmpty()) {
                        val size = tabs.size
                        // size > selectedIndex guards the lookup: with three tabs and
                        // currentPosition 3 nothing is read and no scroll happens; the tab found
                        // is cast to ContainerFragment before its content is checked.
                        val selectedIndex = fragment.currentPosition
                        if (size > selectedIndex) {
                            val content = (tabs[selectedIndex] as ContainerFragment<*>).content
                            if (content is HomeFragment) {
                                page = content
                            }
                        }
                    }
                    if (page != null) {
                        // scroll the current page back to its top
                        val scrollView = page.binding.scrollView
                        scrollView.smoothScrollTo(0, 0)
                    }
                }
            }
            9 -> (target as ArWebFragment).onBackPressed()
            // the certificate's close hides the whole frame
            10 -> (target as FrameLayout).visibility = View.GONE
            11 -> (target as QRShareActivity).onCloseButtonClick()
            // shareByLine gets the click view through !!, so a null view throws
            // NullPointerException before any sharing starts.
            12 -> ShareDialogFragment.shareByLine(target as ShareDialogFragment, view!!)
            13 -> TicketListParentFragment.onSwitchButtonTap(target as TicketListParentFragment, view)
            14 -> SmartTicketFragment.receiveButtonTapped(target as SmartTicketFragment, view)
            15 -> {
                // Closing always reports true, as the screen's own close button does.
                val fragment = target as QRCheckFragment
                fragment.setFragmentResult(QRCheckFragment.TAG, bundleOf(QRCheckFragment.FRAGMENT_RESULT_QR to true))
                fragment.dismiss()
            }
            16 -> {
                val page = target as HomeFragment
                // Moves the top pager one past newsIndex with smooth scrolling; with newsIndex 2
                // it goes to item 3.
                page.binding.topPager.setCurrentItem(page.newsIndex + 1, true)
            }
            17 -> {
                val fragment = target as WebViewFragment
                Timber.d("closeKnob click!")
                // The host activity is finished only while the fragment is attached; otherwise the
                // click is just logged.
                if (fragment.activity != null) {
                    fragment.activity!!.finish()
                }
            }
            18 -> AugmentedFacesActivity.onEffectClick(target as AugmentedFacesActivity, view)
            // Any action outside 0 to 19, including negative values, falls through to the
            // markerless camera switch after this case.
            19 -> ARControlFragment.onCloseButtonClick(target as ARControlFragment, view)
            else -> ARMarkerlessFragment.onSwitchCameraClick(target as ARMarkerlessFragment, view)
        }
    }
}
