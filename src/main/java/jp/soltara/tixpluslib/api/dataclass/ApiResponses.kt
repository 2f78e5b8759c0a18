/*
 * Pairs each ticket API operation's post body with a response family of a base class extending
 * ApiResult, one success class and one error class, so callers branch on the decoded subtype.
 * Every post body starts with the eight fields of ApiCommonRequest in the same order, then adds
 * its own fields, and the Cancel*Api services fill it positionally. Through BaseApi's Moshi Kotlin
 * adapter, property names are the JSON keys and null properties are left out of the request. Every
 * response field is nullable, so an absent key decodes to null. The plain response classes and the
 * nested payload classes, led by the ticket list, come last.
 */
package jp.soltara.tixpluslib.api.dataclass

// Request bodies and responses of the ticket API. Each response is decoded by "status": 0 is the
// error type (its response holds CommonErrorJson), other values the success type.

data class StampTicketPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val tkids: String, val stamp_id: Int?, val operation: Int, val executed_at: String?)
/**
 * Sealed, so a when over StampTicketResponse needs no else branch. An untyped Any? success payload
 * like the one below decodes to Moshi's plain maps, lists, strings, doubles or booleans.
 */
sealed class StampTicketResponse : ApiResult()
data class StampTicketSuccess(val status: Int?, val response: Any?) : StampTicketResponse()
data class StampTicketError(val status: Int?, val response: CommonErrorJson?) : StampTicketResponse()

/**
 * Holds only the eight common fields, as do CheckUnopenedTicketsPostBody,
 * CheckVaccineCertificatePostBody and checkDataLockPostBody.
 */
data class LoginCheckPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?)
sealed class LoginCheckResponse : ApiResult()
data class LoginCheckSuccess(val status: Int?, val response: Any?) : LoginCheckResponse()
data class LoginCheckError(val status: Int?, val response: CommonErrorJson?) : LoginCheckResponse()

sealed class MirrorCheckPasscodeResponse : ApiResult()
data class MirrorCheckPasscodeSuccess(val status: Int?, val response: Any?) : MirrorCheckPasscodeResponse()
data class MirrorCheckPasscodeError(val status: Int?, val response: CommonErrorJson?) : MirrorCheckPasscodeResponse()

sealed class TicketListLoadResponse : ApiResult()
/**
 * One of the few success types with a modelled payload. Its shape is TicketListLoadJson, near the
 * end of this file.
 */
data class TicketListLoadSuccess(val status: Int?, val response: TicketListLoadJson?) : TicketListLoadResponse()
data class TicketListLoadError(val status: Int?, val response: CommonErrorJson?) : TicketListLoadResponse()

/**
 * tkids is written as a JSON array of strings. force is non-null, so every caller must choose a
 * value.
 */
data class OpenTicketsPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val tkids: List<String>, val force: Int)
sealed class OpenTicketsResponse : ApiResult()
data class OpenTicketsResponseSuccess(val status: Int?, val response: Any?) : OpenTicketsResponse()
data class OpenTicketsResponseError(val status: Int?, val response: CommonErrorJson?) : OpenTicketsResponse()

data class CheckUnopenedTicketsPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?)
sealed class CheckUnopenedTicketsResponse : ApiResult()
data class CheckUnopenedTicketsSuccess(val status: Int?, val response: CheckUnopenedTicketsJson?) : CheckUnopenedTicketsResponse()
data class CheckUnopenedTicketsError(val status: Int?, val response: CommonErrorJson?) : CheckUnopenedTicketsResponse()
/**
 * The ids come back as Int while OpenTicketsPostBody takes List<String>, so they must be converted
 * before being sent back.
 */
data class CheckUnopenedTicketsJson(val tkids: List<Int>?)

sealed class CheckKanaNameResponse : ApiResult()
data class CheckKanaNameSuccess(val status: Int?, val response: CheckKanaNameJson?) : CheckKanaNameResponse()
data class CheckKanaNameError(val status: Int?, val response: CommonErrorJson?) : CheckKanaNameResponse()
/**
 * completed is true, false or null when the key is absent, so null needs its own branch.
 */
data class CheckKanaNameJson(val completed: Boolean?)

/**
 * lkey is non-null here but nullable in CheckVaccineCertificateJson, so a value taken from that
 * response needs a null check first.
 */
data class LoadVaccineCertificatePostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val lkey: String)
sealed class LoadVaccineCertificateResponse : ApiResult()
data class LoadVaccineCertificateSuccess(val status: Int?, val response: LoadVaccineCertificateJson?) : LoadVaccineCertificateResponse()
data class LoadVaccineCertificateError(val status: Int?, val response: CommonErrorJson?) : LoadVaccineCertificateResponse()
/**
 * The vaccination time arrives split into separate string parts, year down to minute. The expiry
 * comes as a single Long.
 */
