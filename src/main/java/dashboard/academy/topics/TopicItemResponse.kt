/*
 * Describes one topic item from the academy API, which Gson fills from JSON keys, and also serves
 * as a SearchItem. It can travel in an Android Parcel: writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, or values shift into the wrong properties.
 */
package dashboard.academy.topics

import android.os.Parcel
import android.os.Parcelable
import app.search.SearchItem
import com.google.gson.annotations.SerializedName

/**
 * Of these fields, only previewVideo and score are not overrides of SearchItem.
 */
data class TopicItemResponse(
    @SerializedName("id") override val id: Int,
    @SerializedName("title") override val title: String,
    @SerializedName("type") override val type: String,
    @SerializedName("preview_video") val previewVideo: String,
    @SerializedName("description") override val description: String,
    @SerializedName("preview_thumbnail") override val previewThumbnail: String?,
    @SerializedName("preview_thumbnail_vertical") override val previewThumbnailVertical: String?,
    @SerializedName("episode_count") override val episodeCount: Int,
    @SerializedName("score") val score: Float,
    @SerializedName("series_id") override val seriesId: Int?,
    @SerializedName("duration") override val duration: Int
) : Parcelable, SearchItem {
    companion object CREATOR : Parcelable.Creator<TopicItemResponse> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The four non-null
         * strings use !!, so reading a null there throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = TopicItemResponse(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<TopicItemResponse>(size)
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(previewVideo)
        dest.writeString(description)
        dest.writeString(previewThumbnail)
        dest.writeString(previewThumbnailVertical)
        dest.writeInt(episodeCount)
        dest.writeFloat(score)
        // seriesId is written as a presence flag and then the value. For example, 7 writes 1 then
        // 7, while null writes only 0, which createFromParcel turns back into null without reading
        // a second int.
        if (seriesId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seriesId)
        }
        dest.writeInt(duration)
    }
}
