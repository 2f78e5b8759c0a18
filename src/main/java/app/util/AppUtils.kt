/*
 * Collects static helpers for an Android app, plus one class that implements several library
 * callback interfaces. The companion's analytics helpers turn labels into lowercase, space-free
 * event names and pass every one through logSelectContent. That method reads the lateinit
 * analytics field, so the field has to be assigned first. The other companion helpers stand alone:
 * numeric and colour math, a QR run-length penalty, a UTF-8 check with its tail-packing helpers, a
 * permission check, Kotlin reflection descriptor lookups and serializer lookups. An AppUtils
 * instance acts as Glide's GIF encoder and GIF-to-bytes transcoder, as a Crashlytics stack-trace
 * trimmer and as a Gson object constructor chosen by classId.
 */
package app.util

import timber.log.Timber

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.util.ObjectsCompat
import androidx.lifecycle.runtime.R
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.resources.MaterialAttributes
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.qrcode.encoder.ByteMatrix

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TreeMap

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.InlineClassManglingRulesKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.util.capitalizeDecapitalize.CapitalizeDecapitalizeKt

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.findPolymorphicSerializer as libraryPolymorphicSerializer
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

import settings.ApiSettings

/**
 * Each instance carries the classId that construct switches on. The same object serves as a GIF
 * encoder and a GIF-to-bytes transcoder for Glide, a stack-trace trimmer for Crashlytics and an
 * object constructor for Gson.
 */
