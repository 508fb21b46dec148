/*
 * Wraps the list of RoutineItem that Gson fills from the JSON key "routines". When parcelled, it
 * writes the item count and then each item's full layout, including each item's range presence
 * flag. CREATOR reads the count and rebuilds that many items through RoutineItem.CREATOR in the
 * same order.
 */
package app.routines

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RoutinesResponse(
    @SerializedName("routines")
    val routines: List<RoutineItem>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutinesResponse) return false
        if (routines != other.routines) return false

        return true
    }

    override fun hashCode(): Int {
        return routines.hashCode()
    }

    override fun toString(): String {
        return "RoutinesResponse(routines=$routines)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size is written before the items because the reader needs it to know when to stop.
        dest.writeInt(this.routines.size)
        val iterator = this.routines.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoutinesResponse> =
            object : Parcelable.Creator<RoutinesResponse> {
                override fun createFromParcel(source: Parcel): RoutinesResponse {
                    // A count of 0 gives an empty list, and otherwise each pass consumes one
                    // complete RoutineItem layout.
                    val size = source.readInt()
                    val list = ArrayList<RoutineItem>(size)
                    var i = 0
                    while (i != size) {
                        list.add(RoutineItem.CREATOR.createFromParcel(source))
                        i++
                    }

                    return RoutinesResponse(list)
                }

                override fun newArray(size: Int): Array<RoutinesResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
