/*
 * Holds a screen title and a list of streak pages parsed by Gson, with hand-written Parcelable
 * support. writeToParcel and createFromParcel must stay in step: first the title, then a 0 or 1
 * presence flag for pages, then the count and each page in StreakPageResponse's own form.
 */
package streaks.contentflows

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import streaks.rewardearned.StreakPageResponse

data class StreaksContentFlowsData(
    @SerializedName("screen_title") val screenTitle: String? = null,
    @SerializedName("pages") val pages: List<StreakPageResponse>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.screenTitle)
        val pages = this.pages
        if (pages != null) {
            // For two pages the parcel gets 1, then 2, then both pages. A null list writes only 0,
            // so an empty list and null stay distinct.
            parcel.writeInt(1)
            parcel.writeInt(pages.size)
            for (page in pages) {
                page.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    class StreaksContentFlowsDataCreator : Parcelable.Creator<StreaksContentFlowsData> {

        override fun newArray(size: Int): kotlin.Array<StreaksContentFlowsData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): StreaksContentFlowsData {

            var screenTitle: String? = null
            screenTitle = parcel.readString()
            val pages: ArrayList<StreakPageResponse>?
            if (parcel.readInt() == 0) {
                pages = null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<StreakPageResponse>(size)
                var i = 0
                // The loop reads exactly the count that was written, leaving the parcel positioned
                // after the last page.
                while (i != size) {
                    list.add(StreakPageResponse.CREATOR.createFromParcel(parcel))
                    i++
                }
                pages = list
            }
            return StreaksContentFlowsData(screenTitle, pages)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreaksContentFlowsData> = StreaksContentFlowsDataCreator()
    }
}
