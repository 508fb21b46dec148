/*
 * A search hit mapped by Gson that also implements SearchItem and a hand-written Parcelable.
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order
 * and types. Adding a field therefore means changing both; CREATOR only delegates to the
 * constructor.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchItemResponse(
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
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchItemResponse> {
            override fun createFromParcel(parcel: Parcel) = SearchItemResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SearchItemResponse?>(size)
        }
    }

    /**
     * Fields are read in writeToParcel's order. The four non-null strings use !!, so a parcel
     * holding null in one of those slots throws.
     */
    private constructor(parcel: Parcel) : this(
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
        parcel.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(id)
        writeString(title)
        writeString(type)
        writeString(previewVideo)
        writeString(description)
        writeString(previewThumbnail)
        writeString(previewThumbnailVertical)
        writeInt(episodeCount)
        writeFloat(score)
        // The nullable seriesId is written as a presence flag followed by the value. For example,
        // null writes [0] and 42 writes [1, 42]. The constructor reads the flag first and reads
        // the second int only when the flag is non-zero.
        if (seriesId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(seriesId)
        }
        writeInt(duration)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0
}
