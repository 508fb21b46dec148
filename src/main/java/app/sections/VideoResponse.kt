/*
 * Parcelable Gson model of a video's duration and its hls string, both required.
 */
package app.sections

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoResponse(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("hls")
    val hls: String,
): Parcelable
