/*
 * Builds a navigation bar from an inflated data-binding layout and exposes each slot (the title,
 * the left button, the right or cart button, the center-right or filter button, the reset text and
 * the badges) as a property whose setter writes straight to the bound views. Every constructor
 * calls initViews, which attaches the layout, applies LayoutConfiguration colors and font, and
 * routes each inner view's clicks to a nullable listener property. Initial property values go into
 * the backing fields without running the setters, so the views show the layout defaults until a
 * property is assigned. Some pairs of buttons share one area and hide each other when one is made
 * visible.
 */
package jp.quatedor.emtgecmodule.view.component.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import jp.quatedor.emtgecmodule.R
import jp.quatedor.emtgecmodule.configuration.LayoutConfiguration
import jp.quatedor.emtgecmodule.databinding.EcModuleViewCustomToolBarBinding

class CustomToolBar : ConstraintLayout {

    companion object {
        /**
         * Used only to compare a new visibility value against View.VISIBLE in the setters below.
         */
        private const val VISIBLE: Int = View.VISIBLE
    }

    /**
     * Set once in initViews, which every constructor calls; all setters below read it, so they
     * work only after construction.
     */
    private lateinit var binding: EcModuleViewCustomToolBarBinding

    // Add component fields.
    var titleTextVisibility: Int = View.GONE
        // Text Visibility.(VISIBLE to title text visible, GONE to invisible).
        set(value) {
            field = value
            binding.titleText.visibility = field
        }

    var titleIconVisibility: Int = View.GONE
        // Icon Visibility.(VISIBLE to icon visible, GONE to invisible).
        set(value) {
            field = value
            binding.titleIcon.visibility = field
        }

    var backButtonVisibility: Int = View.GONE
        // Back Icon Visibility.(VISIBLE to button visible, GONE to invisible).
        set(value) {
            field = value
            // This setter and closeButtonVisibility both drive leftButton, so whichever runs last
            // sets the image and the visibility; for example, back set to VISIBLE and then close
            // set to GONE hides the button, with the close icon loaded, while backButtonVisibility
            // still reads VISIBLE.
            binding.leftButton.setImageResource(R.drawable.back)
            binding.leftButton.visibility = field
        }

    var closeButtonVisibility: Int = View.GONE
        // Close Icon Visibility.(VISIBLE to button visible, GONE to invisible).
        set(value) {
            field = value
            binding.leftButton.setImageResource(R.drawable.android_icon_close)
            binding.leftButton.visibility = field
        }

    var rightButtonVisibility: Int = View.GONE
        // Right Icon Visibility.(VISIBLE to button visible, GONE to invisible).
        set(value) {
            field = value
            // The right button and the cart button share rightImageButtonArea. Showing this one
            // hides the cart button without updating cartInButtonVisibility. Setting GONE hides
            // the whole area whatever the cart button's state.
            if (field == VISIBLE) {
                binding.cartInButton.visibility = View.GONE
            }
            binding.rightImageButtonArea.visibility = field
            binding.rightImageButton.visibility = field
        }

    var rightButtonImageSelect: Boolean = false
        // Right button image selected(true to selected, false to unselected).
        set(value) {
            field = value
            binding.rightImageButton.isSelected = field
        }

    var cartInButtonVisibility : Int = View.GONE
        // Cart In Icon Visibility.(VISIBLE to button visible, GONE to invisible).
        set(value) {
            field = value
            // This mirrors rightButtonVisibility: showing the cart button hides rightImageButton,
            // and GONE hides the shared area.
            if (field == VISIBLE) {
                binding.rightImageButton.visibility = View.GONE
            }
            binding.rightImageButtonArea.visibility = field
            binding.cartInButton.visibility = field
        }

    // Cart In Button click listener.
    var cartInButtonClickListener : OnClickListener? = null

    // Right button click listener.
    var rightButtonClickListener : OnClickListener? = null

    // Left button click listener.
    var leftButtonClickListener : OnClickListener? = null

    var titleText : String = ""
        // Title text string.
        set(value) {
            field = value
            binding.titleText.text = field
        }

    /**
     * The default matches the color that initViews applies, because the setter does not run for
     * the initial value.
     */
    var titleTextColor : Int = LayoutConfiguration.navigationBarTitleColor
        // Title Text color.
        set(value) {
            field = value
            binding.titleText.setTextColor(field)
        }

    var rightButtonImageResource: Int = 0
        // Right drawable resource.
        set(value) {
            // A value of 0 keeps the current image. The backing field is never written, so reading
            // this property always returns 0.
            if (value != 0) {
                binding.rightImageButton.setImageResource(value)
            }
        }

    var titleImageResource: Int = 0
        // Title Image drawable resource.
        set(value) {
            // As with rightButtonImageResource, 0 is ignored and the getter always returns 0.
            if (value != 0) {
                binding.titleIcon.setImageResource(value)
            }
        }

