/*
 * One circular area, given by a centre point in latitude and longitude and a radius in metres.
 */
package studio.gallatec.kudanar.helper.data.artist

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Absent keys leave all three values at zero.
 */
class GpsInfo : Serializable {
    //緯度(マーカーorアーティスト、area_limited_flag=trueの場合に使用)
    @SerializedName("latitude")
    var latitude: Double = 0.0
    //経度(マーカーorアーティスト、area_limited_flag=trueの場合に使用)
    @SerializedName("longitude")
    var longitude: Double = 0.0
    //半径(マーカーorアーティスト、area_limited_flag=trueの場合に使用)
    @SerializedName("radius_meters")
    var radiusMeters: Float = 0.toFloat()
}
