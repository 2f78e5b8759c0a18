/*
 * Adapter for a horizontal banner pager. Each page is inflated, its thumbnail is sized and placed
 * from the public layout fields, and the image is loaded with the Basic auth credentials. Because
 * instantiateItem reads those fields and the credentials on every call, they must be set before
 * pages are created to affect them. When isCorrectItemSize is on, page positions are folded back
 * onto items with a modulo, so scrolling can continue past the list. setItems appends data and
 * notifies the pager, while clearItems only empties the list.
 */
package jp.quatedor.emtgecmodule.view.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleBannerItemBinding
import jp.quatedor.emtgecmodule.utility.WrapGlide

class BannerPagerAdapter(
    private val itemClickListener: IOnItemClickListener?,
    private val loadResultListener: WrapGlide.LoadResultListener?,
) : PagerAdapter() {

    /**
     * Banner data in display order; indexes reported to the click listener refer to this list.
     */
    private val items = ArrayList<BannerViewHolder.Item.BannerData>()
    private var userName = ""
    private var pass = ""
    /**
     * Holds only the most recently inflated page, because each instantiateItem overwrites it.
     */
    private lateinit var binding: EcModuleBannerItemBinding

    // 水平スクロールの幅
    var screenWidth: Int = 0
    // 水平スクロールの幅補正フラグ
    var isCorrectItemSize: Boolean = false

    // サムネイルサイズ
    var imageViewTopMargin: Int = 0
    var imageViewBottomMargin: Int = 0
    var imageViewVHorizontalMargin: Int = 0

    var imageViewWidth: Int = 0
    var imageViewHeight: Int = 0

    var imageViewScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
    var imageViewBackgroundColor: Int? = null
    var dummyThumbnailImage: Int = 0
        set(value) {
            // A new dummy image reaches only the last inflated page, and a value of 0 is skipped.
            if (value != 0 && ::binding.isInitialized) {
                binding.imageThumbnail.setImageResource(value)
            }
            field = value
        }

    /**
     * With isCorrectItemSize and at least one item the pager reports Int.MAX_VALUE pages so it can
     * keep scrolling, and getBannerItemPosition wraps each page back onto items.
     */
    override fun getCount() = if (isCorrectItemSize && items.isNotEmpty()) Int.MAX_VALUE else items.size

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    /**
     * 実際のItemの位置を返す
     * @param position ViewPagerPositionの値を指定
     * @return 実際のItemSetの位置
     */
    fun getBannerItemPosition(position: Int): Int {
        // 幅補正フラグがあるときは position を items のサイズで割った余りがItemSetの位置
        return if (isCorrectItemSize) position % items.size else position
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Viewを生成.
        binding = EcModuleBannerItemBinding.inflate(LayoutInflater.from(container.context), container, false)

        // 実際の位置に合わせたデータの取得
        val index = getBannerItemPosition(position)
        // For example, with 3 items and isCorrectItemSize on, pager position 7 maps to index 1.
        val data = items[index]
        (binding.imageThumbnail.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.width = imageViewWidth
            it.height = imageViewHeight
            it.setMargins(imageViewVHorizontalMargin,
                imageViewTopMargin,
                imageViewVHorizontalMargin,
                imageViewBottomMargin
            )

            binding.imageThumbnail.layoutParams = it
            binding.imageThumbnail.scaleType = imageViewScaleType
        }
        if (screenWidth > 0) {
            // With screenWidth 1080, imageViewWidth 800 and margin 40, pageMargin is 60 and the
            // shift is (1080 - 840) / 2 - 60 = 60 px.
            binding.root.translationX = if (isCorrectItemSize) {
                // 左右のマージンを x1.5 で考慮し、アイテムが画面の中央に来るようにずらす
                val pageMargin: Float = imageViewVHorizontalMargin * 1.5f
                (screenWidth - (imageViewWidth + imageViewVHorizontalMargin))/2.0f - pageMargin
            } else {
                0f
            }
        }

        imageViewBackgroundColor?.let { color ->
            binding.imageThumbnail.setBackgroundColor(color)
        }

        // A square error image is used only when the width equals the height, such as 300 by 300;
        // any other size gets the rectangle image.
        val imageDrawable = if (imageViewWidth == imageViewHeight) {
            LayoutConfiguration.dummyImageSquareDrawable
        } else {
            LayoutConfiguration.dummyImageRectangleDrawable
        }
        // The credentials passed to load are the ones last given to setBasicAuth.
        WrapGlide.with(binding.root.context)
            .load(data.thumbnail, userName, pass)
            .setListener(loadResultListener)
            .signature(WrapGlide.CacheTime.DAY_7)
            .error(imageDrawable)
            .into(binding.imageThumbnail)
        // クリックイベントの設定
        if (itemClickListener != null && data.detailUrl.isNotEmpty()) {
            // Reports the index within items rather than the pager position; the click is set only
            // when detailUrl is non-empty.
            binding.root.setOnClickListener { itemClickListener.onItemClick(index) }
        }
        // 生成されたViewを追加
        container.addView(binding.root)
        // This same root is the key object that isViewFromObject compares by identity.
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // キャスト.
        val layout = any as? FrameLayout
        // The drawable is cleared before the page is removed from the container.
        val imageView = layout?.findViewById<ImageView>(R.id.image_thumbnail)

        // リサイクル.
        imageView?.apply {
            // ImageViewのDrawableを破棄.
            setImageDrawable(null)
        }

        // 親ViewGroupから削除.
        container.removeView(layout)
    }

    /**
     * Basic認証の情報を外部からセット。
     * @param userName
     * @param pass
     */
    fun setBasicAuth(userName: String, pass: String) {
        this.userName = userName
        this.pass = pass
    }

    /**
     * バナーのデータを外部からセット。
     * @param bannerDataList
     */
    fun setItems(bannerDataList: List<BannerViewHolder.Item.BannerData>) {
        // Appends rather than replaces, so call clearItems first to swap in a new list.
        items.addAll(bannerDataList)
        notifyDataSetChanged()
    }

    /**
     * アイテムクリックイベント
     */
    interface IOnItemClickListener {
        /**
         * アイテムがクリックされた際呼ばれる
         * @param position クリックされたItemSetの位置
         */
        fun onItemClick(position: Int)
    }

    fun clearItems() {
        // This does not notify the pager; the next setItems call triggers notifyDataSetChanged.
        items.clear()
    }
}
