/*
 * Represents a liked episode read through Gson, with an optional series id and vertical thumbnail,
 * a sort order and an EpisodeType, and makes it Parcelable. The hand-written equals and hashCode
 * both cover all thirteen properties, including the private sortOrder, isNew and watched, so the
 * two stay consistent. The parcel layout is a fixed sequence: id, a flagged optional series id,
 * the strings, the ints and 1/0 booleans, and last the EpisodeType written by its own code.
 * createFromParcel reads these back in the same order.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.academy.common.logic.domain.EpisodeType
import com.google.gson.annotations.SerializedName

data class LikedEpisode(
    @SerializedName("id")
    val id: Int,
    @SerializedName("series_id")
    val seriesId: Int?,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("thumbnail_vertical")
    val thumbnailVertical: String?,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("sort_order")
    private val sortOrder: Int,
    @SerializedName("is_new")
    private val isNew: Boolean,
    @SerializedName("liked")
    val liked: Boolean,
    @SerializedName("watched")
    private val watched: Boolean,
    @SerializedName("duration_viewed")
    val durationViewed: Int,
    @SerializedName("type")
    val type: EpisodeType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikedEpisode) return false

        if (id != other.id) return false
        // Two null series ids count as equal, as with the other optional fields.
        if (seriesId != other.seriesId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (thumbnail != other.thumbnail) return false
        if (thumbnailVertical != other.thumbnailVertical) return false
        if (duration != other.duration) return false
        if (sortOrder != other.sortOrder) return false
        if (isNew != other.isNew) return false
        if (liked != other.liked) return false
        if (watched != other.watched) return false
        if (durationViewed != other.durationViewed) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // A null optional field adds 0, and type adds its own hashCode last.
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + (thumbnailVertical?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + sortOrder
        result = 31 * result + isNew.hashCode()
        result = 31 * result + liked.hashCode()
        result = 31 * result + watched.hashCode()
        result = 31 * result + durationViewed
        result = 31 * result + type.hashCode()

        return result
    }

    override fun toString(): String =
        "LikedEpisode(id=$id, seriesId=$seriesId, title=$title, description=$description, thumbnail=$thumbnail, thumbnailVertical=$thumbnailVertical, duration=$duration, sortOrder=$sortOrder, isNew=$isNew, liked=$liked, watched=$watched, durationViewed=$durationViewed, type=$type)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Presence flag before the optional series id
        if (seriesId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // For example, seriesId 7 becomes the ints 1 and 7. A null becomes a single 0, so the
            // title that follows starts one int earlier.
            dest.writeInt(seriesId)
        }
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(thumbnail)
        // thumbnailVertical may be null; writeString records that, and readString returns it as
        // null.
        dest.writeString(thumbnailVertical)
        dest.writeInt(duration)
        dest.writeInt(sortOrder)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(if (watched) 1 else 0)
        dest.writeInt(durationViewed)
        // The type is written last, so it must be read last. Any field added after it must be read
        // after EpisodeType.CREATOR.
        type.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LikedEpisode> {
        override fun createFromParcel(parcel: Parcel): LikedEpisode {
            val id = parcel.readInt()
            val hasSeriesId = parcel.readInt()
            // The series value is read only when the flag is non-zero; a 0 flag leaves seriesId
            // null.
            val seriesId = if (hasSeriesId == 0) null else parcel.readInt()
            // These casts fail if the parcel holds null. The writer stores the non-null title,
            // description and thumbnail here.
            val title = parcel.readString() as String
            val description = parcel.readString() as String
            val thumbnail = parcel.readString() as String
            val thumbnailVertical = parcel.readString()
            val duration = parcel.readInt()
            val sortOrder = parcel.readInt()
            val isNew = parcel.readInt() != 0
            val liked = parcel.readInt() != 0
            val watched = parcel.readInt() != 0
            val durationViewed = parcel.readInt()
            // Consumes whatever EpisodeType.writeToParcel placed at the end of the parcel.
            val type = EpisodeType.CREATOR.createFromParcel(parcel)

            return LikedEpisode(
                id,
                seriesId,
                title,
                description,
                thumbnail,
                thumbnailVertical,
                duration,
                sortOrder,
                isNew,
                liked,
                watched,
                durationViewed,
                type
            )
        }

        /**
         * Gives Android a typed array with every slot null.
         */
        override fun newArray(size: Int): Array<LikedEpisode?> {
            return arrayOfNulls(size)
        }
    }
}
