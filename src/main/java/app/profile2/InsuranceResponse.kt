/*
 * Wraps the insurance reply: the user's insurance data and the payer configs, each optional,
 * parcelled one after the other.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceResponse(
    @SerializedName("data")
    val data: InsuranceDataResponse? = null,
    @SerializedName("configs")
    val configs: InsuranceConfigsResponse? = null
) : Parcelable {
    /**
     * Each part is read back as its flag and then its own Parcel constructor, in the same
     * data-then-configs order that writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else InsuranceDataResponse(parcel) },
        parcel.run { if (readInt() == 0) null else InsuranceConfigsResponse(parcel) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null part writes just 0, so a response with neither part parcels as two ints: 0,
            // 0.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
            if (configs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                configs.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InsuranceResponse> {
        override fun createFromParcel(parcel: Parcel) = InsuranceResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InsuranceResponse>(size)
    }
}
