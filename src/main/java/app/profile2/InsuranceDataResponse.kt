/*
 * Holds the user's insurance payer and insurance number, both optional, and writes them to a
 * Parcel in a fixed field order.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceDataResponse(
    @SerializedName("payer")
    val payer: PayerResponse? = null,
    @SerializedName("insurance_number")
    val insuranceNumber: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else PayerResponse.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A missing payer is written as a lone 0. A present payer is 1 followed by its own
            // fields, which the constructor reads back through PayerResponse.CREATOR before
            // reading the insurance number.
            if (payer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                payer.writeToParcel(this, flags)
            }
            writeString(insuranceNumber)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InsuranceDataResponse> {
        override fun createFromParcel(parcel: Parcel) = InsuranceDataResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InsuranceDataResponse>(size)
    }
}
