/*
 * Carries one academy story and its list of items across Android parcels; writeToParcel and
 * CREATOR must write and read the same fields in the same order, and each item is handed to
 * AcademyStoryItem's own parcel code.
 */
package app.academy.story

import android.os.Parcel
import android.os.Parcelable

data class AcademyStory(
    val id: Int,
    val title: String,
    val thumbnail: String,
    val watched: Boolean,
    val storyItems: ArrayList<AcademyStoryItem>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyStory> = object : Parcelable.Creator<AcademyStory> {
            override fun createFromParcel(parcel: Parcel): AcademyStory {

                val id = parcel.readInt()
                val title = parcel.readString()
                val thumbnail = parcel.readString()
                val watched = parcel.readInt() != 0
                // The item count written by writeToParcel drives the loop, so a count of 0 yields
                // an empty list.
                var size = parcel.readInt()
                val storyItems = ArrayList<AcademyStoryItem>(size)
                while (size != 0) {
                    storyItems.add(AcademyStoryItem.CREATOR.createFromParcel(parcel))
                    size--
                }
                // A null title or thumbnail read back from the parcel makes !! throw
                // NullPointerException.
                return AcademyStory(id, title!!, thumbnail!!, watched, storyItems)
            }

            override fun newArray(parcelableArrayList: Int): Array<AcademyStory?> {
                return arrayOfNulls(parcelableArrayList)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(thumbnail)
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt(if (watched) 1 else 0)
        dest.writeInt(storyItems.size)

        storyItems.forEach { it.writeToParcel(dest, flags) }
    }
}
