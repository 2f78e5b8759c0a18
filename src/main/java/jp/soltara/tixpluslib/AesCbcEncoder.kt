package jp.soltara.tixpluslib

import android.util.Base64
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encodes the my-page timestamp parameter with AES/CBC, key and IV read from the resources
 * mypage_k / mypage_iv (placeholders in this build; the real key is withheld). Encoding only.
 */
object AesCbcEncoder {

    /** The current time as "yyyyMMddHHmmss" in the given zone. */
    fun timestampYmdHis(timeZone: TimeZone): String {
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
        format.timeZone = timeZone
        return format.format(Date())
    }

    /** AES/CBC/PKCS5Padding of the message, Base64 without line breaks. */
    fun encodeMessage(message: String): String {
        val res = SoltaraSDK.getAppContext().resources
        val key = SecretKeySpec(res.getString(R.string.mypage_k).toByteArray(), "AES")
        val iv = IvParameterSpec(res.getString(R.string.mypage_iv).toByteArray())
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        return Base64.encodeToString(cipher.doFinal(message.toByteArray()), Base64.NO_WRAP)
    }
}
