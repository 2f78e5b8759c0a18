/*
 * Gson model of the rules attached to one marker: member access checks, play and save time
 * windows, a geographic play area and linked content ids. Timestamps stay as raw strings, so
 * parsing and comparing them is left to callers. Any key missing from the JSON keeps the
 * initializer value set here.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import studio.gallatec.kudanar.helper.enums.MemberAuthType

/**
 * memberAuthType stays NoneCheck when its key is absent; how the JSON numbers map to enum
 * constants depends on MemberAuthType.
 */
class Conditions : Serializable {
    /** 会員エリア関連*/
    //"member_auth_type": 会員制チェック有無(0=会員チェック無、1=ログイン済の会員であれば見られる、2=ログイン済の会員の中で該当ステータスであれば見られる、3=ログイン済の会員の中で個人エリアの場合自分が保存したデータのみ見られる)
    @SerializedName("member_auth_type")
    var memberAuthType: MemberAuthType = MemberAuthType.NoneCheck

    //"member_status_id": 会員ステータスID(member_auth_typeの値が2の場合に見られる会員ステータスIDを指定。0：一般会員のみ)
    @SerializedName("member_status_id")
    var memberStatusID: Int = 0
        /**
         * private set only limits Kotlin callers; Gson writes the backing field by reflection, so
         * JSON still fills it.
         */
        private set

    //"member_limited_flag": 会員限定フラグ(true=MARKERに該当の会員ID(mid)を保存。アーティストマスター→基本情報→ユーザー限定フラグがtrueの場合のみ))
    @SerializedName("member_limited_flag")
    var memberLimitedFlag: Boolean = false
        private set

    /** 映像関連*/
    //"area_guide": ガイダンス文言(area_limited_flagがtrueの場合に利用
    @SerializedName("area_guide")
    var areaGuide: String? = null
        private set

    //"area_file_play_start_time": 再生可能開始日時(yyyy-mm-ddThh24:mi:ss)
    @SerializedName("area_file_play_start_time")
    var areaFilePlayStartTime: String? = null

    //"area_file_play_end_time": 再生可能期限日時(yyyy-mm-ddThh24:mi:ss)
    @SerializedName("area_file_play_end_time")
    var areaFilePlayEndTime: String? = null

    //"area_play_saved_flag": area_limited_flagがtrueの場合に保存しているユーザのみが再生可能かどうかフラグ
    @SerializedName("area_play_saved_flag")
    var areaPlaySavedFlag: Boolean = false

    //"area_save_start_time": 保存可能日時(yyyy-mm-ddThh24:mi:ss)
    @SerializedName("area_save_start_time")
    var areaSaveStartTime: String? = null

    //"area_save_end_time": 保存可能期限日時(yyyy-mm-ddThh24:mi:ss)
    @SerializedName("area_save_end_time")
    var areaSaveEndTime: String? = null

    /** マーカー関連*/
    //"area_limited_flag": マーカーのみ再生可能範囲設定有無(true=MARKER選択時に地理範囲情報を保存。アーティストマスター→基本情報→マーカーエリアフラグがtrueの場合のみ)
    @SerializedName("area_limited_flag")
    var areaLimitedFlag: Boolean = false
        private set

    //"gps_info": マーカー再生可能範囲
    @SerializedName("gps_info")
    var gpsInfo: List<GpsInfo>? = null
        private set

    /** コンテンツ関連*/
    //"cid": マーカー紐づくコンテンツID
    @SerializedName("cid")
    var cid: List<Long>? = null
        /**
         * cid holds Long ids, while the other ids in these models are Int.
         */
        private set
}
