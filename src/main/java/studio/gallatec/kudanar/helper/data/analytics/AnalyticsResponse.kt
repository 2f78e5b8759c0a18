/*
 * Tracking reply; an absent status key leaves -1, which is not success.
 */
package studio.gallatec.kudanar.helper.data.analytics

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AnalyticsResponse: Serializable {
    //"status": 0=success,other=error
    @SerializedName("status")
    var status: Int = -1
}
