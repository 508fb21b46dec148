/*
 * Carries the payer id and insurance number as a request body serialized by Gson, and parcels them
 * as two strings.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceInfoBody(
    @SerializedName("payer_id")
    val payerId: String,
    @SerializedName("insurance_number")
    val insuranceNumber: String
) : Parcelable {
    /**
     * Both fields are non-null, so reading a parcel that holds a null string throws at the !!
     * checks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payerId)
        parcel.writeString(insuranceNumber)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InsuranceInfoBody> {
        override fun createFromParcel(parcel: Parcel) = InsuranceInfoBody(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InsuranceInfoBody>(size)
    }
}
