/*
 * Carries one academy story and its ordered list of items, moving it from Gson-parsed JSON into
 * Parcelable form. writeToParcel and CREATOR.createFromParcel must keep exactly the same field
 * order, because a Parcel is read in sequence with no field names. Items are written as a count
 * followed by each item's own parcel data.
 */
package app.academy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AcademyStoryResponse(
        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("order")
        private val order: Int,
        @SerializedName("recent_added")
        private val recentAdded: Boolean,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("watched")
        val watched: Boolean,
        @SerializedName("items")
        val items: List<AcademyStoryResponseItemResponse>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeInt(order)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        dest.writeInt(if (recentAdded) 1 else 0)
        dest.writeString(thumbnail)
        dest.writeInt(if (watched) 1 else 0)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyStoryResponse> = object : Parcelable.Creator<AcademyStoryResponse> {
            override fun createFromParcel(source: Parcel): AcademyStoryResponse {
                val id = source.readInt()
                // The double-bang asserts the title is not null; a parcel holding a null string
                // here throws a NullPointerException.
                val title = source.readString()!!
                val order = source.readInt()
                val recentlyAdded = source.readInt() != 0
                val thumbnail = source.readString()!!
                val watched = source.readInt() != 0
                val itemsCount = source.readInt()
                val items = ArrayList<AcademyStoryResponseItemResponse>(itemsCount)
                // Reads exactly itemsCount nested items; with a count of 0 the loop is skipped and
                // items is an empty list.
                for (i in 0 until itemsCount) {
                    items.add(AcademyStoryResponseItemResponse.CREATOR.createFromParcel(source))
                }
                return AcademyStoryResponse(id, title, order, recentlyAdded, thumbnail, watched, items)
            }

            override fun newArray(size: Int): Array<AcademyStoryResponse?> = arrayOfNulls(size)
        }
    }
}
