/*
 * Takes a redirect URI delivered as this activity's intent data, sends it on as a local broadcast
 * within the app, and closes without a visible transition. A URI with "oauth2redirect" goes out as
 * ACTION_REDIRECT_PIA_AUTH, otherwise one with "oidc" as ACTION_REDIRECT_OIDC, and each carries
 * the full string in EXTRA_REDIRECT_URI. Only receivers registered through LocalBroadcastManager
 * see these broadcasts.
 */
package jp.soltara.tixpluslib.helper

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class OIDCRedirectHandlerActivity : AppCompatActivity()
{
    companion object
    {
        const val ACTION_REDIRECT_PIA_AUTH = "jp.soltara.tixpluslib.helper.ACTION_REDIRECT_PIA_AUTH"
        const val ACTION_REDIRECT_OIDC = "jp.soltara.tixpluslib.helper.ACTION_REDIRECT_OIDC"
        const val EXTRA_REDIRECT_URI = "jp.soltara.tixpluslib.helper.EXTRA_REDIRECT_URI"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.data?.also { uri ->
            val uriString = uri.toString()
            // This test runs before the "oidc" one, so a URI containing both words is sent only as
            // the PIA auth action, and a URI with neither word is dropped.
            if (uriString.contains("oauth2redirect")) {
                val sharedIntent = Intent(ACTION_REDIRECT_PIA_AUTH)
                sharedIntent.putExtra(EXTRA_REDIRECT_URI, uri.toString())
                LocalBroadcastManager.getInstance(this).sendBroadcast(sharedIntent)
            } else if (uriString.contains("oidc")) {
                val sharedIntent = Intent(ACTION_REDIRECT_OIDC)
                sharedIntent.putExtra(EXTRA_REDIRECT_URI, uri.toString())
                LocalBroadcastManager.getInstance(this).sendBroadcast(sharedIntent)
            }
        }

        // This runs even when there is no data or no match, so the activity never stays open.
        finish()

        // Android 14 (API 34) 以上と未満で遷移アニメーションの無効化方法を切り替える
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN,0,0,0)
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE,0,0,0)
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }
}
