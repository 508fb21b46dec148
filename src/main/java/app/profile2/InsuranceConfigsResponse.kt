/*
 * Holds the list of insurance payers and writes it to a Parcel as a count followed by each payer's
 * own parcel form.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InsuranceConfigsResponse(
    @SerializedName("payers")
    val payers: List<PayerResponse>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<PayerResponse>(size).apply {
                repeat(size) { add(PayerResponse.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size comes first so the constructor can preallocate and read exactly that many
        // payers. For example, two payers write 2, then payer one, then payer two.
        parcel.writeInt(payers.size)
        for (payer in payers) {
            payer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InsuranceConfigsResponse> {
        override fun createFromParcel(parcel: Parcel) = InsuranceConfigsResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<InsuranceConfigsResponse>(size)
    }
}