open class AppUtils(@JvmField val classId: Int) : StackTraceTrimmingStrategy, ResourceEncoder<GifDrawable>,
    ResourceTranscoder<GifDrawable, ByteArray>, ObjectConstructor<Any> {

    companion object {
        /**
         * Must be assigned before any log call. Reading it while unset throws
         * UninitializedPropertyAccessException.
         */
        lateinit var analytics: FirebaseAnalytics

        @JvmField
        var instance: AppUtils? = null

        //メインスレッドかどうかチェック
        @JvmStatic
        fun assertMainThread() {
            // myLooper is null on a thread without a looper, so such a thread also fails the
            // comparison and throws.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Must be called from the main thread.")
            }
        }

        /**
         * ID付きのアナリティック
         */
        @JvmStatic
        fun logSelectContent(itemID : String, itemName : String) {
            // Sends a SELECT_CONTENT event. itemID goes into the "content" parameter, itemName
            // into the "URL" parameter, and the content type is fixed. Every log helper below ends
            // here.
            val param = Bundle()
            param.putString("content", itemID)
            param.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "artist_live")
                param.putString("URL", itemName)
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, param)
            if (TextUtils.isEmpty(itemName)) {
                Timber.d("[Firebase] sendEvent $itemID")
            } else {
                Timber.d("[Firebase] sendEvent $itemID url $itemName")
            }
        }

        // 画面遷移イベント（タップまたはフリック）を送信
        @JvmStatic
        fun logTransitionEvent(fromTab: String, toTab: String, isTapBehavior: Boolean) {
            // Joins the tab names with "to_" and no separator before it, so ("Home", "My Page",
            // true) becomes "hometo_mypage_ev_tap" and a flick gives "hometo_mypage_ev_flick".
            // Lowercasing uses the device's default locale, so the same input can give different
            // names on different locales.
            val item =
                fromTab.replace(" ", "").lowercase(Locale.getDefault()) + "to_" + toTab.replace(
                    " ",
                    ""
                ).lowercase(Locale.getDefault()) + (if (isTapBehavior) "_ev_tap" else "_ev_flick")
            // An empty URL makes logSelectContent write the short debug line.
            val url = ""
            logSelectContent(item, url)
        }

        /**
         * Removes spaces and lowercases, so "Top News" is sent as "topnews_pageview" with an empty
         * URL.
         */
        @JvmStatic
        fun logPageView(name : String) {
            val item =
                name.replace(" ", "")
                    .lowercase(Locale.getDefault()) + "_" + "pageview"

            val url = ""
            logSelectContent(item, url)
        }

        /**
         * "Play Button" is sent as "playbutton_ev_tap" with an empty URL.
         */
        @JvmStatic
        fun logTapEvent(itemCategory : String) {
            val item =
                itemCategory.replace(" ", "")
                    .lowercase(Locale.getDefault()) + "_" + "ev_tap"
            val url = ""
            logSelectContent(item, url)
        }

        /**
         * Builds category_name_ev_tap, so ("News", "Latest Item", url) gives
         * "news_latestitem_ev_tap". The URL goes through ApiSettings.toContentParam before it
         * becomes the event's "URL" parameter.
         */
        @JvmStatic
        fun logNamedTap(itemCategory : String, itemName : String, url : String) {
            val item =
                itemCategory.replace(" ", "").lowercase(Locale.getDefault()) + "_" +
                        itemName.replace(" ", "").lowercase(Locale.getDefault()) + "_" + "ev_tap"

            logSelectContent(item, ApiSettings.toContentParam(url))
        }

        /**
         * Puts the fixed "menuscreen" category in front, so "Settings" is sent as
         * "menuscreen_settings_ev_tap".
         */
        @JvmStatic
        fun logMenuTap(itemCategory : String) {
            val category = "menuscreen"
            val item =
                category.replace(" ", "").lowercase(Locale.getDefault()) + "_" +
                        itemCategory.replace(" ", "").lowercase(Locale.getDefault()) + "_" + "ev_tap"
            val url = ""
            logSelectContent(item, url)
        }

        /**
         * Only writes a debug log; no analytics event is sent.
         */
        @JvmStatic
        fun sendUrl(url : String) {
            Timber.d("[Firebase] sendURL $url")
        }

        /**
         * Nulls the half-open range from fromIndex up to, but not including, toIndex. An empty or
         * reversed range changes nothing, and an index outside the array throws
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun clearRange(
            array: Array<Any?>,
            fromIndex: Int,
            toIndex: Int,
        ) {
            var index = fromIndex
            while (index < toIndex) {
                array[index] = null
                index += 1
            }
        }

        /**
         * min is tested before max, so clamp(5, 0, 3) is 3 and clamp(-1, 0, 3) is 0. If min is
         * greater than max, only min or max can come back.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) return min
            if (value > max) return max
            return value
        }

        /**
         * Passes on either an absolute test for values near zero or a relative test scaled by the
         * larger magnitude. Near 100 the allowed gap is about 100 × 1.19e-7 ≈ 1.19e-5, so
         * neighbouring floats compare equal. 0f and 5e-11f pass through the absolute test alone.
         */
        @JvmStatic
        fun approximatelyEqual(first: Float, second: Float): Boolean {
            val difference = Math.abs(first - second)
            if (difference <= 1e-10f) {
                return true
            }
            return difference <= Math.max(Math.abs(first), Math.abs(second)) * 1.1920929e-07f
        }

        /** Sums the penalty of every run of five or more equal cells in the rows or the columns. */
        @JvmStatic
        fun consecutiveRunPenalty(matrix: ByteMatrix, isHorizontal: Boolean): Int {
            // Horizontally, height lines are walked with width cells each, read as array[i][j].
            // Vertically, the two indexes swap.
            val outer = if (isHorizontal) matrix.height else matrix.width
            val inner = if (isHorizontal) matrix.width else matrix.height
            // A run of length n ≥ 5 adds n − 2, so a run of 7 adds 5 and runs of 4 or fewer add
            // nothing.
            var penalty = 0
            for (i in 0 until outer) {
                // The first cell always ends up with a run length of 1. It either starts a new
                // run, or, if it equals -1, extends the empty run.
                var previous: Byte = -1
                var runLength = 0
                for (j in 0 until inner) {
                    val cells = matrix.array
                    val cell = if (isHorizontal) cells[i][j] else cells[j][i]
                    if (cell == previous) {
                        runLength++
                    } else {
                        // A run is scored when a different cell ends it.
                        if (runLength >= 5) {
                            penalty += runLength - 2
                        }
                        runLength = 1
                        previous = cell
                    }
                }
                // The run still open at the end of a line is scored here; without this, runs that
                // reach the edge would be missed.
                if (runLength >= 5) {
                    penalty += runLength - 2
                }
            }
            return penalty
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when the app op is not allowed. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            // Checks the permission for this process and uid first. A plain denial returns -1
            // before any app-op work.
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            val op = AppOpsManagerCompat.permissionToOp(permission)
            // Only permissions for which permissionToOp returns an op get the app-op check. Any other
            // permission is granted once checkPermission passes.
            if (op != null) {
                // packageName is filled from the context up front. The uid's first package is the
                // fallback when it is null, and a uid with no packages counts as denied.
                if (packageName == null) {
                    val packages = context.packageManager.getPackagesForUid(uid)
                    if (packages == null || packages.size <= 0) {
                        return -1
                    }
                    packageName = packages[0]
                }
                val myUid = android.os.Process.myUid()
                val myPackageName = context.packageName
                val mode: Int
                // When the uid and package are this process's own, checkOrNoteProxyOp is used.
                // Otherwise noteProxyOpNoThrow notes the op for the given package.
                if (myUid == uid && ObjectsCompat.equals(myPackageName, packageName)) {
                    mode = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName!!)
                } else {
                    mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName!!)
                }
                // Any mode other than allowed (0) is reported as -2.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }

        /**
         * Math.hypot works in double and avoids overflow in the squares; (0,0) to (3,4) gives 5.
         */
        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            return Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        }

        /**
         * Returns 0 when the bytes are well-formed UTF-8, -1 when they are malformed,
         * or the combined bytes of an incomplete sequence at the end.
         */
        @JvmStatic
        fun malformedUtf8Index(
            buffer: ByteArray,
            i: Int,
            limit: Int,
        ): Int {
            // Checks bytes from i up to, but not including, limit. This first loop skips ASCII
            // bytes (non-negative), so a range that is all ASCII returns 0 without entering the
            // decoder.
            var index = i
            while (index < limit && buffer[index] >= 0) {
                index += 1
            }

            if (index >= limit) {
                return 0
            }
            while (index < limit) {
                val next = index + 1
                val c0 = buffer[index].toInt()
                // Bytes are signed: continuation bytes 0x80..0xBF read as -128..-65, two-byte
                // leads as up to -33, three-byte leads as -32..-17 and four-byte leads from -16
                // up.
                if (c0 < 0) {
                    // Two-byte branch. For "é" (C3 A9), c0 is -61 and the next byte is -87, so
                    // index advances by 2. Leads below -62, including a stray continuation byte,
                    // fall through to -1. A lead that is the last byte is returned as itself.
                    if (c0 < -32) {
                        if (next >= limit) {
                            return c0
                        }
                        if (c0 >= -62) {
                            index += 2
                            if (buffer[next] <= -65) {
                                continue
                            }
                        }
                    } else if (c0 < -16) {
                        // Fewer than two bytes follow the lead, so the sequence is incomplete.
                        // combineTailBytes packs what is there instead of failing.
                        if (next >= limit - 1) {
                            return combineTailBytes(buffer, next, limit)
                        }
                        val third = index + 2
                        val c1 = buffer[next].toInt()
                        // Apart from requiring a continuation byte, this rejects E0 followed by a
                        // byte below A0 (an overlong form) and ED followed by A0 or above
                        // (surrogate code points).
                        if (c1 <= -65 && (c0 != -32 || c1 >= -96) && (c0 != -19 || c1 < -96)) {
                            index += 3
                            if (buffer[third] <= -65) {
                                continue
                            }
                        }
                    } else {
                        // Fewer than three bytes follow the four-byte lead, so the tail is packed
                        // rather than rejected.
                        if (next >= limit - 2) {
                            return combineTailBytes(buffer, next, limit)
                        }
                        val third = index + 2
                        val c1 = buffer[next].toInt()
                        // The shift expression is a combined range check on the lead and second
                        // byte; any nonzero result rejects the sequence.
                        if (c1 <= -65 && (((c1 + 112) + (c0 shl 28)) shr 30) == 0) {
                            val fourth = index + 3
                            if (buffer[third] <= -65) {
                                index += 4
                                if (buffer[fourth] <= -65) {
                                    continue
                                }
                            }
                        }
                    }
                    // Every branch that did not continue or return earlier ends here as malformed.
                    return -1
                }
                // Only an ASCII byte reaches this step; the index moves on by one.
                index = next
            }
            return 0
        }

        /** Get the remaining bytes starting at `i` as one int.  */
        @JvmStatic
        fun combineTailBytes(
            buffer: ByteArray,
            i: Int,
            limit: Int,
        ): Int {
            // b0 is the lead byte just before i, and limit - i counts the bytes after it. Callers
            // pass at most two, so the AssertionError case does not arise from them. With no bytes
            // after it, a lead at most -12 is returned as itself.
            val b0 = buffer[i - 1].toInt()
            return when (limit - i) {
                0 -> if (b0 > -12) -1 else b0
                1 ->
                    combineTwoByteSequence(
                        b0,
                        buffer[i].toInt(),
                    )

                2 -> {
                    val b1 = buffer[i].toInt()
                    val b2 = buffer[i + 1].toInt()
                    // Packs the lead and two continuation bytes into one int with shifts of 8 and
                    // 16 and xor, or returns -1 if any byte fails its range test.
                    if (b0 <= -12 && b1 <= -65 && b2 <= -65) (b1 shl 8) xor b0 xor (b2 shl 16) else -1
                }

                else -> throw AssertionError()
            }
        }

        /**
         * Returns -1 unless the lead is at most -12 and the second byte is a continuation byte.
         * For example, (-30, -126) gives -30 xor (-126 shl 8).
         */
        @JvmStatic
        fun combineTwoByteSequence(
            b0: Int,
            b1: Int,
        ): Int {
            return if (b0 <= -12 && b1 <= -65) b0 xor (b1 shl 8) else -1
        }

        /** Bit 4 of [defaultsMask] enables removing the prefix, bit 8 drops [addPrefix]. */
        @JvmStatic
        fun propertyNameByAccessorName(
            methodName: Name,
            prefix: String,
            addPrefix: String?,
            defaultsMask: Int,
        ): Name? {
            // With prefix "get": "getFoo" gives "setFoo" for addPrefix "set" with bit 8 clear, or
            // "foo" with bit 4 set and no new prefix. With neither, "getFoo" comes back unchanged.
            val removePrefix = (defaultsMask and 4) != 0
            var newPrefix = addPrefix
            if ((defaultsMask and 8) != 0) {
                newPrefix = null
            }
            if (methodName.isSpecial) {
                return null
            }
            val name = methodName.asString()
            if (!name.startsWith(prefix) || name.length == prefix.length) {
                return null
            }
            val nextChar = name[prefix.length]
            // A lowercase ASCII letter after the prefix rejects names such as "getter"; '{' is the
            // character after 'z'.
            if ('a' <= nextChar && nextChar < '{') {
                return null
            }
            // A new prefix takes precedence over removing the prefix.
            if (newPrefix != null) {
                return Name.identifier(newPrefix + name.removePrefix(prefix))
            }
            if (!removePrefix) {
                return methodName
            }
            // A decapitalized remainder that is not a valid identifier yields null.
            val stripped = CapitalizeDecapitalizeKt.decapitalizeSmartForCompiler(name.removePrefix(prefix), true)
            if (Name.isValidIdentifier(stripped)) {
                return Name.identifier(stripped)
            }
            return null
        }

        /**
         * True when the type is itself an inline class that needs mangling, or a type parameter
         * whose representative upper bound needs it (checked recursively). Any other type gives
         * false.
         */
        @JvmStatic
        fun requiresNameMangling(type: KotlinType): Boolean {
            if (!InlineClassManglingRulesKt.isInlineClassThatRequiresMangling(type)) {
                val typeParameter = type.constructor.declarationDescriptor as? TypeParameterDescriptor
                if (typeParameter == null || !requiresNameMangling(TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
                    return false
                }
            }
            return true
        }

        /**
         * Stores the owner under the lifecycle library's view-tree tag id; passing null clears it.
         */
        @JvmStatic
        fun View.setLifecycleOwnerTag(owner: LifecycleOwner?) {
            this.setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        /**
         * Uses the Java class that a Kotlin class maps to when one exists, so kotlin.Any yields
         * "java/lang/Object.<name>". Otherwise it uses the descriptor's own internal name, and the
         * member name is appended after a dot.
         */
        @JvmStatic
        fun signature(classDescriptor: ClassDescriptor, name: String): String {
            val unsafeName = DescriptorUtilsKt.getFqNameSafe(classDescriptor).toUnsafe()
            val kotlinClassId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(unsafeName)
            val internalName = if (kotlinClassId != null) {
                JvmClassName.byClassId(kotlinClassId).internalName
            } else {
                DescriptorBasedTypeSignatureMappingKt.computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
            }
            return "$internalName.$name"
        }

        /**
         * Both lookups forward to the library functions imported under another name; className may
         * be null.
         */
        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicDeserializer(decoder: CompositeDecoder, className: String?): DeserializationStrategy<T> {
            // The library's lookup throws its "subtype not registered" error when none is found.
            return libraryPolymorphicSerializer(decoder, className)
        }

        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(encoder: Encoder, value: T): SerializationStrategy<T> {
            // The library picks the serializer from the runtime class of value.
            return libraryPolymorphicSerializer(encoder, value)
        }

        /**
         * The view's canonical class name goes to a lookup that throws when the attribute is
         * missing. A non-zero resource id is resolved through ContextCompat.getColor; otherwise
         * the colour is read inline from data.
         */
        @JvmStatic
        fun resolveColor(attr: Int, view: View): Int {
            val context = view.context
            val value = MaterialAttributes.resolveTypedValueOrThrow(view.context, attr, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) ContextCompat.getColor(context, resourceId) else value.data
        }

        /**
         * Style numbers follow java.text.DateFormat (0 FULL, 1 LONG, 2 MEDIUM, 3 SHORT), so (2, 3)
         * gives "MMM d, yyyy h:mm a". Full and long time styles share one pattern that includes
         * the zone. Locale.US fixes the month and AM/PM text whatever the device locale, and an
         * unknown style throws IllegalArgumentException.
         */
        @JvmStatic
        fun dateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            builder.append(datePattern).append(" ")
            val timePattern = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            return SimpleDateFormat(builder.append(timePattern).toString(), Locale.US)
        }

        /**
         * A name not on the short list returns false at once. An exact fully qualified match with
         * no value parameters returns true. Otherwise only built-in members are followed up
         * through their overridden descriptors, and the result is true if any of them qualifies.
         */
        @JvmStatic
        fun hasSpecialPropertyName(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            if (!BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES().contains(callableMemberDescriptor.getName())) {
                return false
            }
            if (BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES().contains(DescriptorUtilsKt.fqNameOrNull(callableMemberDescriptor)) && callableMemberDescriptor.valueParameters.isEmpty()) {
                return true
            }
            if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
                return false
            }
            val overridden = callableMemberDescriptor.overriddenDescriptors
            return overridden.any { hasSpecialPropertyName(it as CallableMemberDescriptor) }
        }

        /**
         * Luminance runs from 0 to 1, so white (1.0) is light, while mid grey 0x808080 is about
         * 0.22 and is not.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // 0 counts as not light without consulting calculateLuminance.
            return color != 0 && ColorUtils.calculateLuminance(color) > 0.5
        }

        /**
         * An inputType of 0 means the field accepts no typed input.
         */
        @JvmStatic
        fun isEditable(text: EditText): Boolean {
            return text.inputType != 0
        }

        /**
         * Scales the overlay's own alpha by overlayAlpha and then composites it over the
         * background. An opaque overlay with overlayAlpha 0.5 gets alpha round(127.5) = 128.
         */
        @JvmStatic
        fun layerWithAlpha(backgroundColor: Int, overlayAlpha: Float, overlayColor: Int): Int {
            return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor)
        }

        /**
         * The mode passed in decides how concurrent first access is handled.
         */
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
            return lazy(mode, initializer)
        }

        /**
         * lazy without a mode is synchronized, so the initializer runs once even when several
         * threads read the value first at the same time.
         */
        @JvmStatic
        fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> {
            return lazy(initializer)
        }

        /**
         * Returns start + fraction × (stop − start), so (0, 10, 0.25) gives 2.5; fractions outside
         * 0..1 extrapolate.
         */
        @JvmStatic
        fun interpolate(start: Float, stop: Float, fraction: Float): Float {
            return AnimationUtils.lerp(start, stop, fraction)
        }
    }

    /**
     * SOURCE means the cached form is the original data, which encode writes from the drawable's
     * buffer.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    /** Collapses repeated sequences of frames, keeping only a few repetitions. */
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // lastIndexes keeps each frame's latest index. A recurring frame at distance d starts a
        // repeated block if the d frames from its earlier index match the d frames from here.
        // Repeated blocks are copied only while repeatCount is under 10, so a run of cycles keeps
        // at most 10 copies, and any frame that does not repeat resets the count. For A B A B, the
        // second A B matches and is copied, giving size 4.
        val lastIndexes = HashMap<StackTraceElement, Int>()
        val buffer = arrayOfNulls<StackTraceElement>(elements.size)
        var repeatCount = 1
        var size = 0
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = lastIndexes[element]
            var last = index
            var repeated = false
            if (previousIndex != null) {
                val distance = index - previousIndex
                // The block must end within the array, or the comparison would read past its end.
                if (index + distance <= elements.size) {
                    var offset = 0
                    while (offset < distance && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    if (offset >= distance) {
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, buffer, size, distance)
                            size += distance
                            repeatCount++
                        }
                        // last jumps to the end of the matched block whether or not the block was
                        // copied, so skipped repetitions are dropped.
                        last = distance - 1 + index
                        repeated = true
                    }
                }
            }
            if (!repeated) {
                buffer[size] = elements[index]
                size++
                repeatCount = 1
            }
            lastIndexes[element] = index
            index = last + 1
        }
        // When nothing was dropped, the input array is returned instead of this copy.
        val trimmed = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(buffer, 0, trimmed, 0, size)
        @Suppress("UNCHECKED_CAST")
        return if (size < elements.size) trimmed as Array<StackTraceElement> else elements
    }

    /** Glide's FrameWaiter hook (that interface is package-private): nothing to wait for. */
    fun registerSelf(activity: Activity) {}

    /**
     * Turns the GIF drawable's source buffer into a byte array wrapped as a Glide resource.
     */
    override fun transcode(toTranscode: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val buffer = toTranscode.get().buffer
        return BytesResource(ByteBufferUtil.toBytes(buffer))
    }

    /**
     * Only classId 24 produces a TreeMap, whose keys must be mutually comparable when inserted.
     * Every other id gives an insertion-ordered LinkedHashSet, and each call returns a new
     * instance.
     */
    override fun construct(): Any {
        return when (classId) {
            24 -> TreeMap<Any, Any>()
            else -> LinkedHashSet<Any>()
        }
    }

    /**
     * Writes the drawable's source buffer to the file and reports true. An IOException gives false
     * instead of propagating.
     */
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        return try {
            ByteBufferUtil.toFile(drawable.buffer, file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
            false
        }
    }
}
