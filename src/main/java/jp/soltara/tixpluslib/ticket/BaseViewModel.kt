/*
 * Shared base ViewModel for the ticket screens. It reads ticket, seat, stamp and concert rows
 * through TicketCommonRepository and session values from the "EmtgPreferences" shared preferences,
 * then turns them into display strings, colors, shapes and button visibility flags. Screen actions
 * go out as Event-wrapped LiveData values that views observe. The logout and maintenance streams
 * are the SDK's own objects, so anything posted to them reaches every observer of SoltaraSDK. The
 * `now` timestamp is fixed when the ViewModel is built, so seat-display and concert-end checks
 * compare against that moment, while withinStampTerm reads the clock on each call.
 */
package jp.soltara.tixpluslib.ticket

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date
import jp.soltara.tixpluslib.LocaleUtil
import jp.soltara.tixpluslib.R.color
import jp.soltara.tixpluslib.R.string
import jp.soltara.tixpluslib.SoltaraSDK
import jp.soltara.tixpluslib.api.dataclass.ApiCommonError
import jp.soltara.tixpluslib.api.dataclass.ApiLogoutError
import jp.soltara.tixpluslib.api.dataclass.ApiOtherStatus
import jp.soltara.tixpluslib.api.dataclass.ApiResult
import jp.soltara.tixpluslib.api.dataclass.ApiSuccess
import jp.soltara.tixpluslib.database.model.TicketPageDao
import jp.soltara.tixpluslib.database.model.UserTicketsDao
import jp.soltara.tixpluslib.database.table.FacePicLoadStatus
import jp.soltara.tixpluslib.database.table.StampCoordinate
import jp.soltara.tixpluslib.database.table.TicketInfo
import jp.soltara.tixpluslib.database.table.Tickets
import jp.soltara.tixpluslib.database.table.UserTicketSeats
import jp.soltara.tixpluslib.database.table.UserTickets
import jp.soltara.tixpluslib.ticket.repository.BaseRepository
import jp.soltara.tixpluslib.ticket.repository.TicketCommonRepository

/**
 * Open so that screen ViewModels can extend it and override the display-size checks and the seat
 * text rule.
 */
open class BaseViewModel: ViewModel() {
    /**
     * Stays null until something assigns it; while null, isBeforeConcertEndDate compares against 0
     * and so returns false.
     */
    var mConcertData: TicketPageDao.ConcertTour? = null
    val ticketCommonRepository = TicketCommonRepository()

    /**
     * Application context taken from SoltaraSDK; the lint warning about holding a Context in a
     * ViewModel field is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    val context: Context = SoltaraSDK.getAppContext()
    /**
     * Carries a two-item list [latitude, longitude], posted only by setValueForMapOpen after both
     * values pass the empty check.
     */
    var onMapIcon = MutableLiveData<Event<List<String?>>>()
    var onSendButton = MutableLiveData<Event<String>>()
    val onReturnButton = MutableLiveData<Event<String>>()
    /**
     * Posted by showExecuteReturnDialog when the return call succeeds.
     */
    val onDistributionReturned = MutableLiveData<Event<String>>()
    var onReturnCloakButton = MutableLiveData<Event<String>>()
    var onPrivilegeButton = MutableLiveData<Event<String>>()
    var onConsumeButton = MutableLiveData<Event<String>>()
    var onConcertDetailsButton = MutableLiveData<Event<String>>()

    /**
     * Starts false; specialEventFlg exposes the same value as read-only LiveData.
     */
    val _specialEventFlg = MutableLiveData(false)
    val specialEventFlg: LiveData<Boolean> get() = _specialEventFlg

    val _consumeButtonFlg = MutableLiveData(false) //スタンプ実行ボタンフラグ
    val consumeButtonFlg: LiveData<Boolean> get() = _consumeButtonFlg

