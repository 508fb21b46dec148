/*
 * Holds a recommendation entry and serializes it to a Parcel field by field. Each nullable Int and
 * the enum field is preceded by an Int marker, 0 for absent and 1 for present, while nullable
 * strings go straight through writeString. The creator must read markers and values in exactly the
 * order writeToParcel emits them, or every later field is misread.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.academy.common.logic.domain.RecommendationType

data class AcademyRecommendationItem(
    override val id: Int,
    override val title: String,
    override val description: String,
    val type: RecommendationType?,
    val duration: Int?,
    val previewVideo: String?,
    val previewThumbnail: String?,
    val previewThumbnailVertical: String?,
    val seriesId: Int?
) : AcademyItem(id, title, description) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeString(this.description)
        // The enum travels as its constant name after a presence marker; a null type writes only
        // the 0.
        this.type.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        // For example, a duration of 45 writes 1 then 45, and a null duration writes only 0.
        this.duration.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(this.previewVideo)
        dest.writeString(this.previewThumbnail)
        dest.writeString(this.previewThumbnailVertical)
        this.seriesId.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyRecommendationItem> = AcademyRecommendationItemCreator()
    }

    class AcademyRecommendationItemCreator : Parcelable.Creator<AcademyRecommendationItem> {
        override fun createFromParcel(parcel: Parcel) : AcademyRecommendationItem {
            parcel.apply {
                return AcademyRecommendationItem(
                    id = this.readInt(),
                    title = this.readString()!!,
                    description = this.readString()!!,
                    type = if (this.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name is not a
                        // current RecommendationType constant.
                        RecommendationType.valueOf(this.readString()!!)
                    },
                    duration = if (this.readInt() == 0) {
                        null
                    } else {
                        // Reached only when the marker read just above was nonzero, so this Int is
                        // the duration itself.
                        this.readInt()
                    },
                    previewVideo = this.readString(),
                    previewThumbnail = this.readString(),
                    previewThumbnailVertical = this.readString(),
                    seriesId = if (this.readInt() == 0) {
                        null
                    } else {
                        this.readInt()
                    }
                )
            }
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<AcademyRecommendationItem>(size)
    }
}
