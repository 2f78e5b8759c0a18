/*
 * Sends a fire-and-forget tracking event to a server through Retrofit, tagged with a marker type
 * and an id. A single shared instance comes from getInstance. Each tracking call checks
 * connectivity, builds the API service, enqueues the request and returns at once. The outcome is
 * only logged in debug builds.
 */
package studio.gallatec.kudanar.helper

import android.content.Context
import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import studio.gallatec.kudanar.config.Constant
import studio.gallatec.kudanar.config.EtgmARManagement
import studio.gallatec.kudanar.helper.api.APIClient
import studio.gallatec.kudanar.helper.api.APIInterface
import studio.gallatec.kudanar.helper.data.analytics.AnalyticsResponse
import studio.gallatec.kudanar.helper.enums.MarkerType
import studio.gallatec.kudanar.helper.management.CMSUtilityFunctions

class AnalyticsHelper private constructor(private var mContext: Context) {
    private val TAG = AnalyticsHelper::class.java.simpleName

    fun tracking(markerType: MarkerType, id: Int) {
        // With no network, the event is dropped rather than kept for later.
        if (!CMSUtilityFunctions.isNetworkAvailable(mContext)) {
            return
        }

        val apiService = APIClient.getClient(
            mContext,
            EtgmARManagement.getInstance().getMemberAuthServer()
        ).create(
            APIInterface::class.java
        )

        val call = apiService.tracking(
            EtgmARManagement.getInstance().getServiceCode(), markerType.id, id
        )

        call.enqueue(object : Callback<AnalyticsResponse> {
            override fun onResponse(call: Call<AnalyticsResponse>, response: Response<AnalyticsResponse>) {
                // Retrofit gives a null body() for non-success HTTP responses, so this logs
                // "Status:null" in that case.
                if (Constant.DEBUG) Log.d(TAG, "Status:" + response.body()?.status)
            }

            override fun onFailure(call: Call<AnalyticsResponse>, t: Throwable) {}
        })
    }

    companion object {
        @Volatile
        private var INSTANCE: AnalyticsHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AnalyticsHelper {
            // Only the context from the first call is kept; later context arguments are ignored.
            var helper = INSTANCE
            if (helper == null) {
                helper = AnalyticsHelper(context)
                INSTANCE = helper
            }
            return helper
        }
    }
}