    /**
     * Receives the ApiCommonError from showExecuteReturnDialog; any result that is not a logout,
     * success or common error arrives here as ApiCommonError(null, null).
     */
    val onError = MutableLiveData<Event<ApiCommonError>>()
    /**
     * Same object as SoltaraSDK.onLogout, not a copy, so a value set here reaches observers of the
     * SDK stream as well.
     */
    val onLogout = SoltaraSDK.onLogout

    val onMaintenance = SoltaraSDK.onMaintenance

    /**
     * Has no initial value; setDeviceSizeFlg only returns its 0/1/2 class and doesn't post it
     * here.
     */
    var deviceSizeFlg = MutableLiveData<Int>()

    /**
     * The same preferences file that clearAllData, getHost, getProjectCode and getUserId open
     * again by name; Android returns one shared instance per file name.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
    private val localeUtil = LocaleUtil(context)

    // Language resources
    val agree: String = localeUtil.getLocaleString(string.common_agree_tix)
    /**
     * Each string is resolved once, when the ViewModel is built, so a later locale change does not
     * update these fields; getLocaleString calls LocaleUtil again on every call.
     */
    val error: String = localeUtil.getLocaleString(string.common_error_tix)
    val failed: String = localeUtil.getLocaleString(string.common_failed_tix)
    val logout: String = localeUtil.getLocaleString(string.common_logout_tix)
    val loading: String = localeUtil.getLocaleString(string.common_loading_tix)
    val registered: String = localeUtil.getLocaleString(string.common_registered_tix)
    val reject: String = localeUtil.getLocaleString(string.common_reject_tix)
    val success: String = localeUtil.getLocaleString(string.common_success_tix)
    val unregistered: String = localeUtil.getLocaleString(string.common_unregistered_tix)

    /**
     * Both overloads write the shown flag through the repository, keyed by the ticket id; this one
     * takes the id from the Tickets row.
     */
    fun changeWarningMessageStatus(tickets:Tickets, flg:Boolean){
        ticketCommonRepository.changeWarningMessageShowed(tickets.id,flg)
    }

    fun changeWarningMessageStatus(ticketID: Int, flg:Boolean){
        ticketCommonRepository.changeWarningMessageShowed(ticketID,flg)
    }
    /**
     * Wipes the database first, then resets the session keys. putString with null removes a key.
     * The SMS and list flags are stored back as the strings "false", the cached URLs as empty
     * strings and the entry-time check as "true", so readers must treat them as strings. apply()
     * updates memory at once and writes to disk in the background.
     */
    private fun clearAllData() {
        ticketCommonRepository.clearAllDataBase()
        val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        with(preferences.edit()) {
            putString("emtg_key_user_id", null)
            putString("emtg_key_lang_code", null)
            putString("emtg_login_session_id", null)
            putString("emtg_key_terminal", null)
            putString("emtg_oem_user_id", null)
            putString("smsFinish", "false")
            putString("showTicketList" , "false")
            putString("OverrideUserAgent", null)
            putString("EMTG_TicketCachedUrl", "")
            putString("EMTG_MenuCachedUrl", "")
            putString("KEY_check_enttime" , "true")
            apply()
        }
    }
    /**
     * Resets only the SMS completion flag and leaves the login session and user id in place.
     */
    private fun clearSmsData(){
        val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        with(preferences.edit()) {
            putString("smsFinish", "false")
            apply()
        }
    }
    /**
     * canDisplay, canStamp and canUnlock return repository lists for one order number;
     * isAuthEnableWithVaccine looks up a ticket's branch number in the canUnlock list.
     */
    fun canDisplay(orderNo: String): List<Int?>? {
       return ticketCommonRepository.canDisplayTickets(orderNo)
    }

    fun canStamp(orderNo: String): List<Int?>? {
        return ticketCommonRepository.canStampTickets(orderNo)
    }

    fun canUnlock(orderNo: String): List<Int?>? {
        return ticketCommonRepository.canUnlockTickets(orderNo)
    }

    fun checkLogin(): ApiResult? {
        return ticketCommonRepository.loginCheck()
    }

