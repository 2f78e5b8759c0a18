/*
 * Runs the product detail screen for the presenter, which it creates lazily and attaches in
 * onCreate and detaches in onDestroy. onCreateView builds the views, then asks the presenter to
 * load the product. The presenter answers through the IProductDetailView methods, with
 * showUpdateData filling the image pager, the counter, the content holder and the bottom button.
 * User taps, refresh and login results go back to the presenter with the product id from the
 * arguments, and the companion fields keep the last shown product for other screens.
 */
package jp.quatedor.emtgecmodule.view.screen.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.databinding.EcModuleFragmentProductDetailBinding
import jp.quatedor.emtgecmodule.model.view.ProductDetailViewModel
import jp.quatedor.emtgecmodule.presenter.ProductDetailPresenter
import jp.quatedor.emtgecmodule.presenter.iface.IProductDetailView
import jp.quatedor.emtgecmodule.utility.Logger
import jp.quatedor.emtgecmodule.view.component.container.BaseFragment
import jp.quatedor.emtgecmodule.view.component.viewholder.ProductDetailContentViewHolder
import ui.listeners.CancelDialogListener
import ui.listeners.ProductDetailClickListener

/**
 * Product detail: the images, the texts, the favourite toggle, the cart and the button to
 * choose a variant. section tells which screen opened it (0 shop top, 1 product list,
 * 2 favourites) for the analytics events.
 */
class ProductDetailFragment : BaseFragment(), IProductDetailView, ProductDetailContentViewHolder.ClickListener {

    /**
     * Each entry's name is also its Bundle key, so renaming an entry changes the key that
     * createArguments writes and the getters read.
     */
    enum class ArgumentKeys {
        KEY_PRODUCT_ID, KEY_SECTION;

        val key: String = name
    }

    lateinit var binding: EcModuleFragmentProductDetailBinding
    /**
     * Evaluated on first use in onCreate, so the presenter gets the context of the attached
     * fragment.
     */
    val presenter by lazy { ProductDetailPresenter(context) }
    /**
     * Set to null in onDestroyView, so calls that come while no view exists skip the holder
     * through the safe call.
     */
    private var contentViewHolder: ProductDetailContentViewHolder? = null

    /**
     * Null arguments or a missing key give an empty id, never null.
     */
    val productId: String
        get() = arguments?.getString(ArgumentKeys.KEY_PRODUCT_ID.key) ?: ""

    /**
     * Null arguments or a missing key give 0, the shop top section.
     */
    val section: Int
        get() = arguments?.getInt(ArgumentKeys.KEY_SECTION.key) ?: 0

    /**
     * These are shared by every instance, and each showUpdateData call overwrites them, so they
     * hold whichever product loaded last.
     */
    companion object {
        // The product last shown, for the analytics events of the select-type screen
        var productId: String = ""
        var productName: String = ""
        var currentProductName: String = ""

        fun createInstance(arguments: Bundle?): ProductDetailFragment {
            val instance = ProductDetailFragment()
            instance.arguments = arguments
            return instance
        }

        fun createArguments(productId: String, section: Int): Bundle {
            return Bundle().apply {
                putString(ArgumentKeys.KEY_PRODUCT_ID.key, productId)
                putInt(ArgumentKeys.KEY_SECTION.key, section)
            }
        }
    }

    /**
     * Attaching here, before onCreateView, lets the presenter call back into the view as soon as
     * onCreateScreen runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.start()
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Logger.start()
        binding = EcModuleFragmentProductDetailBinding.inflate(inflater, container, false)
        binding.toolBar.apply {
            backButtonVisibility = View.VISIBLE
            leftButtonClickListener = ProductDetailClickListener(this@ProductDetailFragment, 0)
            cartInButtonVisibility = View.VISIBLE
            cartInButtonClickListener = View.OnClickListener { presenter.onSelectCart() }
        }
        val holder = ProductDetailContentViewHolder.createInstance(inflater, binding.productDetailContent)
        contentViewHolder = holder
        binding.productDetailContent.addView(holder.itemView)
        binding.productDetailBottomButton.setOnClickListener(ProductDetailClickListener(this, 1))
        // The button stays hidden until showUpdateData sees isPurchaseEnable, and clearScreen
        // hides it again.
        binding.productDetailBottomButton.visibility = View.GONE
        binding.productDetailSwipeRefresh.setOnRefreshListener { presenter.onRefreshScreen(productId) }
        binding.productDetailCommErrorLayout.visibility = View.GONE
        binding.productDetailNoDataText.visibility = View.GONE
        // Comes last because the presenter's callbacks use binding and contentViewHolder, which
        // must be set up first.
        presenter.onCreateScreen(productId)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentViewHolder?.onViewRecycled()
        contentViewHolder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onLoginResult(isLoggedIn: Boolean) {
        // A failed login (false) leaves the screen as it is.
        if (isLoggedIn) presenter.onCompleteSDKLogin(productId)
    }

    // ProductDetailContentViewHolder.ClickListener

    override fun onLinkUrlClick(url: String) {
        presenter.onSelectLink(url)
    }

    override fun onFavoriteSelect(isSelected: Boolean) {
        presenter.onSelectFavorite(productId, isSelected)
    }

    // IProductDetailView

    override fun clearScreen() {
        binding.productDetailImagePager.adapter = null
        binding.productDetailBottomButton.visibility = View.GONE
        binding.productDetailCommErrorLayout.visibility = View.GONE
    }

    override fun hideSwipeRefreshProgress() {
        binding.productDetailSwipeRefresh.isRefreshing = false
    }

    /**
     * The total passed on is always the list size.
     */
    override fun moveToFullScreenImage(imageUrlList: List<String>, position: Int) {
        ecModuleHelper?.showZoomImageFragment(imageUrlList, position, imageUrlList.size)
    }

