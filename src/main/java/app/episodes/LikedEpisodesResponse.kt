package app.episodes

import android.os.Parcelable
import academy3.LikedEpisode
import api.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response holding the liked episodes.
 */
@Parcelize
data class LikedEpisodesResponse(
    @SerializedName("data") val data: List<LikedEpisode>
) : Parcelable
