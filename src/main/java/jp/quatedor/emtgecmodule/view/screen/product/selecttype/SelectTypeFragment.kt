/*
 * Shows the selectable types of one product: a header with thumbnail, category, name, price and
 * struck-through base price, and a list whose cart-in taps go to SelectTypePresenter and to
 * Firebase analytics. createArguments packs a serialized ProductDetailViewModel and a section
 * number, and onCreateView reads both back. The presenter is attached in onCreate and detached in
 * onDestroy. In between, it answers through the ISelectTypeView methods here to open login, show
 * an error dialog or open the cart page, while the list adapter reports taps through
 * ISelectTypeViewListener.
 */
package jp.quatedor.emtgecmodule.view.screen.product.selecttype

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentSelectTypeBinding
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.presenter.SelectTypePresenter
import jp.quatedor.emtgecmodule.presenter.iface.ISelectTypeView
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.utility.WrapGlide
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.screen.product.detail.ProductDetailFragment

/**
 * This fragment displays the product detail select type view.
 */
class SelectTypeFragment : BaseFragment(), ISelectTypeView,
    ISelectTypeViewListener {

    /**
     * The argument keys that uses within this class.
     */
    enum class ArgumentKeys {
        KEY_PRODUCT_DETAIL_MODEL, KEY_SECTION;

        /**
         * Each key is the constant's own name, so KEY_SECTION is stored under "KEY_SECTION".
         */
        val key: String = name
    }

    /**
     * Chooses the analytics event in onSelectCartInButton: 0, 1 and 2 each map to one event, and
     * any other value logs nothing.
     */
    private var section: Int = 0

    /**
     * The binding of the layout.
     */
    lateinit var binding: EcModuleFragmentSelectTypeBinding

    /**
     * Built on first use, which is the attachView call in onCreate, so the fragment already has a
     * context when the presenter is built.
     */
    private val presenter by lazy { SelectTypePresenter(context) }

    companion object {
        /**
         * Create a instance of this class by using given arguments.
         * @param arguments the arguments to create instance.
         * @return the instance that created by given arguments.
         */
        fun createInstance(arguments: Bundle?): SelectTypeFragment {
            // Meant to receive the bundle from createArguments, since onCreateView reads exactly
            // those two keys.
            val instance = SelectTypeFragment()
            instance.arguments = arguments
            return instance
        }

        /**
         * Create a bundle of the arguments to create instance.
         * @param model the product detail view model.
         * @param section the section the screen was opened from.
         * @return return the bundle that used to create instance.
         */
        fun createArguments(model: ProductDetailViewModel, section: Int): Bundle {
            val bundle=Bundle()
            bundle.putSerializable(ArgumentKeys.KEY_PRODUCT_DETAIL_MODEL.key
                , model)
            bundle.putInt(ArgumentKeys.KEY_SECTION.key
                , section)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.start()

        // Pairs with detachView in onDestroy, so the presenter holds this view for the fragment's
        // whole lifetime, across view re-creation.
        presenter.attachView(this)

        Logger.end()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Logger.start()

        binding = EcModuleFragmentSelectTypeBinding.inflate(inflater, container, false)

        // The safe cast gives null when the entry is missing or of another type. The header texts
        // then stay null, the base price block is skipped and the list stays empty.
        val productDetailViewModel = arguments?.getSerializable(
            ArgumentKeys.KEY_PRODUCT_DETAIL_MODEL.key
        ) as? ProductDetailViewModel

        val detailData= productDetailViewModel?.detailData
        val selectTypeItemList=productDetailViewModel?.selectTypeItemList

        // If the bundle lacks the section key, getInt returns 0, so analytics falls back to the
        // first event.
        val sectionNum=arguments?.getInt(ArgumentKeys.KEY_SECTION.key)!!
        section=sectionNum

        // Without detail data, the presenter gets an empty cart-in base URL.
        val cartInUrl = detailData?.cartInUrl ?: ""
        presenter.setCartInBaseURL(cartInUrl)

        //< Setup the tool bar.
        Logger.start()
        binding.toolBar.apply {
            closeButtonVisibility = View.VISIBLE
            leftButtonClickListener = View.OnClickListener { backPressed() }

            titleText = getString(R.string.select_type_toolbar_text)
            titleTextVisibility = View.VISIBLE
        }
        //>

        //< Setup header
        Logger.start()
        binding.selectTypeHeader.apply {
            WrapGlide.with(root.context)
                .load(detailData?.images?.let {
                    // Only the first image is shown; an empty or null image list falls through to
                    // an empty string, and the error drawable covers the failed load.
                    if (it.isNotEmpty()) {
                        return@let it[0]
                    } else {
                        return@let ""
                    }
                } ?: "", "IMAGE_SERVER_USER", "IMAGE_SERVER_PASSWORD")
                .setListener(ThumbnailLoadListener(binding.selectTypeHeader))
                .signature(WrapGlide.CacheTime.DAY_7)
                .error(LayoutConfiguration.dummyImageSquareDrawable)
                .fitCenter().into(selectTypeThumbnail)

            selectTypeCategory.apply {
                text = detailData?.categoryName
                typeface = LayoutConfiguration.typeDetailCategoryTextFont
                setTextColor(LayoutConfiguration.typeTextColor)
            }

            selectTypeTitle.apply {
                text = detailData?.name
                typeface = LayoutConfiguration.typeDetailNameTextFont
                setTextColor(LayoutConfiguration.typeTextColor)
            }

            selectTypePrice.apply {
                text = detailData?.price
                typeface = LayoutConfiguration.typeDetailPriceTextFont
                setTextColor(LayoutConfiguration.typeTextColor)
            }

            // The base price is shown struck through only when it is non-empty. For example,
            // "1,000" is formatted into the string resource and visible, while "" hides the view.
            detailData?.let {
                selectTypeBasePrice.apply {
                    text = context.getString(R.string.select_type_base_price_text, it.basePrice)
                    typeface = LayoutConfiguration.typeDetailBasePriceTextFont
                    setTextColor(LayoutConfiguration.typeBasePriceTextColor)
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    paint.isAntiAlias = true
                    visibility = if (it.basePrice.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        //>

        //< Setup the list view.
        Logger.start()
        binding.selectTypeRecyclerView.apply {
            val adapter = SelectTypeViewAdapter(context, this@SelectTypeFragment)
            // A missing item list becomes an empty one, so the adapter always gets a list.
            adapter.setItems(selectTypeItemList ?: listOf())

            setAdapter(adapter)
        }
        Logger.end()
        //>

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        Logger.start()

        presenter.detachView()

        Logger.end()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Logger.start()

        // Remove the thumbnail bitmap directly.
        binding.selectTypeHeader.selectTypeThumbnail.setImageDrawable(null)

        // Runs after the thumbnail is cleared so the view is still reachable. The lateinit binding
        // gets a new value on the next onCreateView.
        binding.unbind()

        Logger.end()
    }

    /**
     * Only a successful login is passed on; false is logged and ignored.
     */
    override fun onLoginResult(isLoggedIn: Boolean) {
        Logger.start("isLogin="+isLoggedIn)

        if(isLoggedIn) presenter.onCompleteSDKLogin()
    }

    /**
     * The presenter handles the tap first, and analytics is sent afterwards either way.
     */
    override fun onSelectCartInButton(item: ProductDetailViewModel.SelectTypeItem) {
        Logger.start()

        presenter.onSelectCartInButton(item)

        //<< Send FireBase Analytics
        val args = HashMap<String, Any>()
        // Only ProductData items fill the parameters; other item kinds log the event with an empty
        // map. The id and name come from ProductDetailFragment's companion fields, not from this
        // item.
        if(item is ProductDetailViewModel.SelectTypeItem.ProductData) {
            args[ECModuleAnalyticsManager.fbEventParam.productCode.raw] = item.productCode
            args[ECModuleAnalyticsManager.fbEventParam.productId.raw] = ProductDetailFragment.productId
            args[ECModuleAnalyticsManager.fbEventParam.productName.raw] = ProductDetailFragment.productName
        }

        // 0 logs the shop event, 1 the shop list event and 2 the favorite list event, matching
        // where the screen was opened from.
        when(section){
            0-> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopSelectTypeAddCartTap.evt, args)
            1-> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.shopListSelectTypeAddCartTap.evt, args)
            2-> ECModuleAnalyticsManager.logEvent(ECModuleAnalyticsManager.fbEventList.favoriteListSelectTypeAddCartTap.evt, args)
        }
        //>>
    }

    override fun showSDKLoginPage() {
        Logger.start()

        // Login is handed to the base class, and the outcome comes back through onLoginResult.
        toUnLoggedInProcess()
    }

    /**
     * Only logs; no message is shown to the user.
     */
    override fun showResponseError() {
        Logger.start()
    }

    override fun showErrorDialog(title: String, message: String) {
        Logger.start()

        // The single close button just dismisses the dialog and leaves the screen as it is.
        showMessageDialog(title, message, R.string.dialog_error_btn_close) { dialog, _ ->
            dialog.dismiss()
        }
    }

    /**
     * The fragment goes back only when launchOutBrowser returns true; otherwise it stays open.
     */
    override fun showCartPage(url: String) {
        Logger.start()

        // Open the cart page in an external browser.
        if(launchOutBrowser(url)) backPressed()
    }
}
