package studio.gallatec.kudanar.helper.data.member

import c4.b_2

import java.io.Serializable

class MemberResponse : Serializable {

    /**
     * Stays -1 until a status is assigned.
     */
    @b_2("status")
    var status = -1
    var message = ""
}
