/*
 * Carries one story item across Android parcels; the write and read sides share a fixed field
 * order: id, series flag and value, watched, opened, duration, liked, durationViewed, then
 * metadata.
 */
package app.academy.story

import android.os.Parcel
import android.os.Parcelable
import academy3.Metadata2 as Metadata

data class AcademyStoryItem(
    val id: Int,
    val seriesId: Int?,
    val watched: Boolean,
    val opened: Boolean,
    val duration: Int,
    val liked: Boolean,
    val durationViewed: Int,
    val metadata: Metadata?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyStoryItem> = object : Parcelable.Creator<AcademyStoryItem> {
            override fun createFromParcel(source: Parcel): AcademyStoryItem {
                val id = source.readInt()

                // A leading 0 means there is no series id; any other flag means the next int is
                // the id, so a seriesId of 7 is stored as 1 then 7.
                val seriesId = if (source.readInt() == 0) null else source.readInt()

                val watched = source.readInt() != 0
                val opened = source.readInt() != 0
                val duration = source.readInt()
                val liked = source.readInt() != 0
                val durationViewed = source.readInt()

                return AcademyStoryItem(
                    id,
                    seriesId,
                    watched,
                    opened,
                    duration,
                    liked,
                    durationViewed,
                    source.readParcelable(AcademyStoryItem::class.java.classLoader)
                )
            }

            override fun newArray(parcelableArrayList: Int): Array<AcademyStoryItem?> {
                return arrayOfNulls(parcelableArrayList)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)

        // Copying the nullable property to a local lets Kotlin smart-cast it to Int in the else
        // branch.
        val id = seriesId
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        dest.writeInt(if (watched) 1 else 0)
        dest.writeInt(if (opened) 1 else 0)
        dest.writeInt(duration)
        dest.writeInt(if (liked) 1 else 0)
        dest.writeInt(durationViewed)
        dest.writeParcelable(metadata, flags)
    }
}
