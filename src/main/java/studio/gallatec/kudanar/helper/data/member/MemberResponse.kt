/*
 * Status code and message decoded by Gson from a member response.
 */
package studio.gallatec.kudanar.helper.data.member

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MemberResponse : Serializable {

    /**
     * Stays -1 if the JSON has no status.
     */
    @SerializedName("status")
    var status = -1
    var message = ""
}
