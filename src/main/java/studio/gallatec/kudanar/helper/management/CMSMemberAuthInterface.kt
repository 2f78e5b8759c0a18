/*
 * Callbacks for a member check: a start signal, a result type that may be null, or a nullable
 * error text.
 */
package studio.gallatec.kudanar.helper.management

import studio.gallatec.kudanar.helper.enums.MemberAuthType

/**
 * Result of CMSContentManagement.checkMemberAuth.
 */
interface CMSMemberAuthInterface {
    fun start()
    fun onResponse(memberAuthType: MemberAuthType?)
    fun onFailure(error: String?)
}
