/*
 * Pushes data-binding values into Android views: images from drawable resources, remote URLs
 * loaded with Picasso, Base64 face photos and generated QR codes, plus layout sizes, margins, text
 * size and status icons. Most image adapters fall back to a bundled drawable or a transparent
 * color when the value is null or empty. Picasso loads are asynchronous, so their callbacks run
 * after the adapter returns and write into the same view later. The ticket and thumbnail adapters
 * load the image twice and hand the first result to CropTransformation, along with the view's size
 * at that moment. The only shared state is the QR size constant; each adapter otherwise works only
 * on the view it is given.
 */
package jp.soltara.tixpluslib.ticket

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import jp.soltara.tixpluslib.R
import jp.soltara.tixpluslib.database.table.TicketType
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * DataBindingで扱う値をViewに直接、設定するメソッド群
 */
object BindingAdapters {
    /** Side in pixels of the QR code bitmap; the image view scales it. */
    private const val QR_CODE_SIZE = 512

    /**
     * A null id hides the image but keeps its space (INVISIBLE, not GONE) and clears the drawable,
     * so a rebound view does not keep the previous icon; a non-null id makes the view visible
     * again.
     */
    @JvmStatic
    @BindingAdapter("resId")
    fun setDrawable(view: ImageView, resId: Int?) {
        if (resId == null) {
            view.visibility = View.INVISIBLE
            view.setImageDrawable(null)
        } else {
            view.visibility = View.VISIBLE
            view.setImageDrawable(ContextCompat.getDrawable(view.context, resId))
        }
    }