    fun checkRequiredVaccineConcert(cid: Int): Boolean { return false }
    /**
     * A null error code always triggers the full wipe. A non-null code is checked against the
     * full-reset set first, so a code in both sets gets the full wipe. A code in neither set
     * leaves all stored data untouched.
     */
    fun execLogout(errorCode: Int?) {
        errorCode?.let {
            if(ticketCommonRepository.isAllResetLogout(errorCode)){
                clearAllData() //ユーザーの全ての情報を削除
            }else if(ticketCommonRepository.isSmsResetLogout(errorCode)){
                clearSmsData()
            }
        } ?: run {
            clearAllData()
        }
    }

    /**
     * Only the exact lowercase "<br>" is replaced; "<br/>" or "<BR>" stay in the text.
     */
    fun formatTextForNewLine(text: String): String {
        return text.replace("<br>", "\n")
    }

    fun getColorByResources(resId: Int): Int {
        return context.resources.getColor(resId, context.theme)
    }

    /**
     * The passcode is returned only when the ticket has a stamp master id; otherwise the result is
     * null even if a passcode is stored.
     */
    fun getConsumedPasscode(tickets: Tickets): String? {
        return if (tickets.mst_stamp_id == null) {
            null
        } else {
            tickets.ticket_passcode
        }
    }

    /**
     * Formats only when all three parts are non-null and non-empty; for example an empty day with
     * a valid year and month gives "" instead of a partial date.
     */
    fun getDateString(year: String?, month: String?, day: String?): String {
        return if (null != year && 0 != year.length
                && null != month && 0 != month.length
                && null != day && 0 != day.length) {
            getLocaleString(string.format_date, year, month, day)
        } else {
            ""
        }
    }

    /**
     * Same all-or-nothing rule as getDateString, applied to five parts.
     */
    fun getDateTimeString(year: String?, month: String?, day: String?, hour: String?, minute: String?): String {
        return if (null != year && 0 != year.length
                && null != month && 0 != month.length
                && null != day && 0 != day.length
                && null != hour && 0 != hour.length
                && null != minute && 0 != minute.length) {
            getLocaleString(string.format_ymdhm, year, month, day, hour, minute)
        } else {
            ""
        }
    }

    /**
     * The day index is parsed with toInt: 0 gives the Sunday color, 6 the Saturday color, and null
     * or any other number gives defaultId. A non-numeric string throws NumberFormatException.
     */
    fun getDayOfWeekTextColor(dayOfWeek: String?, defaultId: Int): Int {
        val colorId = when (dayOfWeek?.toInt()) {
            0 -> color.day_of_week_sunday
            6 -> color.day_of_week_saturday
            else -> defaultId
        }

        return getColorByResources(colorId)
    }

    fun getDisplayWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Returns "" when the host key was never stored.
     */
    fun getHost(): String {
        val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return preferences.getString("emtg_KEY_SDK_HOST", "").toString()
    }

    fun getLocaleString(resId: Int): String {
        return localeUtil.getLocaleString(resId)
    }

    /**
     * Spreads the varargs so that each argument fills one placeholder of the resource string.
     */
    fun getLocaleString(resId: Int, vararg formatArgs: Any?): String {
        return localeUtil.getLocaleString(resId, *formatArgs)
    }

    fun getProjectCode(): String {
        val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        return preferences.getString("emtg_project_code", "").toString()
     }

