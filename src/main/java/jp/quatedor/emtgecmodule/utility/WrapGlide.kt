/*
 * Builds and starts one Glide image load from chained settings. load, setListener, signature,
 * error and fitCenter only store values on the instance made by with, and into turns them into a
 * single request for the given ImageView. into must come last, since settings made after it are
 * not applied.
 */
package jp.quatedor.emtgecmodule.utility

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import java.util.concurrent.TimeUnit
import jp.quatedor.emtgecmodule.configuration.ECModuleConfiguration

/**
 * The module's image loader: one Glide request per chain, with Basic auth on the image URL and a
 * time-based signature so a cached image is reused only within its cache time.
 */
class WrapGlide private constructor(private val context: Context) {

    /**
     * Length of one cache window; DAY_7 is seven days, 604,800,000 ms.
     */
    enum class CacheTime(val millis: Long) {
        DAY_7(TimeUnit.DAYS.toMillis(7)),
    }

    interface LoadResultListener {
        fun onReady(resource: Any)
        fun onError()
    }

    /**
     * An empty url or user means the URL is loaded as a plain string with no Authorization header.
     */
    private var url: String = ""
    private var user: String = ""
    private var password: String = ""
    private var listener: LoadResultListener? = null
    /**
     * With null, no signature is set and Glide's ordinary cache key applies.
     */
    private var cacheTime: CacheTime? = null
    private var errorId: Int = 0
    private var fitCenter = false

    fun load(url: String, user: String, password: String): WrapGlide {
        this.url = url
        this.user = user
        this.password = password
        return this
    }

    fun setListener(listener: LoadResultListener?): WrapGlide {
        this.listener = listener
        return this
    }

    fun signature(cacheTime: CacheTime): WrapGlide {
        this.cacheTime = cacheTime
        return this
    }

    fun error(resourceId: Int): WrapGlide {
        this.errorId = resourceId
        return this
    }

    fun fitCenter(): WrapGlide {
        this.fitCenter = true
        return this
    }

    fun into(imageView: ImageView) {
        // NO_WRAP keeps the Base64 text on one line, as a header value needs.
        val auth = "Basic " + Base64.encodeToString("$user:$password".toByteArray(), Base64.NO_WRAP)
        // Basic auth only when a user is given
        val model: Any = if (url.isEmpty() || user.isEmpty()) url else GlideUrl(url, LazyHeaders.Builder().addHeader("Authorization", auth).build())
        var request: RequestBuilder<Drawable> = Glide.with(context).load(model)
        cacheTime?.let {
            // The key is the number of whole windows since the epoch plus the configured suffix:
            // with DAY_7, 1,300,000,000 ms gives 2 and 1,814,400,000 ms gives 3, a new key and so
            // a fresh fetch; windows are aligned to the epoch, so an image cached just before a
            // boundary is reused only until that boundary.
            request = request.signature(ObjectKey("${System.currentTimeMillis() / it.millis}_${ECModuleConfiguration.wrapGlideSignature}"))
        }
        // 0 is no resource, so no error image is set then
        if (errorId != 0) {
            request = request.error(errorId)
        }
        if (fitCenter) {
            request = request.fitCenter()
        }
        // Both callbacks return false, so Glide still puts the image or the error drawable into
        // the view after the listener runs.
        listener?.let { l ->
            request = request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    l.onError()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    l.onReady(resource)
                    return false
                }
            })
        }
        request.into(imageView)
    }

    companion object {
        /**
         * Each call returns a new builder, so settings from one load never carry into the next.
         */
        fun with(context: Context): WrapGlide = WrapGlide(context)
    }
}
