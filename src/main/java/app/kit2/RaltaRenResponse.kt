/*
 * A response parsed by Gson from the JSON keys "arrived" and "arrival_date", built on
 * OrderedErrorResponse with a null argument. Its writeToParcel and CREATOR read and write the two
 * fields in the same order.
 */
package app.kit2

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Uses the same parcel layout as RaltaRen. Data from OrderedErrorResponse is not parceled.
 */
data class RaltaRenResponse(
    @field:SerializedName("arrived") val arrived: Boolean,
    @field:SerializedName("arrival_date") val date: String
) : OrderedErrorResponse(null), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (arrived) 1 else 0)
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<RaltaRenResponse> {
        override fun createFromParcel(parcel: Parcel): RaltaRenResponse {
            // The fields are read in write order: an int, where any non-zero value means arrived,
            // then a string that must be non-null.
            return RaltaRenResponse(parcel.readInt() != 0, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<RaltaRenResponse?> = arrayOfNulls(size)
    }
}
