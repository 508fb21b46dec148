/*
 * Holds one series as mapped from JSON by Gson, including its preview video and episode list, and
 * parcels it by hand. writeToParcel and createFromParcel walk the fields in the same fixed order,
 * and nested objects are written inline through their own parcel code. Any field added or moved
 * must change both methods alike.
 */
package app.series

import academy3.Episode
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("preview_video")
    val previewVideo: PreviewVideo,
    @SerializedName("preview_duration")
    val previewDuration: Int,
    @SerializedName("preview_thumbnail")
    val previewThumbnail: String?,
    @SerializedName("recent_added")
    val recentAdded: Boolean,
    @SerializedName("sort_order")
    val sortOrder: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("has_new_episodes")
    val hasNewEpisodes: Boolean,
    @SerializedName("active")
    val active: Int,
    @SerializedName("episodes")
    val episodes: List<Episode>
) : Parcelable {
    /** Same series with its episode list replaced (view-model state updates). */
    fun copyWith(episodes: List<Episode>) = copy(episodes = episodes)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        previewVideo.writeToParcel(dest, flags)
        dest.writeInt(previewDuration)
        // previewThumbnail may be null, so it is read back without the non-null assertion used for
        // title and description.
        dest.writeString(previewThumbnail)
        // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
        dest.writeInt(if (recentAdded) 1 else 0)
        dest.writeInt(sortOrder)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(if (hasNewEpisodes) 1 else 0)
        dest.writeInt(active)
        // Episodes are written as a count followed by each episode's own parcel data
        dest.writeInt(episodes.size)
        for (episode in episodes) {
            episode.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SeriesResponse> {
        override fun createFromParcel(parcel: Parcel): SeriesResponse {
            // Arguments are read in exactly the order writeToParcel wrote them, so a mismatch on
            // either side shifts every later field.
            return SeriesResponse(
                parcel.readInt(),
                PreviewVideo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                List(parcel.readInt()) { Episode.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<SeriesResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Derived from episodes and not parcelled, so it always matches the current list, including
     * after copyWith.
     */
    val episodeCount: Int
        get() = episodes.size
}