    var cartBadgeQuantity: Int = 0
        // Cart In badge quantity.
        set(value) {
            field = value
            // 0 hides both the badge and the label. 1 to 99 shows the number. 100 or more shows
            // the top_toolbar_cart_quantity_max string, so 150 shows that string. Negative values
            // fall into the number branch, so -3 shows "-3" with the badge visible.
            if (field == 0) {
                binding.cartInQuantityLabel.text = field.toString()
                binding.cartInBadge.visibility = View.GONE
                binding.cartInQuantityLabel.visibility = View.GONE
            } else {
                if (field < 100) {
                    binding.cartInQuantityLabel.text = field.toString()
                } else {
                    val qtyStringMax: CharSequence = context.getText(R.string.top_toolbar_cart_quantity_max)
                    binding.cartInQuantityLabel.text = qtyStringMax
                }
                binding.cartInBadge.visibility = VISIBLE
                binding.cartInQuantityLabel.visibility = VISIBLE
            }
        }

    // Filter中かどうかを示す。
    var filterBadgeVisibility = View.GONE
        set(value) {
            field = value
            binding.filterBadge.visibility = value
        }

    var centerRightButtonVisibility: Int = View.GONE
        // Center Right Icon Visibility.(VISIBLE to button visible, GONE to invisible).
        set(value) {
            field = value
            // The center-right button and the filter button share centerRightImageButtonArea; the
            // rule is the same as for the right and cart pair.
            if (field == VISIBLE) {
                binding.filterButton.visibility = View.GONE
            }
            binding.centerRightImageButtonArea.visibility = field
            binding.centerRightImageButton.visibility = field
        }

    var centerRightButtonImageResource: Int = 0
        // Center Right drawable resource.
        set(value) {
            if (value != 0) {
                binding.centerRightImageButton.setImageResource(value)
            }
        }

    // Center Right button click listener.
    var centerRightButtonClickListener : OnClickListener? = null

    var filterButtonVisibility: Int = View.GONE
        // Filter Icon Visibility.(VISIBLE to button visible, GONE to invisible).
        set(value) {
            field = value
            // Showing the filter button hides centerRightImageButton without updating
            // centerRightButtonVisibility. GONE hides the shared area.
            if (field == VISIBLE) {
                binding.centerRightImageButton.visibility = View.GONE
            }
            binding.centerRightImageButtonArea.visibility = field
            binding.filterButton.visibility = field
        }

    // Filter button click listener.
    var filterButtonClickListener : OnClickListener? = null

    var resetTextButtonVisibility: Int = View.GONE
        set(value) {
            field = value
            binding.resetText.visibility = field
        }

    // Filter設定中
    var resetTextButtonHighlight = false
        set(value) {
            field = value
            binding.resetText.isSelected = value
            // クリックできるという意味の色を設定する
            val color = if(field) {
                LayoutConfiguration.navigationBarEnabledTextColor
            } else {
                LayoutConfiguration.navigationBarDisabledTextColor
            }
            binding.resetText.setTextColor(color)
        }

    var resetTextButtonClickListener : OnClickListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Inflates with attachToRoot true so the layout's views become children of this
     * ConstraintLayout, then styles them and wires the clicks. It must run before any property
     * setter touches binding.
     */
    private fun initViews(context: Context) {
        // Bind ui component.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ec_module_view_custom_tool_bar,
            this,
            true
        )

        // Set color and font.
        setBackgroundColor(LayoutConfiguration.navigationBarBackgroundColor)
        // Icon colors are applied as color filters, so any drawable set later through the
        // image-resource properties or the left-button setters is tinted the same way.
        binding.titleText.setTextColor(LayoutConfiguration.navigationBarTitleColor)
        binding.leftButton.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.rightImageButton.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.centerRightImageButton.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.filterImage.setColorFilter(LayoutConfiguration.navigationBarIconColor)
        binding.cartImage.setColorFilter(LayoutConfiguration.navigationBarIconColor)

        binding.cartInBadge.setColorFilter(LayoutConfiguration.navigationBarBadgeIconColor)
        binding.cartInQuantityLabel.setTextColor(LayoutConfiguration.navigationBarBadgeTextColor)
        binding.resetText.setTextColor(LayoutConfiguration.navigationBarDisabledTextColor)
        binding.titleText.typeface = LayoutConfiguration.navigationBarTitleFont

        // Set IconButton's click listener w/ lambda.
        binding.leftButton.setOnClickListener {
            // Each lambda reads its listener property at click time, so a listener assigned or
            // replaced after construction takes effect without rewiring, and a null listener makes
            // the click do nothing.
            leftButtonClickListener?.onClick(it)
        }
        binding.centerRightImageButton.setOnClickListener {
            centerRightButtonClickListener?.onClick(it)
        }
        binding.filterButton.setOnClickListener {
            filterButtonClickListener?.onClick(it)
        }
        binding.rightImageButton.setOnClickListener {
            rightButtonClickListener?.onClick(it)
        }
        binding.cartInButton.setOnClickListener {
            cartInButtonClickListener?.onClick(it)
        }
        binding.resetText.setOnClickListener {
            resetTextButtonClickListener?.onClick(it)
        }
    }

}
