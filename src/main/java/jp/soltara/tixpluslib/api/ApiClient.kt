package jp.soltara.tixpluslib.api

import jp.soltara.tixpluslib.api.dataclass.CancelDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.CancelDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.CancelSharePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelShareResponse
import jp.soltara.tixpluslib.api.dataclass.CancelTradePostBody
import jp.soltara.tixpluslib.api.dataclass.CancelTradeResponse
import jp.soltara.tixpluslib.api.dataclass.CheckDataLockResponse
import jp.soltara.tixpluslib.api.dataclass.CheckEntTimeResponse
import jp.soltara.tixpluslib.api.dataclass.CheckFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.CheckKanaNameResponse
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.CheckUnopenedTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.CheckVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.DelayStampsPostBody
import jp.soltara.tixpluslib.api.dataclass.DelayStampsResponse
import jp.soltara.tixpluslib.api.dataclass.ListPostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePicturePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadFacePictureResponse
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificatePostBody
import jp.soltara.tixpluslib.api.dataclass.LoadVaccineCertificateResponse
import jp.soltara.tixpluslib.api.dataclass.LoginCheckPostBody
import jp.soltara.tixpluslib.api.dataclass.LoginCheckResponse
import jp.soltara.tixpluslib.api.dataclass.MirrorCheckPasscodeResponse
import jp.soltara.tixpluslib.api.dataclass.MirrorPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsPostBody
import jp.soltara.tixpluslib.api.dataclass.OpenTicketsResponse
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginPostBody
import jp.soltara.tixpluslib.api.dataclass.PiaCloakLoginResponse
import jp.soltara.tixpluslib.api.dataclass.ProjectColorResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.ReceiveSharePostBody
import jp.soltara.tixpluslib.api.dataclass.ReceiveShareResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnCloakResponse
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionPostBody
import jp.soltara.tixpluslib.api.dataclass.ReturnDistributionResponse
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoPostBody
import jp.soltara.tixpluslib.api.dataclass.SeatsInfoResponse
import jp.soltara.tixpluslib.api.dataclass.StampTicketPostBody
import jp.soltara.tixpluslib.api.dataclass.StampTicketResponse
import jp.soltara.tixpluslib.api.dataclass.TicketListLoadResponse
import jp.soltara.tixpluslib.api.dataclass.checkDataLockPostBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with "/", so Retrofit resolves it from the root of the base URL's host and
 * drops any path segment in the base URL (BaseApi.createApiClient puts it back in front).
 */
interface ApiClient {

    /**
     * チケットスタンプAPI
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/stamp_ticket/{projectCode}")
    fun stampTicket(
        @Path("projectCode") projectCode: String,
        @Body body: StampTicketPostBody
    ): Call<StampTicketResponse>

    /**
     * ログインチェック認証API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/login_check/{projectCode}")
    suspend fun loginCheck(
        @Path("projectCode") projectCode: String,
        @Body body: LoginCheckPostBody
    ): Response<LoginCheckResponse>

    /**
     * ターミナルモード パスコードチェックAPI
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/check_passcode/{projectCode}")
    suspend fun mirrorCheckPasscode(
        @Path("projectCode") projectCode: String,
        @Body body: MirrorPostBody
    ): Response<MirrorCheckPasscodeResponse>

    /**
     * チケット一覧の取得API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/list_load/{projectCode}")
    suspend fun getTicketList(
        @Path("projectCode") projectCode: String,
        @Body body: ListPostBody
    ): Response<TicketListLoadResponse>


    /**
     * チケット開封API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/open_tickets/{projectCode}")
    suspend fun openTickets(
        @Path("projectCode") projectCode: String,
        @Body body: OpenTicketsPostBody
    ): Response<OpenTicketsResponse>

    /**
     * チケット非開封確認
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/check_unopen_tickets/{projectCode}")
    suspend fun checkUnopenedTickets(
        @Path("projectCode") projectCode: String,
        @Body body: CheckUnopenedTicketsPostBody
    ): Response<CheckUnopenedTicketsResponse>

    /**
     * カタカナ確認・取得API
     *
     * @param projectCode プロジェクトコード
     * @param uuid
     * @param lang_code
     * @param sdk_version
     * @return デフォルトレスポンス
     */
    @GET("/api/profile/check/{projectCode}")
    suspend fun checkKanaName(
        @Path("projectCode") projectCode: String,
        @Query("user_id") user_id: Int?,
        @Query("uuid") uuid: String?,
        @Query("relation_id") relation_id: String?,
        @Query("DeviceToken") DeviceToken: String?,
        @Query("app_aid") app_aid: String?,
        @Query("app_uid") app_uid: String?,
        @Query("lang_code") lang_code: String?,
        @Query("sdk_version") sdk_version: String?
    ): Response<CheckKanaNameResponse>

    /**
     * プロジェクト項目色取得API
     *
     * @param projectCode プロジェクトコード
     * @param at 最終更新日
     * @return デフォルトレスポンス
     */
    @GET("/api/setting/color/{projectCode}")
    suspend fun getProjectColor(
        @Path("projectCode") projectCode: String,
        @Query("updated_at") at: String
    ): Response<ProjectColorResponse>

