package jp.soltara.tixpluslib.helper

import java.util.concurrent.TimeoutException

/**
 * Timer run on its own thread: when [timeoutMillis] pass without the thread being interrupted it
 * throws, so the thread's uncaught-exception handler (set by the caller) takes the timeout action.
 */
class TimeoutTimerThread(private val timeoutMillis: Int) : Runnable {
    override fun run() {
        try {
            Thread.sleep(timeoutMillis.toLong())
        } catch (e: InterruptedException) {
            return
        }
        throw TimeoutException("timed out after $timeoutMillis ms")
    }
}
