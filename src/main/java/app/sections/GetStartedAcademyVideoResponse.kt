/*
 * Parcelable Gson model of one video card; every field is required except episodeId, which may be
 * null.
 */
package app.sections

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetStartedAcademyVideoResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("episode_id")
    val episodeId: Int?,
    @SerializedName("is_watched")
    val isWatched: Boolean,
    @SerializedName("series_id")
    val seriesId: Int,
    @SerializedName("image_url")
    val imageUrl: String,
) : Parcelable