    /**
     * 入場時間取得API
     *
     * @param projectCode プロジェクトコード
     * @param defineKey 定義を取得するキー
     * @param pmid pmid
     * @param dt dt
     * @param userId ユーザーID
     * @return デフォルトレスポンス
     */
    @GET("/api/check_enttime/{projectCode}")
    suspend fun checkEntTime(
        @Path("projectCode") projectCode: String,
        @Query("dt") dt: String,
        @Query("emtgid") pmid: String,
        @Query("sdk") sdk: String,
        @Query("user_id") userId: String,
        @Query("ticket_menu") defineKey: String,
        @Query("is_not_forced") isNotForced: String,
        @Query("user_ticket_ids") userTicketIds: String?
    ): Response<CheckEntTimeResponse>

    /**
     * ワクチン接種証明書画像のロードAPI
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/img/vaccinecert_image/load/{projectCode}")
    suspend fun loadVaccineCertificate(
        @Path("projectCode") projectCode: String,
        @Body body: LoadVaccineCertificatePostBody
    ): Response<LoadVaccineCertificateResponse>

    /**
     * ワクチン接種証明書画像のチェックAPI
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/img/vaccinecert_image/check/{projectCode}")
    suspend fun checkVaccineCertificate(
        @Path("projectCode") projectCode: String,
        @Body body: CheckVaccineCertificatePostBody
    ): Response<CheckVaccineCertificateResponse>

    /**
     * 注意事項の顔画像のロードAPI
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/img/eticket-face-picture/load/{projectCode}")
    suspend fun loadFacePicture(
        @Path("projectCode") projectCode: String,
        @Body body: LoadFacePicturePostBody
    ): Response<LoadFacePictureResponse>

    /**
     * 注意事項の顔画像のチェックAPI
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/img/eticket-face-picture/check/{projectCode}")
    suspend fun checkFacePicture(
        @Path("projectCode") projectCode: String,
        @Body body: CheckFacePicturePostBody
    ): Response<CheckFacePictureResponse>

    /**
     * スタンプ遅延設定API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/stamp_ticket_delay/{projectCode}")
    suspend fun delayStamps(
        @Path("projectCode") projectCode: String,
        @Body body: DelayStampsPostBody
    ): Response<DelayStampsResponse>

    /**
     * 複数公演対応機能のシートマップ取得API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/user_ticket_seats/{projectCode}")
    suspend fun getSeatsInfo(
        @Path("projectCode") projectCode: String,
        @Body body: SeatsInfoPostBody
    ): Response<SeatsInfoResponse>

    /**
     * プレイガイドOpenID連携APIの認証API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/oidc/auth/{projectCode}")
    suspend fun piaCloakLogin(
        @Path("projectCode") projectCode: String,
        @Body body: PiaCloakLoginPostBody
    ): Response<PiaCloakLoginResponse>

    /**
     * プレイガイドOpenID連携APIのトークン返却API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/pia_cloak/ticket/return/{projectCode}")
    suspend fun returnCloak(
        @Path("projectCode") projectCode: String,
        @Body body: ReturnCloakPostBody
    ): Response<ReturnCloakResponse>

    // ここから分散処理
    /**
     *  代理購入譲渡受取API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/receive_distribution/{projectCode}")
    suspend fun receiveDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: ReceiveDistributionPostBody
    ): Response<ReceiveDistributionResponse>

    /**
     *  代理購入譲渡取消API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/cancel_distribution/{projectCode}")
    suspend fun cancelDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: CancelDistributionPostBody
    ): Response<CancelDistributionResponse>

    /**
     *  代理購入譲渡返還申請API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/return_distribution/{projectCode}")
    suspend fun returnDistribution(
        @Path("projectCode") projectCode: String,
        @Body body: ReturnDistributionPostBody
    ): Response<ReturnDistributionResponse>


    /**
     *  チケット共有受取API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/receive_share_member/{projectCode}")
    suspend fun receiveShare(
        @Path("projectCode") projectCode: String,
        @Body body: ReceiveSharePostBody
    ): Response<ReceiveShareResponse>

    /**
     *  チケット共有取消API
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/cancel_share/{projectCode}")
    suspend fun cancelShare(
        @Path("projectCode") projectCode: String,
        @Body body: CancelSharePostBody
    ): Response<CancelShareResponse>

    /**
     *  トレードキャンセルAPI
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/trade_cancel/{projectCode}")
    suspend fun cancelTrade(
        @Path("projectCode") projectCode: String,
        @Body body: CancelTradePostBody
    ): Response<CancelTradeResponse>
    // ここまで分散処理

    /**
     * 端末チェックAPI
     *
     * @param projectCode プロジェクトコード
     * @param body リクエストボディ
     * @return デフォルトレスポンス
     */
    @POST("/api/data_lock/{projectCode}")
    suspend fun checkDataLock(
        @Path("projectCode") projectCode: String,
        @Body body: checkDataLockPostBody
    ): Response<CheckDataLockResponse>
}
