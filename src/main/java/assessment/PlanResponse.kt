/*
 * Pairs a before text with an after text from the "before" and "after" JSON fields, and parcels
 * them as two strings in that order.
 */
package assessment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PlanResponse(
    @SerializedName("before")
    val before: String,
    @SerializedName("after")
    val after: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanResponse) return false
        if (before != other.before) return false
        if (after != other.after) return false
        return true
    }

    override fun hashCode(): Int {
        var result = before.hashCode()
        // Uses the same 31-based combination as AssessmentAnswer, so swapping before and after
        // usually changes the hash.
        result = 31 * result + after.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlanResponse(before=$before, after=$after)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(before)
        dest.writeString(after)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanResponse> = object : Parcelable.Creator<PlanResponse> {
            override fun createFromParcel(parcel: Parcel): PlanResponse {
                // Reads the two strings in the order writeToParcel wrote them. A null string read
                // from the parcel throws at the !! instead of building a PlanResponse.
                return PlanResponse(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PlanResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
