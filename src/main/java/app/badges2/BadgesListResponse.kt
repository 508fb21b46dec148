/*
 * Holds the badge categories parsed from the "data" JSON field and flattens them into an Android
 * Parcel and back. writeToParcel writes the count and then each category, and createFromParcel
 * reads the count and rebuilds that many categories in the same order, so both sides must stay in
 * step.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable

data class BadgesListResponse(
    @com.google.gson.annotations.SerializedName("data")
    val badgesCategoriesList: List<BadgeCategoryResponse>
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<BadgesListResponse> {
        override fun createFromParcel(parcel: Parcel): BadgesListResponse {

            val value = parcel.readInt()
            val list = ArrayList<BadgeCategoryResponse>(value)
            var i = 0
            // The loop runs exactly as many times as the count read above, so a count of 0 skips
            // it and yields an empty list.
            while (i != value) {
                list.add(BadgeCategoryResponse.CREATOR.createFromParcel(parcel))
                i++
            }
            return BadgesListResponse(list)

        }
        override fun newArray(id: Int): Array<BadgesListResponse?> {
            return arrayOfNulls(id)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = badgesCategoriesList
        // Size first, then each category
        dest.writeInt(list.size)
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(dest, flags)
        }
    }
}