    /**
     * A null or empty thumbnail shows the gray logo on the default list tint, padded by a
     * dimension resource. Otherwise backColor tints the background and the image is loaded in two
     * passes.
     */
    @JvmStatic
    @BindingAdapter("thumbnail")
    fun setThumbnailImage(view: ImageView, thumbnail: String?, backColor: Int) {
        if (thumbnail.isNullOrEmpty()) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.gray_logo))
            view.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.ticket_list_default))
            val px = view.resources.getDimensionPixelSize(R.dimen.ticket_list_default_thumbnail_padding)
            view.setPadding(px, px, px, px)
        } else {
            view.backgroundTintList = ColorStateList.valueOf(backColor)
            Picasso.get()
                .load(thumbnail)
                .placeholder(R.drawable.gray_logo)
                .error(R.drawable.gray_logo)
                .noFade()
                .centerInside()
                .into(view, object : Callback.EmptyCallback() {
                    // Runs after the first, centerInside load lands. Its bitmap is captured as
                    // src, and the padding is cleared because the empty-value branch may have set
                    // it on this same view in an earlier binding.
                    override fun onSuccess() {
                        // Only a BitmapDrawable can be cropped; any other drawable leaves the
                        // centerInside result on screen.
                        if (view.drawable is BitmapDrawable) {
                            val src = (view.drawable as BitmapDrawable).bitmap
                            view.setPadding(0, 0, 0, 0)
                            // The second load fetches the same URL without centerInside, but its
                            // result is replaced at once in onSuccess. What stays on screen is src
                            // cropped to the view's current width and height, drawn with the
                            // thumbnail background resource and backColor.
                            Picasso.get()
                                .load(thumbnail)
                                .noFade()
                                .into(view, object : Callback.EmptyCallback() {
                                    override fun onSuccess() {
                                        val croppedBitmap =
                                            CropTransformation().transform(
                                                src,
                                                R.drawable.ticket_list_thumbnail_bg,
                                                CropTransformation.Companion.ScaleType.FIT_CENTER,
                                                view.width,
                                                view.height,
                                                view.context,
                                                backColor
                                            )
                                        view.setImageBitmap(croppedBitmap)
                                    }
                                })
                        }
                    }
                })
        }
    }

    /**
     * Uses the same two-pass crop as setThumbnailImage but sets no placeholder or padding.
     * backColor may be null and is passed to the crop unchanged.
     */
    @JvmStatic
    @BindingAdapter("ticketImg")
    fun setTicketImage(view: ImageView, ticketImg: String?, backColor: Int?) {
        val resId = R.drawable.top_radius_10_black
        val type = CropTransformation.Companion.ScaleType.FIT_CENTER
        // An empty URL shows the black top-rounded drawable as the image itself.
        if (ticketImg.isNullOrEmpty()) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, resId))
        } else {
            Picasso.get()
                .load(ticketImg)
                .noFade()
                .centerInside()
                .into(view, object : Callback.EmptyCallback() {
                    override fun onSuccess() {
                        if (view.drawable is BitmapDrawable) {
                            val src = (view.drawable as BitmapDrawable).bitmap
                            Picasso.get()
                                .load(ticketImg)
                                .noFade()
                                .into(view, object : Callback.EmptyCallback() {
                                    override fun onSuccess() {
                                        val croppedBitmap = CropTransformation()
                                                .transform(src, resId, type, view.width, view.height, view.context, backColor)
                                        view.setImageBitmap(croppedBitmap)
                                    }
                                })
                        }
                    }

                    // On failure the fallback drawable goes into the background, not the image.
                    override fun onError(e: Exception) {
                        super.onError(e)
                        view.background = ContextCompat.getDrawable(view.context, resId)
                    }
                })
        }
    }

    /**
     * チケットフルタイプのBGとしてのチケット画像
     */
    @JvmStatic
    @BindingAdapter("ticketImg")
    fun setFullTicketImage(view: View, ticketImg: String?) {
        // The default background is applied first and kept in background, so it shows while
        // loading and is what onError restores.
        val resId = R.drawable.ticket_default
        val background = ContextCompat.getDrawable(view.context, resId)
        view.background = background

        if (!ticketImg.isNullOrEmpty()) {

            // This off-screen ImageView is Picasso's target. Its drawable is then moved into
            // view's background, since view itself may not be an ImageView.
            val tmpImage = ImageView(view.context)

            //レイアウト済みなら即読み込み、未レイアウトならレイアウト後に読み込む
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val w = view.width
                val h = view.height
                // resize needs both sides positive. centerCrop fills the view exactly: a 1200x800
                // image into a 300x400 view scales by max(0.25, 0.5) = 0.5 to 600x400, then is
                // cropped to 300 wide.
                if (w > 0 && h > 0) {
                    Picasso.get()
                        .load(ticketImg)
                        .resize(w, h)
                        .centerCrop()
                        .placeholder(R.drawable.ticket_default)
                        .into(tmpImage, object : Callback.EmptyCallback() {
                            override fun onSuccess() {
                                view.background = tmpImage.drawable
                            }

                            override fun onError(e: Exception) {
                                view.background = background
                            }
                        })
                } else {
                    // Without a usable size the image loads at its natural size and is set as the
                    // background, which stretches it to the view's bounds. This branch has no
                    // onError, so a failure leaves the default background set above.
                    Picasso.get()
                        .load(ticketImg)
                        .placeholder(R.drawable.ticket_default)
                        .into(tmpImage, object : Callback.EmptyCallback() {
                            override fun onSuccess() {
                                view.background = tmpImage.drawable
                            }
                        })
                }
            } else {
                // Waits for the next layout pass. The size is read from view.width and view.height
                // at that point, not from the callback's coordinates.
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the load runs once, not on every later layout change.
                        view.removeOnLayoutChangeListener(this)
                        val w = view.width
                        val h = view.height
                        // Same sized and unsized branches as above, now using the settled size.
                        if (w > 0 && h > 0) {
                            Picasso.get()
                                .load(ticketImg)
                                .resize(w, h)
                                .centerCrop()
                                .placeholder(R.drawable.ticket_default)
                                .into(tmpImage, object : Callback.EmptyCallback() {
                                    override fun onSuccess() {
                                        view.background = tmpImage.drawable
                                    }

                                    override fun onError(e: Exception) {
                                        view.background = background
                                    }
                                })
                        } else {
                            Picasso.get()
                                .load(ticketImg)
                                .placeholder(R.drawable.ticket_default)
                                .into(tmpImage, object : Callback.EmptyCallback() {
                                    override fun onSuccess() {
                                        view.background = tmpImage.drawable
                                    }
                                })
                        }
                    }
                })
            }

        }
    }

    /**
     * An empty value shows a transparent color drawable. A URL loads with noFade only, so no
     * placeholder or error image is set.
     */
    @JvmStatic
    @BindingAdapter("tourImg")
    fun setTourImage(view: ImageView, image: String?) {
        if (image.isNullOrEmpty()) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.color.transparent_white_tix))
        } else {
            Picasso.get()
                .load(image)
                .noFade()
                .into(view)
        }
    }

    @JvmStatic
    @BindingAdapter("app:tint_color")
    fun setTintColor(view: ImageView, colorString: String?) {
        // colorString holds hex digits without the leading '#', so "FF5722" becomes #FF5722.
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, and nothing
        // here catches it.
        view.setColorFilter(
            if (colorString.isNullOrEmpty()) {
                view.context.resources.getColor(
                    R.color.default_color_tix,
                    view.context.theme
                )
            } else {
                Color.parseColor("#$colorString")
            }
        )

        // Every call also replaces the background with a white rounded rectangle. The 27 is in dp
        // and is converted to pixels: at density 3.0 the radius is 81 px.
        val shapeDrawable = GradientDrawable()
        shapeDrawable.setColor(ColorStateList.valueOf(Color.WHITE))
        shapeDrawable.cornerRadius = 27 * view.context.resources.displayMetrics.density
        view.background = shapeDrawable
    }

    @JvmStatic
    @BindingAdapter("app:facePic")
    fun setFacePicture(view: ImageView, facePic: String?) {
        // Null or empty gives a transparent image. The literal "default" selects the bundled user
        // icon, and any other value is treated as Base64-encoded image bytes.
        if (facePic.isNullOrEmpty()) {
            view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.color.transparent_white_tix)
            )
        } else {
            if (facePic == "default") {
                view.setImageDrawable(
                    ContextCompat.getDrawable(view.context, R.drawable.user_default)
                )
            } else {
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // BitmapFactory.decodeByteArray returns null for bytes it cannot decode.
                val decodedString = Base64.decode(facePic, Base64.DEFAULT)
                val original = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                val drawable = RoundedBitmapDrawableFactory.create(view.context.resources, original)

                // This radius is raw pixels, not scaled by density, so the rounding looks smaller
                // on denser screens.
                val radii = 20.0f
                val paint = drawable.paint

                //角丸の指定
                drawable.cornerRadius = radii

                paint.isAntiAlias = true
                // Invalidated after the paint change so anti-aliasing applies on the next draw.
                drawable.invalidateSelf()

                view.setImageDrawable(drawable)
            }
        }
    }

    /**
     * The face-picture stamp overrides the type icon for every type except SMART. A type value
     * matching none of the three cases sets a null drawable and clears the image.
     */
    @JvmStatic
    @BindingAdapter("typeIcon", "isFacePictureAvailable")
    fun setTicketTypeIcon(view: ImageView, type: Int, isFacePic: Boolean) {
        if (isFacePic && type != TicketType.SMART.value) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.fp_stamp))
        } else {
            val resource = when (type) {
                TicketType.STAMP.value -> {
                    ContextCompat.getDrawable(view.context, R.drawable.stamp_ticket)
                }
                TicketType.SMART.value -> {
                    ContextCompat.getDrawable(view.context, R.drawable.smart_ticket)
                }
                TicketType.QR.value -> {
                    ContextCompat.getDrawable(view.context, R.drawable.qr_ticket)
                }
                else -> {
                    null
                }
            }
            view.setImageDrawable(resource)
        }
    }

    /**
     * The Float is truncated toward zero, so 120.9 becomes 120. Reassigning layoutParams makes the
     * view request a new layout. The view must already have layout params, or the property access
     * fails.
     */
    @JvmStatic
    @BindingAdapter("layoutHeight")
    fun setLayoutHeight(view: View, height: Float) {
        val params = view.layoutParams
        params.height = height.toInt()
        view.layoutParams = params
    }

    /**
     * Width counterpart of setLayoutHeight, with the same truncation.
     */
    @JvmStatic
    @BindingAdapter("layoutWidth")
    fun setLayoutWidth(view: View, width: Float) {
        val params = view.layoutParams
        params.width = width.toInt()
        view.layoutParams = params
    }

    /**
     * The Int size adapters take pixels directly, with no truncation.
     */
    @JvmStatic
    @BindingAdapter("thumbnailHeight")
    fun setThumbnailHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("ticketListWidth")
    fun setTicketListWidth(view: View, width: Int) {
        val params = view.layoutParams
        params.width = width
        view.layoutParams = params
    }

    /**
     * A null stamp changes nothing, so the view keeps whatever image it had. "default" and load
     * errors both use the bundled stamp, and an empty string gives a transparent image. Any other
     * value is loaded through Picasso.
     */
    @JvmStatic
    @BindingAdapter("stamp")
    fun setStampImage(view: ImageView, stamp: String?) {
        if (stamp != null) {
            if (stamp == "default") {
                view.setImageDrawable(
                    ContextCompat.getDrawable(view.context, R.drawable.stamp_dfault)
                )
            } else if (stamp != "") {
                Picasso.get()
                    .load(stamp)
                    .error(R.drawable.stamp_dfault)
                    .into(view)
            } else {
                view.setImageDrawable(
                    ContextCompat.getDrawable(view.context, R.color.transparent_white_tix)
                )
            }
        }
    }

    @JvmStatic
    @BindingAdapter("value")
    fun setQRCodeImage(view: ImageView, value: String?) {
        // Any exception while encoding, such as a WriterException from the encoder, falls back to
        // the same transparent image as an empty value.
        try {
            if (value.isNullOrEmpty()) {
                view.setImageDrawable(
                    ContextCompat.getDrawable(view.context, R.color.transparent_white_tix)
                )
            } else {
                // The QR bitmap is always 512x512 pixels, whatever the view's size.
                view.setImageBitmap(BarcodeEncoder().encodeBitmap(value, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE))
            }
        } catch (e: Exception) {
            view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.color.transparent_white_tix)
            )
        }
    }

    @JvmStatic
    @BindingAdapter("topMargin")
    fun bindTopMargin(view: View, margin: Float) {
        // The cast throws ClassCastException unless the parent supplies MarginLayoutParams or a
        // subclass. The Float is truncated to whole pixels.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("bottomMargin")
    fun bindBottomMargin(view: View, margin: Float) {
        // Bottom-margin counterpart of bindTopMargin, with the same cast precondition.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("expandBtnDrawable")
    fun setExpandingBtn(view: Button, status: String) {
        // Only "up" and "down" change the button. Any other status returns before touching it and
        // leaves the current arrow.
        val drawable = when (status) {
            "up" -> R.drawable.arrow_up
            "down" -> R.drawable.arrow_down
            else -> return
        }
        // The arrow goes in the right-hand slot, and the zeros clear the left, top and bottom
        // drawables.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)
    }

    @JvmStatic
    @BindingAdapter("textSize")
    fun bindTextSize(textView: TextView, size: Float) {
        // The size is in raw pixels, so the user's font-scale setting does not enlarge it the way
        // an sp size would.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    @JvmStatic
    @BindingAdapter("allowStatus")
    fun setStatusImage(view: ImageView, status: Int) {
        // 0, 1 and 2 pick the used, selected and unselected gate-pass images. Any other value
        // leaves the current image untouched.
        when (status) {
            0 -> view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.gatepass_used))
            1 -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.drawable.gatepass_selected)
            )
            2 -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.drawable.gatepass_unselect)
            )
        }
    }

    @JvmStatic
    @BindingAdapter("vaccineStatus")
    fun setVaccineImage(view: ImageButton, status: Int) {
        // Unlike setStatusImage, values outside 0 to 2 reset the image to transparent.
        when (status) {
            0 -> view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.vaccine_gray))
            1 -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.drawable.vaccine_yellow)
            )
            2 -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.drawable.vaccine_green)
            )
            else -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.color.transparent_white_tix)
            )
        }
    }

    @JvmStatic
    @BindingAdapter("vaccineStatusEnter")
    fun setVaccineImageEnter(view: ImageButton, status: Int) {
        // Same mapping as setVaccineImage, using the _enter drawables.
        when (status) {
            0 -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.drawable.vaccine_gray_enter)
            )
            1 -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.drawable.vaccine_yellow_enter)
            )
            2 -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.drawable.vaccine_green_enter)
            )
            else -> view.setImageDrawable(
                ContextCompat.getDrawable(view.context, R.color.transparent_white_tix)
            )
        }
    }

    @JvmStatic
    @BindingAdapter("app:startMargin")
    fun bindStartMargin(view: View, margin: Float) {
        // Start and end margins follow layout direction, so in a right-to-left layout start is the
        // right side. Same cast precondition as bindTopMargin.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("app:endMargin")
    fun bindEndMargin(view: View, margin: Float) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = margin.toInt()
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("layoutMaxWidth")
    fun setLayoutMaxWidth(view: ConstraintLayout, width: Float) {
        // The maximum width is truncated to whole pixels, like the other Float adapters.
        view.maxWidth = width.toInt()
    }

    @JvmStatic
    @BindingAdapter("layoutMaxHeight")
    fun setLayoutMaxHeight(view: ConstraintLayout, height: Float) {
        // Height counterpart of setLayoutMaxWidth.
        view.maxHeight = height.toInt()
    }
}
