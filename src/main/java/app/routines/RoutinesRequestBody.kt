/*
 * Wraps a list of RoutineRequestItem under the JSON key "routines", and updateRoutinesRequest
 * passes it to postRoutines. When parcelled, it writes the list's size first and then each item's
 * fields back to back. CREATOR reads the size and rebuilds exactly that many items.
 */
package app.routines

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RoutinesRequestBody(
    @SerializedName("routines")
    private val routines: List<RoutineRequestItem>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutinesRequestBody) return false
        if (routines != other.routines) return false

        return true
    }

    override fun hashCode(): Int {
        return routines.hashCode()
    }

    override fun toString(): String {
        return "RoutinesRequestBody(routines=$routines)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader how many items follow. With two items, the parcel
        // holds 2, then the first item's type, time and enabled, then the second item's.
        dest.writeInt(this.routines.size)
        val iterator = this.routines.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutinesRequestBody> =
            object : Parcelable.Creator<RoutinesRequestBody> {
                override fun createFromParcel(source: Parcel): RoutinesRequestBody {
                    // The loop runs exactly size times, so a count of 0 yields an empty list
                    // without reading any items.
                    val size = source.readInt()
                    val list = ArrayList<RoutineRequestItem>(size)
                    var i = 0
                    while (i != size) {
                        list.add(RoutineRequestItem.CREATOR.createFromParcel(source))
                        i++
                    }

                    return RoutinesRequestBody(list)
                }

                override fun newArray(size: Int): Array<RoutinesRequestBody?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
