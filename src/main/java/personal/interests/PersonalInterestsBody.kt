/*
 * Request body of selected interest ids and a skipped flag, serialized by Gson and made Parcelable
 * with a length-prefixed int list.
 */
package personal.interests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalInterestsBody(
    @SerializedName("selected_ids") val selectedIds: List<Int>,
    @SerializedName("skipped") val skipped: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Layout: the list size, each id in order, then skipped as 1 or 0. For example, ids [3, 7]
        // with skipped false become the ints 2, 3, 7, 0.
        parcel.writeInt(selectedIds.size)
        selectedIds.forEach { parcel.writeInt(it) }
        parcel.writeInt(if (skipped) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInterestsBody> = object : Parcelable.Creator<PersonalInterestsBody> {
            override fun createFromParcel(parcel: Parcel): PersonalInterestsBody {
                // MutableList reads the size first and then runs the initializer that many times
                // in index order, so the ids come back in their original order. An empty list
                // reads as size 0 and no ids.
                val selectedIds = MutableList(parcel.readInt()) {
                    parcel.readInt()
                }
                val skipped = parcel.readInt() != 0
                return PersonalInterestsBody(
                    selectedIds = selectedIds,
                    skipped = skipped
                )
            }

            override fun newArray(size: Int): Array<PersonalInterestsBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
