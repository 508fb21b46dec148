/*
 * Holds a short video entry and writes it to a Parcel as id, title, description, seriesId, video,
 * thumbnail and sortOrder. The two nullable Ints each get a 0 or 1 presence marker before their
 * value, and the nullable strings go through writeString directly. The creator reads the same
 * sequence back.
 */
package academy3

import android.os.Parcel
import android.os.Parcelable

data class AcademyShortsSectionItem(
    override val id: Int,
    override val title: String,
    override val description: String,
    val seriesId: Int?,
    val video: String?,
    val thumbnail: String?,
    val sortOrder: Int?
) : AcademyItem(id, title, description) {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeString(this.description)
        this.seriesId.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(this.video)
        dest.writeString(this.thumbnail)
        // A sortOrder of 3 writes 1 then 3; a null sortOrder writes only 0, so the reader must
        // check the marker before reading a value.
        this.sortOrder.also {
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
        val CREATOR: Parcelable.Creator<AcademyShortsSectionItem> = AcademyShortsSectionItemCreator()
    }

    class AcademyShortsSectionItemCreator : Parcelable.Creator<AcademyShortsSectionItem> {
        override fun createFromParcel(parcel: Parcel) : AcademyShortsSectionItem {
            parcel.apply {
                return AcademyShortsSectionItem(
                    id = this.readInt(),
                    title = this.readString()!!,
                    description = this.readString()!!,
                    seriesId = if (this.readInt() == 0) {
                        null
                    } else {
                        // Only read when the marker is nonzero, mirroring the write of seriesId.
                        this.readInt()
                    },
                    video = this.readString(),
                    thumbnail = this.readString(),
                    sortOrder = if (this.readInt() == 0) {
                        null
                    } else {
                        this.readInt()
                    }
                )
            }
        }

        /**
         * Returns an array of nulls of the requested size for Parcelable.Creator.
         */
        override fun newArray(size: Int) = arrayOfNulls<AcademyShortsSectionItem>(size)
    }
}
