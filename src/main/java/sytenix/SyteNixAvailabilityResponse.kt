/*
 * Holds one availability flag, which defaults to false when the JSON leaves it out, and carries it
 * across a Parcel as a single int. It extends OrderedErrorResponse, passing null to that
 * constructor.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class SyteNixAvailabilityResponse(
    @SerializedName("available") val available: Boolean = false
) : OrderedErrorResponse(null), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false; createFromParcel reads any nonzero value back as
        // true.
        parcel.writeInt(if (available) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyteNixAvailabilityResponse> = object : Parcelable.Creator<SyteNixAvailabilityResponse> {
            override fun createFromParcel(parcel: Parcel): SyteNixAvailabilityResponse {
                return SyteNixAvailabilityResponse(
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SyteNixAvailabilityResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
