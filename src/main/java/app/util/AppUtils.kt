package app.util

import timber.log.Timber
import B0.k_2

import D0.u_2

import D6.j_2

import J7.S_2

import L7.A_2

import M6.y_2

import R5.o_2

import W6.l_2

import android.app.AppOpsManager
import android.content.Context
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.lifecycle.runtime.R
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.ObjectConstructor

import g3.h_2

import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.text.SimpleDateFormat
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TreeMap

import k7.C_2

import kotlin.jvm.internal.Reflection

import r6.i_2

import u6.X_2

import w7.m_2
import w7.p_2

open class AppUtils(@JvmField val classId: Int) : G3.a_2, k_2, P0.d_2, Q0.f_2, ObjectConstructor<Any> {

    companion object {
        /**
         * This must be assigned before any log call, or lateinit throws
         * UninitializedPropertyAccessException.
         */
        lateinit var analytics: FirebaseAnalytics

        @JvmField
        var instance: AppUtils? = null

        //メインスレッドかどうかチェック
        @JvmStatic
        fun assertMainThread() {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Must be called from the main thread.")
            }
        }

        /**
         * ID付きのアナリティック
         */
        @JvmStatic
        fun logSelectContent(itemID : String, itemName : String) {
            val param = Bundle()
            param.putString("content", itemID)
            // Every event goes out as SELECT_CONTENT with content type "artist_live". Only the
            // item id and URL differ.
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
            // Spaces are stripped and the text lowered. "Home Tab" to "News" by tap gives
            // "hometabto_news_ev_tap".
            val item =
                fromTab.replace(" ", "").lowercase(Locale.getDefault()) + "to_" + toTab.replace(
                    " ",
                    ""
                ).lowercase(Locale.getDefault()) + (if (isTapBehavior) "_ev_tap" else "_ev_flick")
            val url = ""
            logSelectContent(item, url)
        }

        @JvmStatic
        fun logPageView(name : String) {
            // "Top Page" gives "toppage_pageview".
            val item =
                name.replace(" ", "")
                    .lowercase(Locale.getDefault()) + "_" + "pageview"

            val url = ""
            logSelectContent(item, url)
        }

        @JvmStatic
        fun logTapEvent(itemCategory : String) {
            val item =
                itemCategory.replace(" ", "")
                    .lowercase(Locale.getDefault()) + "_" + "ev_tap"
            val url = ""
            logSelectContent(item, url)
        }

        @JvmStatic
        fun logNamedTap(itemCategory : String, itemName : String, url : String) {
            val item =
                itemCategory.replace(" ", "").lowercase(Locale.getDefault()) + "_" +
                        itemName.replace(" ", "").lowercase(Locale.getDefault()) + "_" + "ev_tap"

            logSelectContent(item, s5.a_2.a(url))
        }

        @JvmStatic
        fun logMenuTap(itemCategory : String) {
            val category = "menuscreen"
            val item =
                category.replace(" ", "").lowercase(Locale.getDefault()) + "_" +
                        itemCategory.replace(" ", "").lowercase(Locale.getDefault()) + "_" + "ev_tap"
            val url = ""
            logSelectContent(item, url)
        }

        @JvmStatic
        fun sendUrl(url : String) {
            Timber.d("[Firebase] sendURL $url")
        }

