/*
 * Holds the reward-earned screen title and its pages, with Gson mapping JSON keys to fields, and
 * copies them to and from a Parcel. writeToParcel and createFromParcel must handle the same fields
 * in the same order, or reading shifts onto the wrong values.
 */
package streaks.rewardearned

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardEarnedResponse(
    @SerializedName("screen_title") val screenTitle: String?,
    @SerializedName("pages") val pages: List<StreakPageResponse>?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.screenTitle)
        // pages is prefixed by a presence flag, then its size, then each page's fields written
        // inline; e.g. two pages write 1, 2, then both page records.
        if (this.pages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.pages.size)
            for (item in this.pages) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardEarnedResponse> = object : Parcelable.Creator<RewardEarnedResponse> {
            override fun createFromParcel(source: Parcel): RewardEarnedResponse {
                val screenTitle = source.readString()
                val pages: ArrayList<StreakPageResponse>?
                if (source.readInt() == 0) {
                    pages = null
                } else {
                    val size = source.readInt()
                    pages = ArrayList(size)
                    var i = 0
                    while (i != size) {
                        pages.add(StreakPageResponse.CREATOR.createFromParcel(source))
                        i++
                    }
                }
                return RewardEarnedResponse(screenTitle, pages)
            }

            override fun newArray(size: Int): Array<RewardEarnedResponse?> = arrayOfNulls(size)
        }
    }
}
