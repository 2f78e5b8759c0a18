package jp.soltara.tixpluslib.api.dataclass

// Items of the ticket list response (list_load); saved into the Room tables of database.table.

/** アーティスト */
data class Artists(
    val artistId: String? = null,
    val nameVisible: String? = null,
    val thumbnailUrl: String? = null
)

/** 公演 */
data class Concerts(
    val mstConcertId: Int? = null,
    val mstTourId: Int? = null,
    val name: String? = null,
    val concertDateYear: String? = null,
    val concertDateMonth: String? = null,
    val concertDateDay: String? = null,
    val concertDateWeekOfDay: String? = null,
    val concertDateMilli: Long? = null,
    val concertOpenDateMilli: Long? = null,
    val concertEndDateYear: String? = null,
    val concertEndDateMonth: String? = null,
    val concertEndDateDay: String? = null,
    val concertEndDateWeekOfDay: String? = null,
    val concertEndDateMilli: Long? = null,
    val opTimeHour: String? = null,
    val opTimeMinute: String? = null,
    val stTimeHour: String? = null,
    val stTimeMinute: String? = null,
    val edTimeHour: String? = null,
    val edTimeMinute: String? = null,
    val venueName: String? = null,
    val venueLatitude: String? = null,
    val venueLongitude: String? = null,
    val concertColor: String? = null,
    val requireVaccination: Int? = null,
    val ticketNotice: String? = null,
    val seatDisplayType: Int? = null,
    val isHideSeatDetail: Int? = null
)

/** スタンプ */
data class Stamps(
    val mstStampId: Int? = null,
    val stampPasscode: String? = null,
    val stampCancelPasscode: String? = null,
    val stampImageUrl: String? = null,
    val coordinateList: List<StampCoordinates>? = null
)

/** スタンプ座標 */
data class StampCoordinates(
    val xCoordinate: Int? = null,
    val yCoordinate: Int? = null
)

/** チケット情報 */
data class TicketInfo(
    val orderNo: String? = null,
    val winTicketDetailSpContent: String? = null
)

/** 券種 */
data class Tickets(
    val mstConcertId: Int? = null,
    val precedeId: Int? = null,
    val mstStampId: Int? = null,
    val isArtistNameVisible: Int? = null,
    val isTourNameVisible: Int? = null,
    val ticketPasscode: String? = null,
    val ticketPasscodeMirror: String? = null,
    val seatDisplayAtYear: String? = null,
    val seatDisplayAtMonth: String? = null,
    val seatDisplayAtDay: String? = null,
    val seatDisplayAtHour: String? = null,
    val seatDisplayAtMinute: String? = null,
    val seatDisplayAtMilli: Long? = null,
    val ticketImageUrl: String? = null,
    val bgPictureUrl: String? = null,
    val ticketFaceType: Int? = null,
    val stampStartAtMilli: Long? = null,
    val stampEndAtMilli: Long? = null,
    val auctionLevel: String? = null,
    val mstTicketIsNewMemocolle: Int? = null,
    val mstTicketMemocolleLinkType: Int? = null,
    val mstTicketPrivilegeUrl: String? = null,
    val ticketPrice: Int? = null,
    val stampType: Int? = null,
    val privilegeId: Int? = null,
    val warningMessage: String? = null,
    val isUserNameVisible: Int? = null,
    val isSeatVisible: Int? = null,
    val isConcertDateVisible: Int? = null,
    val isConcertTimeVisible: Int? = null,
    val isSeatInTitle: Int? = null,
    val isStampedDateVisible: Int? = null,
    val labelArtist: String? = null,
    val labelVenue: String? = null,
    val labelConcertDate: String? = null,
    val labelOpen: String? = null,
    val labelStart: String? = null,
    val labelName: String? = null,
    val labelSeat: String? = null,
    val labelColorConcert: String? = null,
    val labelColorTicket: String? = null,
    val textColorConcert: String? = null,
    val textColorTicket: String? = null,
    val textColorGuidance: String? = null,
    val textColorStampedDate: String? = null,
    val tokuteiKogyoFlg: Int? = null,
    val ticketImageMarginColor: String? = null
)

/** ツアー */
data class Tours(
    val tourId: Int? = null,
    val artistId: String? = null,
    val tourTitle: String? = null,
    val tourTitleVisible: String? = null,
    val tourImg: String? = null,
    val listThumbnailUrl: String? = null,
    val listThumbnailMarginColor: String? = null
)

/** 座席（seats info では表示設定も持つ） */
data class UserTicketSeats(
    val userTicketId: Int? = null,
    val gate: String? = null,
    val floor: String? = null,
    val block: String? = null,
    val row: String? = null,
    val seat1: String? = null,
    val seat2: String? = null,
    val seat3: String? = null,
    val seat4: String? = null,
    val seatTypeDetail: String? = null,
    val seatDisplayAtYear: String? = null,
    val seatDisplayAtMonth: String? = null,
    val seatDisplayAtDay: String? = null,
    val seatDisplayAtMilli: Long? = null,
    val isSeatVisible: Int? = null,
    val isSeatInTitle: Int? = null
)

/** ユーザー */
data class Users(
    val user_id: Int? = null,
    val imageUrl: String? = null,
    val plusmemberId: String? = null,
    val tguardId: String? = null,
    val mailAddress: String? = null,
    val phoneInt: String? = null,
    val familyName: String? = null,
    val firstname: String? = null,
    val nickname: String? = null,
    val familyNameKana: String? = null,
    val firstnameKana: String? = null
)

/** ユーザーチケット */
data class UserTickets(
    val userTicketId: Int? = null,
    val rightUserId: Int? = null,
    val userId: Int? = null,
    val orderNo: String? = null,
    val branchNo: Int? = null,
    val mstConcertId: Int? = null,
    val precedeId: Int? = null,
    val distributionExpiredAtYear: String? = null,
    val distributionExpiredAtMonth: String? = null,
    val distributionExpiredAtDay: String? = null,
    val distributionExpiredAtHour: String? = null,
    val distributionExpiredAtMinute: String? = null,
    val canDistributeStatus: Int? = null,
    val cancelDistributeAllTicketsFlag: Int? = null,
    val canShareStatus: Int? = null,
    val canReturnFlag: Int? = null,
    val seatUserName: String? = null,
    val seatName: String? = null,
    val stampedAtYear: String? = null,
    val stampedAtMonth: String? = null,
    val stampedAtDay: String? = null,
    val stampedAtHour: String? = null,
    val stampedAtMinute: String? = null,
    val stampedAtMilli: Long? = null,
    val stampedMstId: String? = null,
    val qrData: String? = null,
    val txInfoDetailMain: String? = null,
    val txInfoDetailCopy: String? = null,
    val fpid: Int? = null,
    val vpStatus: Int? = null,
    val firstName: String? = null,
    val secondName: String? = null,
    val seatTypeDetail: String? = null,
    val facePicLoadType: Int? = null,
    val blurStatus: Int? = null,
    val canTradeFlag: Int? = null,
    val ownerTguardId: String? = null,
    val canReturnPia: Int? = null
)
