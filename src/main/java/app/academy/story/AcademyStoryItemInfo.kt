/*
 * Wraps a list of StoryInfo for parceling: it writes a count followed by each entry in list order,
 * and rebuilds the list by reading that many entries back through StoryInfo.CREATOR.
 */
package app.academy.story

import android.os.Parcel
import android.os.Parcelable

data class AcademyStoryItemInfo(
    val storyInfoList: List<StoryInfo> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyStoryItemInfo> =
            object : Parcelable.Creator<AcademyStoryItemInfo> {
                override fun createFromParcel(parcel: Parcel): AcademyStoryItemInfo {

                    // A written count of 0, as from the default empty list, ends the loop at once
                    // and gives an empty list.
                    var size = parcel.readInt()
                    val storyInfo = ArrayList<StoryInfo>(size)
                    while (size != 0) {
                        storyInfo.add(StoryInfo.CREATOR.createFromParcel(parcel))
                        size--
                    }
                    return AcademyStoryItemInfo(storyInfo)
                }

                override fun newArray(parcelableArrayList: Int): Array<AcademyStoryItemInfo?> {
                    return arrayOfNulls(parcelableArrayList)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(storyInfoList.size)
        storyInfoList.forEach { it.writeToParcel(dest, flags) }
    }
}
