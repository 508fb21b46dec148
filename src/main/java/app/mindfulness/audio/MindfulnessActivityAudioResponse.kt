/*
 * A Gson-mapped, Parcelable response with an activity's DASH and HLS media URLs; either may be
 * missing and then stays null.
 */
package app.mindfulness.audio

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MindfulnessActivityAudioResponse(
    @SerializedName("media_asset_url_dash") val mediaAssetUrlDash: String? = null,
    @SerializedName("media_asset_url_hls") val mediaAssetUrlHls: String? = null
) : Parcelable
