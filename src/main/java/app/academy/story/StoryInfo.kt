/*
 * Parcels one story summary with its items, in the same layout as AcademyStory: id, title,
 * thumbnail, watched flag, item count, then each item.
 */
package app.academy.story

import android.os.Parcel
import android.os.Parcelable

data class StoryInfo(
    val storyId: Int,
    val storyTitle: String,
    val storyThumbnail: String,
    val storyItems: List<AcademyStoryItem>,
    val watched: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryInfo> = object : Parcelable.Creator<StoryInfo> {
            override fun createFromParcel(parcel: Parcel): StoryInfo {
                val id = parcel.readInt()
                val title = parcel.readString()
                val thumbnail = parcel.readString()
                val watched = parcel.readInt() != 0
                // Fields are read in written order, so watched comes before the items even though
                // the constructor takes the items first.
                var size = parcel.readInt()

                val items = ArrayList<AcademyStoryItem>(size)
                while (size != 0) {
                    items.add(AcademyStoryItem.CREATOR.createFromParcel(parcel))
                    size--
                }
                // A null title or thumbnail makes !! throw NullPointerException.
                return StoryInfo(id, title!!, thumbnail!!, items, watched)
            }

            override fun newArray(parcelableArrayList: Int): Array<StoryInfo?> {
                return arrayOfNulls(parcelableArrayList)
            }
        }
    }

    /**
     * Replaces the data-class string so that watched is printed before storyItems.
     */
    override fun toString(): String {
        return "StoryInfo(storyId=$storyId, storyTitle=$storyTitle, storyThumbnail=$storyThumbnail, watched=$watched, storyItems=$storyItems)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(storyId)
        dest.writeString(storyTitle)
        dest.writeString(storyThumbnail)
        dest.writeInt(if (watched) 1 else 0)
        // The count must come before the items so that createFromParcel knows how many
        // AcademyStoryItem entries to read.
        dest.writeInt(storyItems.size)
        storyItems.forEach { it.writeToParcel(dest, flags) }
    }
}