data class LoadVaccineCertificateJson(val vpStatus: Int?, val vaccineImgStr: String?, val vpExpiredAt: Long?, val vpVaccinatedAtYear: String?, val vpVaccinatedAtMonth: String?, val vpVaccinatedAtDay: String?, val vpVaccinatedAtHour: String?, val vpVaccinatedAtMinute: String?)

data class CheckVaccineCertificatePostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?)
sealed class CheckVaccineCertificateResponse : ApiResult()
data class CheckVaccineCertificateSuccess(val status: Int?, val response: CheckVaccineCertificateJson?) : CheckVaccineCertificateResponse()
data class CheckVaccineCertificateError(val status: Int?, val response: CommonErrorJson?) : CheckVaccineCertificateResponse()
data class CheckVaccineCertificateJson(val result: Boolean?, val fpLastUpdateTime: Long?, val lkey: String?)

/**
 * lkey and fpid may both be null. fpid is the same name UserTickets and CheckFacePicturePostBody
 * carry.
 */
data class LoadFacePicturePostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val lkey: String?, val fpid: Int?)
sealed class LoadFacePictureResponse : ApiResult()
data class LoadFacePictureSuccess(val status: Int?, val response: LoadFacePictureJson?) : LoadFacePictureResponse()
data class LoadFacePictureError(val status: Int?, val response: CommonErrorJson?) : LoadFacePictureResponse()
data class LoadFacePictureJson(val imgStr: String?)

data class CheckFacePicturePostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val fpid: Int?)
sealed class CheckFacePictureResponse : ApiResult()
data class CheckFacePictureSuccess(val status: Int?, val response: CheckFacePicSuccessJsonList?) : CheckFacePictureResponse()
data class CheckFacePictureError(val status: Int?, val response: CommonErrorJson?) : CheckFacePictureResponse()
/**
 * Decoded from a single JSON object. It has the result, lkey and fpLastUpdateTime of
 * CheckVaccineCertificateJson plus text fields.
 */
data class CheckFacePicSuccessJsonList(val result: Boolean?, val lkey: String?, val fpLastUpdateTime: Long?, val code: String?, val message: String?, val messageOnPic: String?, val positive: String?, val negative: String?)

/**
 * stamp_logs is written as a JSON array of string arrays.
 */
data class DelayStampsPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val stamp_logs: List<List<String>>)
sealed class DelayStampsResponse : ApiResult()
data class DelayStampsSuccess(val status: Int?, val response: Any?) : DelayStampsResponse()
data class DelayStampsError(val status: Int?, val response: CommonErrorJson?) : DelayStampsResponse()

/**
 * user_ticket_ids is one String, unlike the List<String> tkids of other bodies.
 */
data class SeatsInfoPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val user_ticket_ids: String)
sealed class SeatsInfoResponse : ApiResult()
data class SeatsInfoSuccess(val status: Int?, val response: SeatsInfoJson?) : SeatsInfoResponse()
data class SeatsInfoError(val status: Int?, val response: CommonErrorJson?) : SeatsInfoResponse()
/**
 * The seats sit two levels down: response.info.userTicketSeats.
 */
data class SeatsInfoJson(val info: SeatsInfoListJson?)

/**
 * code, nonce and redirect_uri may be null, but alias must be given.
 */
data class PiaCloakLoginPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val code: String?, val nonce: String?, val redirect_uri: String?, val alias: String)
sealed class PiaCloakLoginResponse : ApiResult()
data class PiaCloakLoginSuccess(val status: Int?, val response: PiaCloakLoginJson?) : PiaCloakLoginResponse()
data class PiaCloakLoginError(val status: Int?, val response: CommonErrorJson?) : PiaCloakLoginResponse()
data class PiaCloakLoginJson(val refreshUrl: String?)

/**
 * order_no, like s_id and ss_id in the next two bodies, is non-null, so the request cannot be
 * built without it.
 */
data class ReturnCloakPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val order_no: String)
sealed class ReturnCloakResponse : ApiResult()
data class ReturnCloakSuccess(val status: Int?, val response: Any?) : ReturnCloakResponse()
data class ReturnCloakError(val status: Int?, val response: CommonErrorJson?) : ReturnCloakResponse()

data class ReceiveDistributionPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val s_id: String)
sealed class ReceiveDistributionResponse : ApiResult()
data class ReceiveDistributionSuccess(val status: Int?, val response: Any?) : ReceiveDistributionResponse()
data class ReceiveDistributionError(val status: Int?, val response: CommonErrorJson?) : ReceiveDistributionResponse()