        @JvmStatic
        fun clearRange(
            array: Array<Any?>,
            fromIndex: Int,
            toIndex: Int,
        ) {
            // toIndex is exclusive, so fromIndex >= toIndex clears nothing.
            var index = fromIndex
            while (index < toIndex) {
                array[index] = null
                index += 1
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // Assumes min <= max. If not, values below min still return min.
            if (value < min) return min
            if (value > max) return max
            return value
        }

        @JvmStatic
        fun approximatelyEqual(first: Float, second: Float): Boolean {
            val difference = Math.abs(first - second)
            // This is an absolute floor for values near zero, where a relative tolerance would
            // shrink to nothing.
            if (difference <= 1e-10f) {
                return true
            }
            // 1.1920929e-07f is float epsilon (2^-23), so the tolerance scales with the larger
            // magnitude. At 1000 it is about 1.2e-4.
            return difference <= Math.max(Math.abs(first), Math.abs(second)) * 1.1920929e-07f
        }

        /** Sums the penalty of every run of five or more equal cells in the rows or the columns. */
        @JvmStatic
        fun consecutiveRunPenalty(matrix: G4.b_2, isHorizontal: Boolean): Int {
            // Horizontally, c lines are walked with b cells each, read as a[i][j]. Vertically, the
            // two indexes swap.
            val outer = if (isHorizontal) matrix.c else matrix.b
            val inner = if (isHorizontal) matrix.b else matrix.c
            var penalty = 0
            for (i in 0 until outer) {
                // previous and runLength reset for every line, so runs never carry across rows or
                // columns.
                var previous: Byte = -1
                var runLength = 0
                for (j in 0 until inner) {
                    val cells = matrix.a
                    val cell = if (isHorizontal) cells[i][j] else cells[j][i]
                    if (cell == previous) {
                        runLength++
                    } else {
                        if (runLength >= 5) {
                            // A run of n equal cells adds n - 2: five cells add 3, seven add 5.
                            penalty += runLength - 2
                        }
                        runLength = 1
                        previous = cell
                    }
                }
                // A run that reaches the end of the line is only closed here.
                if (runLength >= 5) {
                    penalty += runLength - 2
                }
            }
            return penalty
        }

        /** Returns 0 when granted, -1 when the permission is denied and -2 when the app op is not allowed. */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // -1 matches PackageManager.PERMISSION_DENIED and is returned before any app-op
            // lookup.
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            val op = z.d_2.d(permission)
            // Only permissions for which z.d_2.d returns an op get the app-op check. Any other
            // permission is granted once checkPermission passes.
            if (op != null) {
                if (packageName == null) {
                    // Without a package name, the first package sharing this uid is used. A uid
                    // with no packages counts as denied.
                    val packages = context.packageManager.getPackagesForUid(uid)
                    if (packages == null || packages.size <= 0) {
                        return -1
                    }
                    packageName = packages[0]
                }
                val myUid = android.os.Process.myUid()
                val myPackageName = context.packageName
                val mode: Int
                if (myUid == uid && J.b_2.a(myPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        val manager = z.e_2.c(context)
                        // On API 29+, the op is checked for the calling uid. Only if that returns
                        // 0 is it checked again for this process's own uid.
                        var result = z.e_2.a(manager, op, Binder.getCallingUid(), packageName)
                        if (result == 0) {
                            result = z.e_2.a(manager, op, uid, z.e_2.b(context))
                        }
                        mode = result
                    } else {
                        mode = z.d_2.c(z.d_2.a(context, AppOpsManager::class.java), op, packageName)
                    }
                } else {
                    mode = z.d_2.c(z.d_2.a(context, AppOpsManager::class.java), op, packageName)
                }
                // Any mode other than 0 (AppOpsManager.MODE_ALLOWED) is reported as -2.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            // hypot avoids overflow and underflow of the squared differences.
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
            var index = i
            // ASCII bytes are non-negative, so this loop skips them. Reaching limit here means the
            // whole range is plain ASCII.
            while (index < limit && buffer[index] >= 0) {
                index += 1
            }

            if (index >= limit) {
                return 0
            }
            while (index < limit) {
                val next = index + 1
                // Bytes are signed here. -128..-65 are continuation bytes 0x80..0xBF, -64..-33
                // start two-byte sequences, -32..-17 start three-byte ones and -16 upward start
                // four-byte ones.
                val c0 = buffer[index].toInt()
                if (c0 < 0) {
                    if (c0 < -32) {
                        if (next >= limit) {
                            // A two-byte lead with nothing after it is returned as the lead byte
                            // itself. It is negative, and for these leads never -1.
                            return c0
                        }
                        // -62 is 0xC2. The leads 0xC0 and 0xC1 could only encode ASCII overlong,
                        // and stray continuation bytes also fall below this, so both end in -1.
                        if (c0 >= -62) {
                            index += 2
                            // index has already moved past both bytes. If this check fails the
                            // method returns -1, so the early jump is never observed.
                            if (buffer[next] <= -65) {
                                continue
                            }
                        }
                    } else if (c0 < -16) {
                        // Fewer than two bytes follow the three-byte lead, so the tail is returned
                        // packed rather than rejected.
                        if (next >= limit - 1) {
                            return combineTailBytes(buffer, next, limit)
                        }
                        val third = index + 2
                        val c1 = buffer[next].toInt()
                        // After lead 0xE0 (-32), the second byte must be at least 0xA0 (-96),
                        // which rejects overlong forms. After 0xED (-19) it must stay below 0xA0,
                        // which rejects the UTF-16 surrogates D800..DFFF.
                        if (c1 <= -65 && (c0 != -32 || c1 >= -96) && (c0 != -19 || c1 < -96)) {
                            index += 3
                            if (buffer[third] <= -65) {
                                continue
                            }
                        }
                    } else {
                        // Fewer than three bytes follow the four-byte lead.
                        if (next >= limit - 2) {
                            return combineTailBytes(buffer, next, limit)
                        }
                        val third = index + 2
                        val c1 = buffer[next].toInt()
                        // This packs the lead byte's low bits with the second byte so that only
                        // code points 0x10000..0x10FFFF shift to zero. F0 90 and F4 8F pass, while
                        // F0 80 (overlong), F4 90 and F5 (beyond 0x10FFFF) fail.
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
                    return -1
                }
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
            // b0 is the lead byte just before i. From malformedUtf8Index, limit - i is 0 to 2, so
            // the else branch is never reached from there.
            val b0 = buffer[i - 1].toInt()
            return when (limit - i) {
                // -12 is 0xF4. A lone lead above it can never begin a valid sequence.
                0 -> if (b0 > -12) -1 else b0
                1 ->
                    combineTwoByteSequence(
                        b0,
                        buffer[i].toInt(),
                    )

                2 -> {
                    val b1 = buffer[i].toInt()
                    val b2 = buffer[i + 1].toInt()
                    // The lead and its two followers are packed by shifting and xor-ing. Any byte
                    // outside its allowed range gives -1.
                    if (b0 <= -12 && b1 <= -65 && b2 <= -65) (b1 shl 8) xor b0 xor (b2 shl 16) else -1
                }

                else -> throw AssertionError()
            }
        }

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
            methodName: T6.f_2,
            prefix: String,
            addPrefix: String?,
            defaultsMask: Int,
        ): T6.f_2? {
            val removePrefix = (defaultsMask and 4) != 0
            var newPrefix = addPrefix
            if ((defaultsMask and 8) != 0) {
                newPrefix = null
            }
            if (methodName.b) {
                return null
            }
            val name = methodName.d()
            if (!m_2.j0(name, prefix, false) || name.length == prefix.length) {
                return null
            }
            val nextChar = name[prefix.length]
            // '{' follows 'z', so a lowercase ASCII letter right after the prefix means the prefix
            // only begins a word, as in "isolate" with prefix "is".
            if ('a' <= nextChar && nextChar < '{') {
                return null
            }
            // An explicit new prefix overrides removePrefix and replaces the matched one.
            if (newPrefix != null) {
                return T6.f_2.h(newPrefix + p_2.y0(name, prefix))
            }
            if (!removePrefix) {
                return methodName
            }
            var stripped = p_2.y0(name, prefix)
            if (stripped.length != 0 && h_2.v(0, stripped)) {
                if (stripped.length != 1 && h_2.v(1, stripped)) {
                    val iterator = k6.f_2(0, stripped.length - 1, 1).iterator()
                    var found: Any? = null
                    do {
                        if (!iterator.c) {
                            found = null
                            break
                        }
                        found = iterator.next()
                    } while (h_2.v((found as Number).toInt(), stripped))
                    val lowerIndex = found as Int?
                    if (lowerIndex != null) {
                        val end = lowerIndex - 1
                        stripped = h_2.G(stripped.substring(0, end)) + stripped.substring(end)
                    } else {
                        stripped = h_2.G(stripped)
                    }
                } else if (stripped.length != 0) {
                    val first = stripped[0]
                    // '[' follows 'Z', so only an ASCII capital first letter is lowered here.
                    if ('A' <= first && first < '[') {
                        stripped = Character.toLowerCase(first).toString() + stripped.substring(1)
                    }
                }
            }
            if (T6.f_2.i(stripped)) {
                return T6.f_2.h(stripped)
            }
            return null
        }

        @JvmStatic
        fun requiresNameMangling(type: C_2): Boolean {
            val descriptor = type.I().r()
            if (descriptor == null || (!l_2.b(descriptor) || !l_2.e(descriptor) || a7.c_2.g(descriptor as u6.e_2) == r6.m_2.h) && !l_2.g(type)) {
                val typeParameter = type.I().r() as? X_2
                if (typeParameter == null || !requiresNameMangling(c6.f_2.y(typeParameter))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun resolveStyle(style: d2.f_2?, styleIds: Array<String>?, globalStyles: Map<String, d2.f_2?>): d2.f_2? {
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    // A single id returns the shared global style itself, with nothing merged.
                    return globalStyles[styleIds[0]]
                }
                if (styleIds.size > 1) {
                    // Several ids are merged into a new d2.f_2 in array order.
                    val chained = d2.f_2()
                    for (id in styleIds) {
                        chained.a(globalStyles[id])
                    }
                    return chained
                }
            } else {
                // With a style given, the ids are merged into it in place. An empty or null array
                // returns the style as passed.
                if (styleIds != null && styleIds.size == 1) {
                    style.a(globalStyles[styleIds[0]])
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.a(globalStyles[id])
                    }
                }
            }
            return style
        }

        @JvmStatic
        fun View.setLifecycleOwnerTag(owner: LifecycleOwner?) {
            this.setTag(R.id.view_tree_lifecycle_owner, owner)
        }

        @JvmStatic
        fun signature(classDescriptor: u6.e_2, name: String): String {
            val unsafeName = a7.c_2.g(classDescriptor).i()
            val kotlinClassId = t6.c_2.f(unsafeName)
            val internalName = if (kotlinClassId != null) {
                b7.b_2.b(kotlinClassId).e()
            } else {
                y_2.a(classDescriptor, y_2.a)
            }
            return "$internalName.$name"
        }

        @JvmStatic
        fun J7.b_2.findPolymorphicDeserializer(decoder: I7.b_2, className: String?): F7.a_2 {
            val serializer = decoder.b().h(className, this.a())
            if (serializer == null) {
                S_2.c(className, this.a())
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        fun J7.b_2.findPolymorphicSerializer(encoder: A_2, value: Any): F7.a_2 {
            val serializer = encoder.b().i(this.a(), value)
            if (serializer == null) {
                // The error names the value's simple class name, or the full class text when there
                // is none.
                val subClass = Reflection.a.b(value.javaClass)
                val baseClass = this.a()
                val simpleName = subClass.s()
                S_2.c(simpleName ?: subClass.toString(), baseClass)
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        fun resolveColor(attr: Int, view: View): Int {
            val context = view.context
            val value = O2.b_2.c(view.context, attr, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) A.b_2.getColor(context, resourceId) else value.data
        }

        @JvmStatic
        fun dateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val builder = StringBuilder()
            // Styles 0-3 follow java.text.DateFormat FULL, LONG, MEDIUM and SHORT. For example,
            // (2, 3) yields "MMM d, yyyy h:mm a".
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
            // Locale.US keeps English month names and AM/PM whatever the device locale.
            return SimpleDateFormat(builder.append(timePattern).toString(), Locale.US)
        }

        @JvmStatic
        fun hasSpecialPropertyName(callableMemberDescriptor: u6.b_2): Boolean {
            if (!j_2.d.contains(callableMemberDescriptor.getName())) {
                return false
            }
            if (S5.y_2.p(j_2.c, a7.c_2.c(callableMemberDescriptor)) && callableMemberDescriptor.i().isEmpty()) {
                return true
            }
            if (!i_2.z(callableMemberDescriptor)) {
                return false
            }
            val overridden = callableMemberDescriptor.r()
            // Recurses into overridden members, so a match anywhere up the override chain counts.
            return overridden.any { hasSpecialPropertyName(it as u6.b_2) }
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // 0 counts as not light without consulting C.a_2.b.
            return color != 0 && C.a_2.b(color) > 0.5
        }

        @JvmStatic
        fun isEditable(text: EditText): Boolean {
            return text.inputType != 0
        }

        @JvmStatic
        fun layerWithAlpha(backgroundColor: Int, overlayAlpha: Float, overlayColor: Int): Int {
            // The overlay's own alpha is scaled by overlayAlpha and rounded before compositing, so
            // alpha 255 at 0.5 becomes 128.
            return C.a_2.c(C.a_2.e(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor)
        }

        @JvmStatic
        fun <T> createLazy(mode: R5.j_2, initializer: e6.a_2<T>): R5.i_2<T> {
            // This dispatches on the ordinal, so reordering R5.j_2's constants changes which
            // implementation is built. An ordinal above 2 throws R5.f_2.
            return when (mode.ordinal) {
                0 -> R5.p_2(initializer)
                1 -> {
                    val lazy = o_2<T>(0)
                    lazy.a = initializer
                    lazy.b = R5.y_2.a
                    lazy
                }
                2 -> {
                    val lazy = R5.C_2<T>()
                    lazy.a = initializer
                    lazy.b = R5.y_2.a
                    lazy
                }
                else -> throw R5.f_2()
            }
        }

        @JvmStatic
        fun <T> createSynchronizedLazy(initializer: e6.a_2<T>): R5.p_2<T> {
            return R5.p_2(initializer)
        }

        @JvmStatic
        fun interpolate(start: Float, stop: Float, fraction: Float): Float {
            return B1.d_2.i(stop, start, fraction, start)
        }
    }

    override fun U(options: B0.h_2): B0.c_2 {
        return B0.c_2.SOURCE
    }

    /** Collapses repeated sequences of frames, keeping only a few repetitions. */
    override fun a(elements: Array<StackTraceElement>): Array<StackTraceElement> {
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
                // distance is the length of a candidate cycle ending just before index. It counts
                // as a repeat only if the next distance frames match the previous ones exactly.
                val distance = index - previousIndex
                // This keeps the comparison from reading past the end when the cycle would not
                // fit.
                if (index + distance <= elements.size) {
                    var offset = 0
                    while (offset < distance && elements[previousIndex + offset] == elements[index + offset]) {
                        offset++
                    }
                    if (offset >= distance) {
                        // repeatCount starts at 1 with the first copy, so at most 10 copies of a
                        // cycle are kept. For example, A B repeated 50 times shrinks from 100
                        // frames to 20.
                        if (repeatCount < 10) {
                            System.arraycopy(elements, index, buffer, size, distance)
                            size += distance
                            repeatCount++
                        }
                        // Jumps past the whole repeated block, whether or not it was copied.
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
            // Only the first frame of each block updates lastIndexes, since the rest are skipped.
            lastIndexes[element] = index
            index = last + 1
        }
        // The input array itself is returned when nothing was dropped.
        val trimmed = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(buffer, 0, trimmed, 0, size)
        @Suppress("UNCHECKED_CAST")
        return if (size < elements.size) trimmed as Array<StackTraceElement> else elements
    }

    override fun b(host: androidx.fragment.app.p_2) {}

    override fun c(resource: u_2, options: B0.h_2): u_2 {
        val buffer = (resource.get() as O0.c_2).a.a.a.d.asReadOnlyBuffer()
        val safeArray = if (!buffer.isReadOnly && buffer.hasArray()) {
            X0.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        val bytes: ByteArray
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
            bytes = buffer.array()
        } else {
            // Copies from position 0 up to limit, whatever the buffer's current position.
            val readOnly = buffer.asReadOnlyBuffer()
            bytes = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(bytes)
        }
        return L0.b_2(bytes)
    }

    override fun construct(): Any {
        // classId 24 builds a sorted TreeMap. Every other id builds an insertion-ordered
        // LinkedHashSet.
        return when (classId) {
            24 -> TreeMap<Any, Any>()
            else -> LinkedHashSet<Any>()
        }
    }

    override fun y0(data: Any, file: File, options: B0.h_2): Boolean {
        val drawable = (data as u_2).get() as O0.c_2
        // An IOException while writing yields false instead of propagating.
        return try {
            X0.a_2.d(drawable.a.a.a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", 5)
            false
        }
    }
}
