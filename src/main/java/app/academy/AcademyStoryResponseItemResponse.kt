/*
 * Represents one video item inside an academy story, filled from JSON through Gson names and
 * passed between components as a Parcelable. writeToParcel writes a flat sequence of ints and
 * strings and then appends the metadata's own parcel data. CREATOR reads that sequence back in the
 * same order. The metadata type is the imported Metadata2, aliased as Metadata, so its CREATOR
 * must consume exactly what its writeToParcel wrote.
 */
package app.academy

import android.os.Parcel
import android.os.Parcelable

import academy3.Metadata2 as Metadata

import com.google.gson.annotations.SerializedName

data class AcademyStoryResponseItemResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("series_id")
        val seriesId: Int?,
        @SerializedName("video")
        private val video: String,
        @SerializedName("title")
        private val title: String,
        @SerializedName("description")
        private val description: String,
        @SerializedName("thumbnail")
        private val thumbnail: String,
        @SerializedName("sort_order")
        private val sortOrder: Int,
        @SerializedName("watched")
        val watched: Boolean,
        @SerializedName("opened")
        val opened: Boolean,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("liked")
        val liked: Boolean,
        @SerializedName("duration_viewed")
        val durationViewed: Int,
        @SerializedName("is_new")
        private val isNew: Boolean,
        @SerializedName("metadata")
        val metadata: Metadata
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The nullable seriesId gets a presence marker: null writes a single 0, while 42 writes 1
        // then 42, so the reader consumes one or two ints to match.
        if (seriesId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(seriesId)
        }
        dest.writeString(video)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(thumbnail)
        dest.writeInt(sortOrder)
        dest.writeInt(if (watched) 1 else 0)
        dest.writeInt(if (opened) 1 else 0)
        dest.writeInt(duration)
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(durationViewed)
        dest.writeInt(if (isNew) 1 else 0)

        // Metadata is written last, after every primitive field, so its data starts exactly where
        // the reader expects it.
        metadata.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyStoryResponseItemResponse> = object : Parcelable.Creator<AcademyStoryResponseItemResponse> {
            override fun createFromParcel(source: Parcel): AcademyStoryResponseItemResponse {
                val id = source.readInt()
                // Reads the marker first; only a nonzero marker triggers the second readInt for
                // the actual series id.
                val seriesId: Int? = if (source.readInt() == 0) null else source.readInt()
                val video = source.readString()!!
                val title = source.readString()!!
                val description = source.readString()!!
                val thumbnail = source.readString()!!
                val sortOrder = source.readInt()
                val watched = source.readInt() != 0
                val opened = source.readInt() != 0
                val duration = source.readInt()
                val liked = source.readInt() != 0
                val durationViewed = source.readInt()
                val isNew = source.readInt() != 0
                val metadata = Metadata.CREATOR.createFromParcel(source)

                // Arguments follow constructor order, which matches the write order, including
                // private fields such as video, sortOrder and isNew.
                return AcademyStoryResponseItemResponse(id, seriesId, video, title, description, thumbnail, sortOrder, watched, opened, duration, liked, durationViewed, isNew, metadata)
            }

            override fun newArray(size: Int): Array<AcademyStoryResponseItemResponse?> = arrayOfNulls(size)
        }
    }
}