data class ReturnDistributionPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val tkids: List<String>)
sealed class ReturnDistributionResponse : ApiResult()
data class ReturnDistributionSuccess(val status: Int?, val response: Any?) : ReturnDistributionResponse()
data class ReturnDistributionError(val status: Int?, val response: CommonErrorJson?) : ReturnDistributionResponse()

data class ReceiveSharePostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val ss_id: String)
sealed class ReceiveShareResponse : ApiResult()
data class ReceiveShareSuccess(val status: Int?, val response: Any?) : ReceiveShareResponse()
data class ReceiveShareError(val status: Int?, val response: CommonErrorJson?) : ReceiveShareResponse()

data class CancelDistributionPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val tkids: List<String>)
/**
 * Abstract rather than sealed, as are CancelShareResponse and CancelTradeResponse, so a when over
 * these types needs an else branch.
 */
abstract class CancelDistributionResponse : ApiResult()
data class CancelDistributionSuccess(val status: Int?, val response: Any?) : CancelDistributionResponse()
data class CancelDistributionError(val status: Int?, val response: CommonErrorJson?) : CancelDistributionResponse()

data class CancelSharePostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val tkids: List<String>)
abstract class CancelShareResponse : ApiResult()
data class CancelShareSuccess(val status: Int?, val response: Any?) : CancelShareResponse()
data class CancelShareError(val status: Int?, val response: CommonErrorJson?) : CancelShareResponse()

/**
 * precede_id is a String while Tickets.precedeId and UserTickets.precedeId are Int, so callers
 * convert it. artist_id and owner_tguard_id are both String?, so swapping them still compiles.
 */
data class CancelTradePostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val artist_id: String?, val tour_id: Int?, val owner_tguard_id: String?, val cid: Int?, val precede_id: String?, val order_no: String?)
abstract class CancelTradeResponse : ApiResult()
data class CancelTradeSuccess(val status: Int?, val response: Any?) : CancelTradeResponse()
data class CancelTradeError(val status: Int?, val response: CommonErrorJson?) : CancelTradeResponse()
/**
 * tkid and passcode are non-null. tkid is a single string here, where the open and cancel bodies
 * take lists.
 */
data class MirrorPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val tkid: String, val passcode: String)

/**
 * del_ticket_flg is required and past_flg may be null.
 */
data class ListPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?, val past_flg: Int?, val del_ticket_flg: Int)

data class checkDataLockPostBody(val user_id: Int?, val uuid: String?, val relation_id: String?, val DeviceToken: String?, val app_aid: String?, val app_uid: String?, val lang_code: String?, val sdk_version: String?)

/**
 * This class and the next two are not ApiResult subtypes and are not split by status. The caller
 * reads status itself, and response must fit the declared type whatever the status.
 */
data class CheckDataLockResponse(val status: Int?, val response: Any?)

data class CheckEntTimeResponse(val status: Int?, val response: String?)

data class ProjectColorResponse(val status: Int?, val response: ProjectColor?)

/**
 * All colours are nullable strings. DefaultProjectColor supplies colours until these are fetched.
 */
data class ProjectColor(
    val updatedAt: String?,
    val body: String?,
    val mainButtonBackground: String?,
    val mainButtonText: String?,
    val receiveButtonBackground: String?,
    val receiveButtonText: String?,
    val tabBackground: String?,
    val tabText: String?,
    val stampBackground: String?,
    val stampHeaderText: String?
)


/**
 * Wraps the same UserTicketSeats class that TicketListInfo uses.
 */
data class SeatsInfoListJson(val userTicketSeats: List<UserTicketSeats>?)

/**
 * userTicketIds sits beside info rather than inside it.
 */
data class TicketListLoadJson(
    val config: TicketListConfig?,
    val userTicketIds: List<Int>?,
    val info: TicketListInfo?
)

/**
 * The flag is an Int, not a Boolean.
 */
data class TicketListConfig(val isShowMemocolleListLink: Int?)

/**
 * The lists come flat, side by side, and share id fields: mstConcertId on UserTickets, Tickets and
 * Concerts; mstStampId on Tickets and Stamps; userTicketId on UserTickets and UserTicketSeats.
 */
data class TicketListInfo(
    val userTickets: List<UserTickets>?,
    val users: List<Users>?,
    val userTicketSeats: List<UserTicketSeats>?,
    val artists: List<Artists>?,
    val tours: List<Tours>?,
    val concerts: List<Concerts>?,
    val tickets: List<Tickets>?,
    val ticketInfo: List<TicketInfo>?,
    val stamps: List<Stamps>?
)
