/*
 * Holds a series entry with episode progress and writes it to a Parcel in an order different from
 * its constructor: the two episode counts follow id in the constructor but come last on the wire.
 * The creator names its arguments, so it reads fields in parcel order and still places each value
 * correctly. hashCode and toString are written out by hand over every field.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable

data class AcademySeriesSectionItem(
    override val id: Int,
    val episodeCount: Int,
    val episodesWatched: Int,
    override val title: String,
    override val description: String,
    val previewVideo: String?,
    val previewThumbnail: String?,
    val previewThumbnailVertical: String?
) : AcademyItem(id, title, description) {
    override fun describeContents() = 0

    /**
     * Folds each field into a running total, multiplying by 31 before each addition; an id of 7
     * starts the total at 7, and each null preview string adds 0. It covers the same fields that
     * the generated equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + (previewVideo?.hashCode() ?: 0)
        result = result * 31 + (previewThumbnail?.hashCode() ?: 0)
        result = result * 31 + (previewThumbnailVertical?.hashCode() ?: 0)
        result = result * 31 + episodeCount.hashCode()
        result = result * 31 + episodesWatched.hashCode()
        return result
    }

    override fun toString() =
        "AcademySeriesSectionItem(id=$id, title=$title, description=$description, previewVideo=$previewVideo, " +
            "previewThumbnail=$previewThumbnail, previewThumbnailVertical=$previewThumbnailVertical, " +
            "episodeCount=$episodeCount, episodesWatched=$episodesWatched)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeString(this.description)
        dest.writeString(this.previewVideo)
        dest.writeString(this.previewThumbnail)
        dest.writeString(this.previewThumbnailVertical)
        // Episode counts are written after the strings, matching the read order in the creator.
        dest.writeInt(this.episodeCount)
        dest.writeInt(this.episodesWatched)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademySeriesSectionItem> = AcademySeriesSectionItemCreator()
    }

    class AcademySeriesSectionItemCreator : Parcelable.Creator<AcademySeriesSectionItem> {
        override fun createFromParcel(parcel: Parcel) : AcademySeriesSectionItem {
            parcel.apply {
                return AcademySeriesSectionItem(
                    id = this.readInt(),
                    title = this.readString()!!,
                    description = this.readString()!!,
                    previewVideo = this.readString(),
                    previewThumbnail = this.readString(),
                    previewThumbnailVertical = this.readString(),
                    episodeCount = this.readInt(),
                    episodesWatched = this.readInt()
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<AcademySeriesSectionItem>(size)
    }
}
