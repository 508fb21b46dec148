/*
 * Wraps the optional list of feedback reasons returned by the API on top of an ErrorResponse base
 * built with 0, and makes it Parcelable. When written to a parcel, each element goes through its
 * own ReasonResponse.writeToParcel. The creator reads that same layout back by handing each
 * element to ReasonResponse.CREATOR. A null list comes back as null, not as an empty list, because
 * of the leading presence int.
 */
package motivation2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

class ReasonsResponse(reasons: ArrayList<ReasonResponse>?) : ErrorResponse(0), Parcelable {

    /**
     * The constructor takes an ArrayList but the field exposes it only as a read-only List; Gson
     * fills it from the `reasons` JSON key.
     */
    @SerializedName("reasons")
    val reasons: List<ReasonResponse>? = reasons

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReasonsResponse) {
            return false
        }
        // Only reasons is compared; any state held by the ErrorResponse base plays no part in
        // equality.
        if (reasons != other.reasons) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, in step with equals, which treats two null lists as equal.
        val list = reasons
        if (list == null) {
            return 0
        }
        return list.hashCode()
    }

    override fun toString(): String {
        return "ReasonsResponse(reasons=" + reasons + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = reasons
        if (list == null) {
            dest.writeInt(0)
            return
        }
        // presence flag, then the list size, then each element
        dest.writeInt(1)
        dest.writeInt(list.size)
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(dest, flags)
        }
    }

    class ReasonsResponseCreator : Parcelable.Creator<ReasonsResponse> {
        override fun createFromParcel(parcel: Parcel): ReasonsResponse {
            val list: ArrayList<ReasonResponse>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val readInt = parcel.readInt()
                list = ArrayList(readInt)
                var i = 0
                // Loops exactly the stored count: a count of 3 reads three ReasonResponse records,
                // and the same count presizes the ArrayList.
                while (i != readInt) {
                    list.add(ReasonResponse.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return ReasonsResponse(list)
        }

        override fun newArray(size: Int): Array<ReasonsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonsResponse> = ReasonsResponseCreator()
    }
}
