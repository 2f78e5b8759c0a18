/*
 * Reports whether the device runs API 33 or later, also counting an API 32 preview build whose
 * codename sorts at or after Tiramisu. Loading the object runs its init block, which on API 30 and
 * up asks for several SDK extension versions.
 */
package app.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildCompat {
    val IS_AT_LEAST_T: Boolean
        get() = Build.VERSION.SDK_INT >= 33 ||
                (Build.VERSION.SDK_INT >= 32 && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME))

    /**
     * Rejects release builds, whose codename is REL, then compares codenames case-insensitively in
     * lexical order: TIRAMISU against TIRAMISU gives 0 and passes, while S sorts before T and
     * fails.
     */
    fun isCodenameAtLeast(target: String, codename: String): Boolean {
        return "REL" != codename && codename.uppercase(Locale.ROOT).compareTo(target.uppercase(Locale.ROOT)) >= 0
    }

    object SdkExtensionsHelper {
        fun getExtensionVersion(extension: Int): Int {
            return SdkExtensions.getExtensionVersion(extension)
        }
    }

    @JvmField
    val EXTENSION_VERSION: Int = 0

    init {
        // The extension versions are queried, but their values are not kept.
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            SdkExtensionsHelper.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            SdkExtensionsHelper.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            SdkExtensionsHelper.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            SdkExtensionsHelper.getExtensionVersion(1000000)
        }
    }
}
