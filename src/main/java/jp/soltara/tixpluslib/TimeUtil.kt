package jp.soltara.tixpluslib

/**
 * The current time as the ticket list queries compare it with the stored dates.
 */
object TimeUtil {
    /**
     * The current time in milliseconds when [milli] is true, else in seconds.
     */
    fun now(milli: Boolean): Long {
        val current = System.currentTimeMillis()
        return if (milli) current else current / 1000
    }
}
