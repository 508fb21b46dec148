/*
 * Describes a partly viewed content item: id, title and description go up to AcademyItem, and
 * media type, series, preview images and durations stay here, several of them nullable. Equality
 * and hashing cover the same eleven fields. The item can be flattened into an Android Parcel and
 * rebuilt by CREATOR, which must read values in exactly the order writeToParcel writes them.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable

class AcademyUnfinishedContentItem(
    override val id: Int,
    title: String,
    description: String,
    val mediaType: String?,
    val seriesId: Int?,
    val titleItem: String,
    val descriptionItem: String?,
    val previewThumbnail: String?,
    val previewThumbnailVertical: String?,
    val duration: Int?,
    val durationViewed: Int?
) : AcademyItem(id, title, description), Parcelable {

    /**
     * Zero means the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcademyUnfinishedContentItem) return false

        if (id != other.id) return false
        // Title and description live in AcademyItem, because the constructor only forwards them to
        // the superclass.
        if (super.title != other.title) return false
        if (description != other.description) return false
        if (mediaType != other.mediaType) return false
        if (seriesId != other.seriesId) return false
        if (titleItem != other.titleItem) return false
        if (descriptionItem != other.descriptionItem) return false
        if (previewThumbnail != other.previewThumbnail) return false
        if (previewThumbnailVertical != other.previewThumbnailVertical) return false
        if (duration != other.duration) return false
        if (durationViewed != other.durationViewed) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the same fields equals compares, multiplying by 31 before each. A null field
        // adds 0, so equal items always hash alike. Overflow simply wraps.
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (mediaType?.hashCode() ?: 0)
        result = 31 * result + (seriesId?.hashCode() ?: 0)
        result = 31 * result + titleItem.hashCode()
        result = 31 * result + (descriptionItem?.hashCode() ?: 0)
        result = 31 * result + (previewThumbnail?.hashCode() ?: 0)
        result = 31 * result + (previewThumbnailVertical?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (durationViewed?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String =
        "AcademyUnfinishedContentItem(id=$id, title=$title, description=$description, mediaType=$mediaType, seriesId=$seriesId, titleItem=$titleItem, descriptionItem=$descriptionItem, previewThumbnail=$previewThumbnail, previewThumbnailVertical=$previewThumbnailVertical, duration=$duration, durationViewed=$durationViewed)"

    // Nullable ints are written after a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order is the wire format. createFromParcel reads id, title, description and
        // mediaType, then the series flag, and so on. Adding or moving a field therefore needs the
        // same change in both methods.
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(mediaType)
        // For seriesId 42 this writes 1 and then 42. For null it writes only 0, so the reader must
        // check the flag before reading a value.
        if (seriesId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(seriesId)
        }
        dest.writeString(titleItem)
        dest.writeString(descriptionItem)
        dest.writeString(previewThumbnail)
        dest.writeString(previewThumbnailVertical)
        // For example, duration 300 with durationViewed null writes the ints 1 and 300, then a
        // single 0.
        if (duration == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        if (durationViewed == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(durationViewed)
        }
    }

    companion object CREATOR : Parcelable.Creator<AcademyUnfinishedContentItem> {
        override fun createFromParcel(parcel: Parcel): AcademyUnfinishedContentItem {
            val id = parcel.readInt()
            // These casts fail if the parcel holds null at this spot. Title, description and
            // titleItem are non-null here, so parcels written by this class pass.
            val title = parcel.readString() as String
            val description = parcel.readString() as String
            val mediaType = parcel.readString()
            val hasSeriesId = parcel.readInt()
            // The value is read only when the flag is non-zero, mirroring the writer. A flag of 0
            // consumes one int and yields null.
            val seriesId = if (hasSeriesId == 0) null else parcel.readInt()
            val titleItem = parcel.readString() as String
            val descriptionItem = parcel.readString()
            val previewThumbnail = parcel.readString()
            val previewThumbnailVertical = parcel.readString()
            val hasDuration = parcel.readInt()
            val duration = if (hasDuration == 0) null else parcel.readInt()
            val hasDurationViewed = parcel.readInt()
            val durationViewed = if (hasDurationViewed == 0) null else parcel.readInt()

            return AcademyUnfinishedContentItem(
                id,
                title,
                description,
                mediaType,
                seriesId,
                titleItem,
                descriptionItem,
                previewThumbnail,
                previewThumbnailVertical,
                duration,
                durationViewed
            )
        }

        /**
         * Lets Android allocate typed arrays when unparcelling; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AcademyUnfinishedContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
