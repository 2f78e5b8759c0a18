package jp.quatedor.emtgecmodule.utility

import timber.log.Timber

/**
 * A thin pass-through to Timber; nothing is printed unless a Timber tree is planted.
 */
object Logger {
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    fun wtf(t: Throwable?, message: String?, vararg args: Any?) = Timber.wtf(t, message, *args)

    fun e(t: Throwable?, message: String?, vararg args: Any?) =
        Timber.e(t, message, *args)

    fun start (message: String? = "") {
        // Frame 3 is the caller; when reached through the default-argument bridge, the caller is one frame further.
        var e     = Thread.currentThread().stackTrace[3]
        var clazz = e.className.split(".").last()
        // Only the simple class name is compared, so any class named Logger is also skipped.
        if (clazz == "Logger") {
            e     = Thread.currentThread().stackTrace[4]
            clazz = e.className.split(".").last()
        }
        val method = e.methodName
        // A null or empty message omits the bracketed suffix.
        Timber.d(if (!message.isNullOrEmpty()) "【$clazz#$method】 >>>>> IN >>>>>[$message]" else "【$clazz#$method】 >>>>> IN >>>>>")
    }

    fun end (message: String? = "") {
        // Frame 3 is the caller; when reached through the default-argument bridge, the caller is one frame further.
        var e     = Thread.currentThread().stackTrace[3]
        var clazz = e.className.split(".").last()
        if (clazz == "Logger") {
            e     = Thread.currentThread().stackTrace[4]
            clazz = e.className.split(".").last()
        }
        val method = e.methodName
        Timber.d(if (!message.isNullOrEmpty()) "【$clazz#$method】 <<<<< OUT <<<<<[$message]" else "【$clazz#$method】 <<<<< OUT <<<<<")
    }
}