    /**
     * On API 30 and later this reads the current window bounds; older releases ask the default
     * display for its real size. Both results are in pixels and include the system bars.
     */
    open fun getRealDisplaySize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val realSize = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            realSize.x = bounds.width()
            realSize.y = bounds.height()
        } else {
            windowManager.defaultDisplay.getRealSize(realSize)
        }

        return realSize
    }

    /**
     * Result of setSeatsInformation: the seat line to show and the gate from the user's seat row,
     * which may be null.
     */
    data class SeatsInformation(val seat:String , val gate:String?)
    /**
     * Typeface codes 1, 2 and 3 match Typeface.BOLD, ITALIC and BOLD_ITALIC; any other value, or
     * null, leaves the text plain.
     */
    data class SpannedSetting(val str: String?, val typeface: Int?)
    /**
     * Each piece is HTML-escaped before its tags are added, so markup inside the data shows
     * literally. For example ("A<b", 1) then ("c", null) builds "<b>A&lt;b</b>c", which is parsed
     * once in compact mode.
     */
    fun getSpanned(settings: List<SpannedSetting>): Spanned {
        var result = ""
        for (setting in settings) {
            var str = Html.escapeHtml(setting.str)
            str = when (setting.typeface) {
                1 -> "<b>$str</b>"
                2 -> "<i>$str</i>"
                3 -> "<b><i>$str</i></b>"
                else -> str
            }

            result = result + str
        }

        return HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * A null stamp id returns null without querying the repository.
     */
    fun getStampCoordinates(stampId: Int?): List<StampCoordinate>? {
        return stampId?.let {
            ticketCommonRepository.getSelectStampCoordinates(it)
        }
    }

    /**
     * Returns -1 when the id is missing or empty; a stored value that is not an integer throws
     * NumberFormatException.
     */
    fun getUserId(): Int {
        val preferences = context.getSharedPreferences("EmtgPreferences", Context.MODE_PRIVATE)
        val id = preferences.getString("emtg_key_user_id", "")
        return if (null == id || 0 == id.length) -1 else id.toInt()
    }

    /**
     * Joins the non-empty parts among floor, row and seat1 to seat4 with single spaces. For
     * example floor "2F", a null row and seat1 "12" give "2F 12". A null seat row gives "".
     */
    fun getUserTicketSeatsString(userSeats: UserTicketSeats?): String {
        var result = ""
        userSeats?.apply {
            arrayOf(floor, row, seat1, seat2, seat3, seat4).toList().forEach { seat ->
                if(!seat.isNullOrEmpty()){
                    result += if (0 != result.length) {
                        " $seat"
                    } else {
                        seat
                    }

            }
            }
        }

        return result
    }

    fun getVaccineStatus(tkid: Int): Int {
        return -1
    }

    fun initStamp(tickets: Tickets): List<StampCoordinate>? {
        return getStampCoordinates(tickets.mst_stamp_id)
    }

    /**
     * Width in dp is pixels divided by density; 1080 px at density 3 gives exactly 360 dp, which
     * counts as wide enough.
     */
    open fun is360dpWidthOrOver(context: Context): Boolean {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        return 360.0f <= dpWidth
    }

    /**
     * Both conditions are needed: the current time must fall inside the ticket's stamp term, and
     * the repository must allow display of this user ticket id.
     */
    fun isAuthEnable(tkid: Int, tickets: Tickets): Boolean {
        return withinStampTerm(tickets) && ticketCommonRepository.canDisplayTicket(tkid)
    }

    /**
     * Fails whenever isAuthEnable fails. When the concert needs the vaccine check, a null unlock
     * list gives false, and so does a list that contains this ticket's branch number.
     */
    fun isAuthEnableWithVaccine(cid: Int,userTicket: UserTickets, tickets: Tickets): Boolean {

        return if(isAuthEnable(userTicket.user_ticket_id,tickets)){
            if(checkRequiredVaccineConcert(cid)){
               val cList = canUnlock(userTicket.order_no)
                if(cList != null){
                  !(cList.contains(userTicket.branch_no))
               }else {
                    false
               }
            }else
                true
        }else
            false
    }

    /**
     * Captured once at construction, so isBeforeConcertEndDate and setSeatsInformation compare
     * against the moment the ViewModel was created, not the current time.
     */
    private val now = Date(System.currentTimeMillis())

    fun isBeforeConcertEndDate():Boolean{
        return now.time < mConcertData?.concertEndDateMilli?: 0L
    }

    /**
     * A ticket counts as consumed as soon as stamped_mst_id holds any non-empty text.
     */
    fun isConsumedTicket(userTicket: UserTickets):Boolean{
        return !userTicket.stamped_mst_id.isNullOrEmpty()
    }

    /**
     * A new BaseRepository is created on each call just to run the connectivity check.
     */
    fun isOnline(): Boolean {
        return BaseRepository().isOnline(context)
    }

    /**
     * Compares the stored int against the ordinal of NONE, so the stored values must follow the
     * declaration order of FacePicLoadStatus.
     */
    fun isShowFacePicture(userTicket: UserTickets): Boolean {
        return userTicket.face_pic_load_type != FacePicLoadStatus.NONE.ordinal
    }

    /**
     * True when the repository holds any stamped id for the ticket.
     */
    fun isStamped(tkid: Int): Boolean {
        return ticketCommonRepository.getStampedId(tkid) != null
    }


    fun mTicketInfoUpdate(orderNo:String): TicketInfo? {
        return ticketCommonRepository.getTicketInfoByOrderNo(orderNo)
    }

    fun mTicketsUpdate(cid:Int): Tickets? {
        return ticketCommonRepository.getSelectTicketsAll(cid)
    }

    fun mUserTicketsUpdate(orderNo:String): List<UserTickets> {
        return ticketCommonRepository.getSelectUserTicketsAll(orderNo)
    }

    /**
     * Each call builds a new GradientDrawable, so the returned drawables never share state with
     * one another.
     */
    fun makeOriginalShape(radius: Float, color: Int): Drawable {
        val drawable = GradientDrawable()
        drawable.mutate()
        drawable.shape = GradientDrawable.RECTANGLE // 長方形
        drawable.cornerRadius = radius               // 角の丸み
        drawable.setColor(color)          //塗りつぶしの色

        return drawable
    }

    /**
     * These button methods set LiveData.value, which must run on the main thread; each tap posts a
     * new Event, even when the text is the same.
     */
    fun onConcertDetailsButton() {
        onConcertDetailsButton.value = Event("concertDetailsButtonClick")
    }

    fun onConsumeButton() {
        onConsumeButton.value = Event("consumeButtonClick")
    }

    /**
     * When the device is offline the tap is dropped and no event or error is posted.
     */
    fun onPrivilegeButton() {
        if (isOnline()) {
            onPrivilegeButton.value = Event("privilege")
        }
    }

    fun onReturnButton() {
        onReturnButton.value = Event("returnButtonClick")
    }

    fun onSendButton(tag:String) {
        onSendButton.value = Event(tag)
    }

    /**
     * Maps 0 to 6 onto Sunday to Saturday; null or any other number gives "". Like
     * getDayOfWeekTextColor, a non-numeric string throws.
     */
    fun setDayOfWeek(dayOfWeek: String?): String {
        return when (dayOfWeek?.toInt()) {
            0 -> getLocaleString(string.wod_sunday)
            1 -> getLocaleString(string.wod_monday)
            2 -> getLocaleString(string.wod_tuesday)
            3 -> getLocaleString(string.wod_wednesday)
            4 -> getLocaleString(string.wod_thursday)
            5 -> getLocaleString(string.wod_friday)
            6 -> getLocaleString(string.wod_saturday)
            else -> ""
        }
    }

    /**
     * Only MYSELF queries the repository, using the stored user id. NONE gives an empty status,
     * while FELLOW and DEFAULT carry their localized text. A stored value that matches no branch
     * falls back to the default text.
     */
    fun setFacePicture(userTicket: UserTickets, isLocal: Boolean): ApiResult {
        var face: ApiResult? = null
        when (userTicket.face_pic_load_type) {
            FacePicLoadStatus.NONE.ordinal -> {
                face = ApiOtherStatus("")
            }
            FacePicLoadStatus.MYSELF.ordinal -> {
                face = ticketCommonRepository.checkFacePicture(getUserId(), null, isLocal)
            }
            FacePicLoadStatus.FELLOW.ordinal -> {
                face = ApiOtherStatus(getLocaleString(string.string_fellow_tix))
            }
            FacePicLoadStatus.DEFAULT.ordinal -> {
                face = ApiOtherStatus(getLocaleString(string.string_default_tix))
            }
        }

        return face ?: ApiOtherStatus(getLocaleString(string.string_default_tix))
    }


    /**
     * Below 360 dp the result is always 0; otherwise the aspect-ratio class from
     * validateAspectRatio is used.
     */
    fun setDeviceSizeFlg(): Int {
        return if (is360dpWidthOrOver(context)) {
            validateAspectRatio(context)
        } else {
            0
        }
    }

    /**
     * Same classification as setDeviceSizeFlg, wrapped in a NavigationBarItem.
     */
    fun setItemDeviceSizeFlg(): NavigationBarItem {
        return if (is360dpWidthOrOver(context)) {
            NavigationBarItem(validateAspectRatio(context))
        } else {
            NavigationBarItem( 0)
        }
    }

    fun setLastInoculationDate(userId: Int?): String {
        return getLocaleString(string.vaccinate_certificate_last_inoculation, ticketCommonRepository.getLastInoculationDate(userId))
    }

    /**
     * Checked in order: both names are formatted and then placed in the honorific string,
     * otherwise the seat user name gets the honorific, otherwise the companion label is used. The
     * result is rendered in bold, and getSpanned escapes any markup in the names.
     */
    fun setName(userTicket: UserTickets): Spanned {
        val name =
            if (!userTicket.first_name.isNullOrEmpty() && !userTicket.second_name.isNullOrEmpty()) {
            getLocaleString(
                string.name_sir,
                getLocaleString(string.name_format, userTicket.first_name, userTicket.second_name)
            )
        } else if (!userTicket.seat_user_name.isNullOrEmpty()) {
            getLocaleString(string.name_sir, userTicket.seat_user_name)
        } else {
            getLocaleString(string.companion)
        }

        return getSpanned(listOf(SpannedSetting(name, Typeface.BOLD)))
    }

    /**
     * The code is given without '#', for example "FF0000" becomes "#FF0000". Unlike
     * setThumbnailBackgroundColor, a malformed code is not caught here, so parseColor's
     * IllegalArgumentException reaches the caller.
     */
    fun setProjectButtonBackgroundColor(colorCode: String?): Int {
        return if (colorCode.isNullOrEmpty()) {
            getColorByResources(color.black_tix)
        } else {
            Color.parseColor("#$colorCode")
        }
    }

    fun setProjectButtonTextColor(colorCode: String?): Int {
        return if (colorCode.isNullOrEmpty()) {
            getColorByResources(color.white_tix)
        } else {
            Color.parseColor("#$colorCode")
        }
    }

    /**
     * Shown only when the ticket is marked returnable and has not been consumed.
     */
    fun setReturnButton(userTicket: UserTickets):Boolean {
        return userTicket.can_return_flag == UserTicketsDao.TicketCanReturnStatus.TRUE.ordinal
                && !isConsumedTicket(userTicket)
    }

    fun setReturnPiaButton(userTicket: UserTickets): Boolean {
        return userTicket.can_return_pia == UserTicketsDao.TicketCanReturnStatus.TRUE.ordinal
    }
    

    /**
     * Decides in this order: a consume prompt, the fallback text when no display time is set, the
     * display time while it is still ahead, then either seat_type_detail or the joined seat parts
     * depending on isEnableDisplaySetting. The gate from the user's seat row is attached to every
     * result.
     */
    open fun setSeatsInformation(userTicketData: UserTickets, isEnableDisplaySetting : Boolean , passed:Boolean = false): SeatsInformation {

        val ticketData = ticketCommonRepository.getTicketsWithConcertIDPrecedeID(
            userTicketData.mst_concert_id, userTicketData.precede_id)
        val concertData = ticketCommonRepository.getConcertsByConcertID(userTicketData.mst_concert_id)

        // A missing ticket row or an unset display time becomes 0, which leads to the fallback
        // text at the end.
        val seatDisplayAtMilli = ticketData?.seat_display_at_milli?:0L

        val userTicketSeat = ticketCommonRepository.getSelectAllUserTicketSeat(userTicketData.user_ticket_id)

        val gate = userTicketSeat?.gate

        // The consume prompt appears only for display type 1, when the setting flag is off or seat
        // detail is hidden, and only while the ticket is neither consumed nor passed.
        when(concertData?.seat_display_type)  {
            1 -> {
                //設定のフラグがfalse、またはis_hide_seat_detailが1である場合のみ判定を行う
                if( !isEnableDisplaySetting || (concertData?.is_hide_seat_detail == 1)){
                    if (!isConsumedTicket(userTicketData) && !passed){
                        return SeatsInformation(getLocaleString(string.seat_info_consume) , gate)
                    }
                }
            }
        }
        //座席表示日時が設定されていたら、それを表示
        if(seatDisplayAtMilli != 0L) {
            //座席表示日時のTimestampが現在時刻（端末時刻）より大きかったら、その日時を表示
            if (now.time < seatDisplayAtMilli) {
                // Shows the display time taken from the ticket row while the captured `now` is
                // earlier than seat_display_at_milli.
                return SeatsInformation(getLocaleString(string.seat_info_after_date,
                    ticketData?.seat_display_at_year,
                    ticketData?.seat_display_at_month,
                    ticketData?.seat_display_at_day,
                    ticketData?.seat_display_at_hour,
                    ticketData?.seat_display_at_minute), gate)
             //表示設定が座席を表示するとなっていたら座席を表示
            } else if(isEnableDisplaySetting){
                // display seat type
                val seatTypeDetail = userTicketData.seat_type_detail
                return if (seatTypeDetail != null) {
                    SeatsInformation(seatTypeDetail, gate,)
                //座席情報がなければ使用後または譲渡後に表示される文言を表示
                } else {
                    SeatsInformation(getLocaleString(string.seat_info_after), gate)
                }

            }else{
                   //display seat user ticket seat or "譲渡後"
                    val seatUserTicketStr = getUserTicketSeatsString(userTicketSeat)
                    if (seatUserTicketStr.isNotEmpty()) {
                        return SeatsInformation( seatUserTicketStr , gate)
                    } else {
                        return SeatsInformation(getLocaleString(string.seat_info_after), gate)
                    }

            }
        //座席表示日時が設定されていなければ使用後または譲渡後に表示される文言を表示
        }else{
            return SeatsInformation(getLocaleString(string.seat_info_after), gate)
        }

    }

    /**
     * Sending is allowed in three cases: distribution is fully allowed; distribution is allowed
     * for consumed tickets only and this ticket is consumed; or sharing is allowed and the ticket
     * is not yet consumed.
     */
    fun setSendButton(userTicket: UserTickets): Boolean {
        val consumed = isConsumedTicket(userTicket) //使用済みのチケットならtrue

       return userTicket.can_distribute_status == UserTicketsDao.TicketCanSendStatus.TRUE.ordinal
                                                || (userTicket.can_distribute_status == UserTicketsDao.TicketCanSendStatus.CONSUMED_ONLY.ordinal && consumed)
                                                || (userTicket.can_share_status == UserTicketsDao.TicketCanShareStatus.TRUE.ordinal && !consumed)
    }

    /**
     * A null stamp id or an empty URL both return the localized default string, so callers receive
     * that text in place of a URL.
     */
    fun setStampImgUrl(stampId: Int?): String {
        if (null == stampId) {
            return getLocaleString(string.string_default_tix)
        }

        val imgUrl = ticketCommonRepository.getStampUrl(stampId)
        return if (null == imgUrl || 0 == imgUrl.length) {
            getLocaleString(string.string_default_tix)
        } else {
            imgUrl
        }
    }

    /**
     * An empty code or one that parseColor rejects both fall back to the default thumbnail color.
     */
    fun setThumbnailBackgroundColor(colorCode: String?): Int {
        if (colorCode.isNullOrEmpty()) {
            return getColorByResources(color.thumbnail_background_default)
        }
        try {
            return Color.parseColor("#$colorCode")
        } catch (e: Exception) {
            return getColorByResources(color.thumbnail_background_default)
        }
    }

    /**
     * The content width is the screen width in dp minus 36, converted back to pixels and scaled by
     * 303/718. For example 360 dp at density 3 gives 324 dp, then 972 px, then 303 × 972 / 718 ≈
     * 410 px.
     */
    fun setTicketListCellHeight(): Int {
        val displayMetrics = context.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val density = displayMetrics.density
        val contentWidthDp = dpWidth - 36
        val contentWidthPx = density * contentWidthDp
        return (303 * (contentWidthPx / 718)).toInt()
    }

    /**
     * The stamp is looked up by concert id and precede id; a missing id or an empty URL gives the
     * localized default string.
     */
    fun setVaccineStampImgUrl(userTicket: UserTickets): String {
        val stampId = ticketCommonRepository.getStampId(userTicket.mst_concert_id, userTicket.precede_id)
        val imgUrl = stampId?.let { ticketCommonRepository.getStampUrl(it) }
        return if (imgUrl == null || 0 == imgUrl.length) {
            getLocaleString(string.string_default_tix)
        } else {
            imgUrl
        }
    }

    /**
     * Posts nothing when the concert has no map coordinate or when either latitude or longitude is
     * empty.
     */
    fun setValueForMapOpen(mCid:Int) {
        val mapParameter = ticketCommonRepository.getMapCoordinate(mCid) ?: return
        if (mapParameter.latitude.isNullOrEmpty() || mapParameter.longitude.isNullOrEmpty()) { return }
        onMapIcon.value = Event(
            listOf(
                mapParameter.latitude,
                mapParameter.longitude
            )
        )
    }
    /**
     * The branches are tested in the order written, so a result that matches an earlier type never
     * reaches a later branch.
     */
    fun showExecuteReturnDialog(result: ApiResult){
        when (result) {
            is ApiLogoutError -> {
                onLogout.value = Event(result)
            }
            is ApiSuccess -> {
                onDistributionReturned.value = Event("returnDistributionSuccess")
            }
             is ApiCommonError -> {
                onError.value = Event(result )
            } else -> {
                onError.value = Event(ApiCommonError(null,null))
            }
        }
    }

    /**
     * A zero start or end means no stamp term, which gives false; otherwise both ends are
     * inclusive, checked against the current clock.
     */
    fun withinStampTerm(tickets: Tickets): Boolean {
        val now = System.currentTimeMillis()
        return 0L != tickets.stamp_start_at_milli && 0L != tickets.stamp_end_at_milli
                && now >= tickets.stamp_start_at_milli && now <= tickets.stamp_end_at_milli
    }
    /**
     * The ratio is height divided by width. For example 1080×2400 gives 2.22 and returns 2,
     * 1080×2160 gives 2.0 and returns 1, and 1080×1920 gives 1.78 and returns 0.
     */
    open fun validateAspectRatio(context: Context): Int {
        val realSize = getRealDisplaySize(context)
        val aspectRatio = (realSize.y.toFloat() / realSize.x).toDouble()
        return if (aspectRatio >= 2.1) {
            2
        } else if (aspectRatio >= 2.0) {
            1
        } else {
            0
        }
    }

    /**
     * Same inclusive-range rule as the Tickets overload, applied to raw start and end times in
     * milliseconds.
     */
    fun withinStampTerm(start_at : Long, end_at : Long) : Boolean{
        val now = System.currentTimeMillis()
        return  start_at != 0L && end_at != 0L && now >= start_at && now <= end_at
    }

}
