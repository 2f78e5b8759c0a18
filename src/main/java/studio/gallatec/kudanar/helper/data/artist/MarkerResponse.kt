/*
 * Top-level marker reply: a status with an error code and message, and details holding the artist
 * data.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MarkerResponse : Serializable {
    //"status": 0=success,other=error
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("error_code")
    var errorCode: String? = null

    @SerializedName("error_message")
    var errorMessage: String? = null

    /**
     * Null when the reply carries no details key.
     */
    @SerializedName("details")
    var details: Details? = null
}
