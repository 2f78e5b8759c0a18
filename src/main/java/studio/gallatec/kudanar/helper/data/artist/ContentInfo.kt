/*
 * Content bound to a marker: its code, name, type string, flags and the list of files that make it
 * up.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * type is a plain string, not an enum, so any kind parses unchanged and callers compare text.
 */
class ContentInfo : Serializable {
    //コンテンツID
    @SerializedName("content_code")
    var contentCode: String? = null
    //コンテンツ名称
    @SerializedName("content_name")
    var contentName: String? = null
    //アルファムービーフラグ
    @SerializedName("alpha_movie_flag")
    var alphaMovieFlag: Boolean = false
    //コンテンツ種類 文字列 27文字以内　例）"PHOTO"...写真等静的画像、"MOVIE5"...5秒動画、"MOVIE10"⇒10秒動画、"MOVIE60"⇒1分動画、"MOVIE3MIN"..3分動画、"MOVIE5MIN"..5分動画、"MOVIE10MIN"..10分動画&"IOS_APP"...iOSアプリ、"ANDROID_APP"...Androidアプリ
    @SerializedName("type")
    var type: String? = null
    //保存フラグ
    @SerializedName("save_flag")
    var saveFlag: Boolean = false
    //コンテンツファイルを配列で保持
    @SerializedName("content_filedata")
    var contentFileDatas: List<ContentFileData>? = null
}
