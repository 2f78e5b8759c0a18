package app.ui.clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.FrameLayout

import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.d_2
import com.google.android.material.datepicker.MaterialDatePicker

import textfield.PasswordToggleIconHandler

import tracks.TrackOverrides

import mediautil.MimeTypeUtil

import collect.FrozenSet

import logging.Logger

import app.deeplink.TabPagerFragment
import app.web.ArWebFragment

import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryFragment
import jp.quatedor.emtgecmodule.view.screen.product.filter.SearchCategoryViewAdapter
import jp.quatedor.emtgecmodule.view.screen.product.productlist.ProductListFragment
import jp.quatedor.emtgecmodule.view.screen.shop.top.ShopFragment
import jp.quatedor.emtgecmodule.view.screen.zoomimage.ZoomImageFragment
import jp.soltara.tixpluslib.FragmentUtil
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

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val fragment = target as SearchCategoryFragment
                val adapter = fragment.binding.searchCategoryRecycler.adapter as SearchCategoryViewAdapter
                fragment.presenter.onSelectResetButton(adapter.items)
            }
            1 -> (target as ProductListFragment).presenter.onSelectCart()
            2 -> {
                val fragment = target as ShopFragment
                ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.ShopFavoriteTap.evt)
                fragment.presenter.onSelectToolbarFavorite()
            }
            3 -> (target as ZoomImageFragment).backPressed()
            4 -> {
                val handler = target as PasswordToggleIconHandler
                val editText = handler.editText
                if (editText != null) {
                    val selectionEnd = editText.selectionEnd
                    val currentEditText = handler.editText
                    if (currentEditText != null
                            && currentEditText.transformationMethod is PasswordTransformationMethod) {
                        handler.editText.transformationMethod = null
                    } else {
                        handler.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        handler.editText.setSelection(selectionEnd)
                    }
                    handler.refreshIconState()
                }
            }
            5 -> {
                val picker = target as MaterialDatePicker<*>
                picker.A_3.isEnabled = picker.v().m()
                picker.y.toggle()
                picker.n = if (picker.n == 1) 0 else 1
                picker.z(picker.y)
                picker.y()
            }
            6 -> {
                val controlView = (target as d_2.a_2).`this$0$`
                val player = controlView.P
                if (player != null) {
                    val parameters = player.currentTrackParameters()
                    val overrides = HashMap(parameters.overrides.overridesByGroup)
                    val iterator = overrides.values.iterator()
                    while (iterator.hasNext()) {
                        // track type 1: audio
                        if (MimeTypeUtil.trackTypeOf(iterator.next().trackGroup.formats[0].sampleMimeType) == 1) {
                            iterator.remove()
                        }
                    }
                    val trackOverrides = TrackOverrides(overrides)
                    val disabledTypes = HashSet(parameters.disabledTrackTypes)
                    disabledTypes.remove(1)
                    controlView.P.applyTrackParameters(
                            parameters.buildUpon().setOverrides(trackOverrides).setDisabledTrackTypes(disabledTypes).build())
                    controlView.l0.b[1] = controlView.resources.getString(R.string.exo_track_selection_auto)
                    controlView.n0.dismiss()
                }
            }
            7 -> {
                val controlView = (target as d_2.i_2).`this$0$`
                val player = controlView.P
                if (player != null) {
                    val parameters = player.currentTrackParameters()
                    val builder = parameters.buildUpon()
                    val disabledTypes = FrozenSet.Builder<Int>()
                    disabledTypes.addAll(parameters.disabledTrackTypes)
                    // track type 3: text
                    disabledTypes.add(3)
                    controlView.P.applyTrackParameters(builder.setDisabledTrackTypes(disabledTypes.build()).build())
                    controlView.n0.dismiss()
                }
            }
            8 -> {
                var page: HomeFragment? = null
                val fragment = target as TabPagerFragment
                val listFragment = fragment.currentListFragment()
                if (listFragment != null) {
                    listFragment.binding.recyclerView.smoothScrollToPosition(0)
                } else {
                    val tabs = fragment.tabs
                    if (tabs != null && !tabs.isEmpty()) {
                        val size = tabs.size
                        val selectedIndex = fragment.selectedIndex
                        if (size > selectedIndex) {
                            val content = tabs[selectedIndex].childFragment
                            if (content is HomeFragment) {
                                page = content
                            }
                        }
                    }
                    if (page != null) {
                        // scroll the current page back to its top
                        val scrollView = page.binding.scrollView
                        scrollView.smoothScrollTo(0, scrollView.top)
                    }
                }
            }
            9 -> (target as ArWebFragment).performClickAction()
            10 -> FragmentUtil.hideCertificateLayout(view, target as FrameLayout)
            11 -> QRShareActivity.onClick(target as QRShareActivity, view)
            12 -> ShareDialogFragment.shareByLine(target as ShareDialogFragment, view)
            13 -> TicketListParentFragment.onSwitchButtonTap(target as TicketListParentFragment, view)
            14 -> SmartTicketFragment.receiveButtonTapped(target as SmartTicketFragment, view)
            15 -> QRCheckFragment.onClose(target as QRCheckFragment, view)
            16 -> {
                val page = target as HomeFragment
                page.binding.viewPager.setCurrentItem(page.currentPage + 1, true)
            }
            17 -> {
                val fragment = target as WebViewFragment
                Logger.tree.d("closeKnob click!")
                if (fragment.activity != null) {
                    fragment.activity!!.finish()
                }
            }
            18 -> AugmentedFacesActivity.onEffectClick(target as AugmentedFacesActivity, view)
            19 -> ARControlFragment.onCloseButtonClick(target as ARControlFragment, view)
            else -> ARMarkerlessFragment.onSwitchCameraClick(target as ARMarkerlessFragment, view)
        }
    }
}
