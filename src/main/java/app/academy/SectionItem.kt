package app.academy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One item of an academy section as the server sends it (SectionsResponse.items). The section's
 * type tells which fields an item carries: series, shorts and audios, stories, recommendations,
 * topics and unfinished content each fill their own subset, the rest stay null. The view model
 * turns each item into the academy3 item of its section type.
 */
data class SectionItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("series_id") val seriesId: Int?,
    @SerializedName("episode_count") val episodeCount: Int?,
    @SerializedName("episodes_watched") val episodesWatched: Int?,
    @SerializedName("preview_video") val previewVideo: String?,
    @SerializedName("preview_thumbnail") val previewThumbnail: String?,
    @SerializedName("preview_thumbnail_vertical") val previewThumbnailVertical: String?,
    @SerializedName("video") val video: String?,
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("sort_order") val sortOrder: Int?,
    @SerializedName("recent_added") val recentAdded: Boolean?,
    @SerializedName("watched") val watched: Boolean?,
    @SerializedName("recommendation_type") val recommendationType: String?,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("duration_viewed") val durationViewed: Int?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("media_type") val mediaType: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The id first, then every nullable field through writeValue, which records its own null
     * marker; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        listOf(
            title, description, seriesId, episodeCount, episodesWatched, previewVideo, previewThumbnail,
            previewThumbnailVertical, video, thumbnail, sortOrder, recentAdded, watched, recommendationType,
            duration, durationViewed, iconUrl, mediaType,
        ).forEach { parcel.writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<SectionItem> {
        override fun createFromParcel(parcel: Parcel): SectionItem {
            val id = parcel.readInt()
            val loader = SectionItem::class.java.classLoader
            fun <T> next(): T? = @Suppress("UNCHECKED_CAST") (parcel.readValue(loader) as T?)
            return SectionItem(
                id, next(), next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next(), next(), next(),
            )
        }

        override fun newArray(size: Int): Array<SectionItem?> = arrayOfNulls(size)
    }
}
