/*
 * Models an episode that Gson maps from JSON through the SerializedName keys, and carries it
 * between Android components as a Parcelable. The hand-written equals, hashCode and toString
 * replace the data-class versions and cover all twelve properties, including the private active
 * and isNew. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order.
 * The optional metadata is nested through Metadata2's own parcel code.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Episode(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("active")
    private val active: Int,
    @SerializedName("is_new")
    private val isNew: Boolean,
    @SerializedName("liked")
    val isLiked: Boolean,
    @SerializedName("video_id")
    val videoId: String?,
    @SerializedName("metadata")
    val metadata: Metadata2?,
    @SerializedName("watched")
    val watched: Boolean,
    @SerializedName("duration_viewed")
    val durationViewed: Int
) : Parcelable {

    /**
     * Zero means no file descriptors are in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Episode) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (thumbnail != other.thumbnail) return false
        if (duration != other.duration) return false
        if (active != other.active) return false
        if (isNew != other.isNew) return false
        if (isLiked != other.isLiked) return false
        if (videoId != other.videoId) return false
        // Uses Metadata2.equals, which compares both iframe and own.
        if (metadata != other.metadata) return false
        if (watched != other.watched) return false
        if (durationViewed != other.durationViewed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + thumbnail.hashCode()
        // Int fields are added as they are, and Booleans go through Boolean.hashCode.
        result = 31 * result + duration
        result = 31 * result + active
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isLiked.hashCode()
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + watched.hashCode()
        result = 31 * result + durationViewed

        return result
    }

    override fun toString(): String =
        "Episode(id=$id, title=$title, description=$description, thumbnail=$thumbnail, duration=$duration, active=$active, isNew=$isNew, isLiked=$isLiked, videoId=$videoId, metadata=$metadata, watched=$watched, durationViewed=$durationViewed)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(thumbnail)
        dest.writeInt(duration)
        dest.writeInt(active)
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeString(videoId)
        // Presence flag before the optional metadata
        if (metadata == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Metadata2 writes its fields straight into this parcel, between the flag and the
            // watched int. The reader must therefore call Metadata2.CREATOR at exactly this point.
            metadata.writeToParcel(dest, flags)
        }
        dest.writeInt(if (watched) 1 else 0)
        dest.writeInt(durationViewed)
    }

    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            val id = parcel.readInt()
            // These casts fail if null was stored. writeToParcel only stores the non-null title,
            // description and thumbnail here.
            val title = parcel.readString() as String
            val description = parcel.readString() as String
            val thumbnail = parcel.readString() as String
            val duration = parcel.readInt()
            val active = parcel.readInt()
            val isNew = parcel.readInt() != 0
            val isLiked = parcel.readInt() != 0
            val videoId = parcel.readString()
            val hasMetadata = parcel.readInt() != 0
            // A flag of 0 moves straight on to watched. A 1 hands the parcel to Metadata2.CREATOR,
            // which consumes iframe and the playlist before watched is read.
            val metadata = if (hasMetadata) Metadata2.CREATOR.createFromParcel(parcel) else null
            val watched = parcel.readInt() != 0
            val durationViewed = parcel.readInt()

            return Episode(
                id,
                title,
                description,
                thumbnail,
                duration,
                active,
                isNew,
                isLiked,
                videoId,
                metadata,
                watched,
                durationViewed
            )
        }

        /**
         * Gives Android a typed array with every slot null.
         */
        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }
}