    override fun moveToSelectType(model: ProductDetailViewModel) {
        ecModuleHelper?.showSelectTypeFragment(model, section)
    }

    override fun showCartPage(url: String) {
        launchOutBrowser(url)
    }

    override fun showErrorDialog(title: String, message: String, isBack: Boolean) {
        // CancelDialogListener gets isBack, which decides what happens to this screen when the
        // dialog closes.
        showMessageDialog(title, message, R.string.dialog_error_btn_close, CancelDialogListener(isBack, this))
    }

    override fun showModalWebView(url: String) {
        ecModuleHelper?.handleUrl(url, "")
    }

    override fun showSDKLoginPage() {
        toUnLoggedInProcess()
    }

    override fun showUpdateData(model: ProductDetailViewModel) {
        val data = model.detailData
        // The Companion qualifier is needed because the instance property productId hides the
        // companion one of the same name.
        Companion.productId = data.productId
        productName = data.name
        currentProductName = data.name
        binding.productDetailCommErrorLayout.visibility = View.GONE
        val images = data.images
        binding.productDetailImagePager.adapter =
            ProductImagePagerAdapter(images, ImageView.ScaleType.FIT_CENTER) { presenter.onSelectImage(it) }
        // The counter starts at the first page, so three images show "1/3", and it is blank when
        // there are none.
        binding.productDetailImageCount.text = if (images.isEmpty()) "" else "1/${images.size}"
        // Old listeners are removed first, so a refresh doesn't stack listeners that still count
        // an earlier image list.
        binding.productDetailImagePager.clearOnPageChangeListeners()
        binding.productDetailImagePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The position is zero-based, so the third page of three shows "3/3".
                binding.productDetailImageCount.text = "${position + 1}/${images.size}"
            }
        })
        // newLabel is always passed empty, and each flag keeps only its status.
        contentViewHolder?.onBindViewHolder(
            ProductDetailContentViewHolder.Item(
                productId = data.productId,
                categoryName = data.categoryName,
                name = data.name,
                price = data.taxInPrice,
                basePrice = data.basePriceOnScreen,
                comments = data.detailTexts,
                isFavorite = data.isFavorite,
                newLabel = "",
                productNoticeDetail = data.productNoticeDetail,
                fcProductsType = data.fcProductsType,
                productFlagDataList = data.productFlag.map { ProductDetailContentViewHolder.Item.ProductFlagData(it.status) },
                isPurchaseEnable = data.isPurchaseEnable
            ),
            this
        )
        // Purchase is shown only when the data allows it, which matches the flag given to the
        // holder.
        binding.productDetailBottomButton.visibility = if (data.isPurchaseEnable) View.VISIBLE else View.GONE
    }

    override fun startCommErrorTask(title: String?, description: String?) {
        // Null texts are shown as empty strings.
        binding.productDetailCommErrorTitle.text = title ?: ""
        binding.productDetailCommErrorMessage.text = description ?: ""
        binding.productDetailCommErrorLayout.visibility = View.VISIBLE
    }

    override fun updateCartInfo(quantity: Int) {
        // The toolbar binding shows this quantity on its cart badge.
        binding.toolBar.cartBadgeQuantity = quantity
    }

    override fun updateFavoriteButton(isSelected: Boolean) {
        // Does nothing once the view is destroyed, because the holder is null then.
        contentViewHolder?.updateFavoriteButton(isSelected)
    }
}
