/*
 * Holds a payer entry's key, label and name as mapped from JSON by Gson, and moves the three
 * strings into a Parcel and back in one fixed order.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayerResponse(
    @SerializedName("key") val key: String,
    @SerializedName("label") val label: String,
    @SerializedName("name") val name: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them. A null string in the parcel makes
     * the !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(label)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayerResponse> {
        override fun createFromParcel(parcel: Parcel): PayerResponse {
            return PayerResponse(parcel)
        }

        override fun newArray(size: Int): Array<PayerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
