/*
 * Maps the JSON fields of a payment-update prompt, all optional strings, and makes them
 * Parcelable. The four strings are written and read back in one fixed order, image URL, title,
 * description, payment URL, with no presence flags, because Parcel string writes already carry
 * null.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class UpdatePaymentResponse(
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("payment_url")
    val paymentUrl: String? = null
): OrderedErrorResponse(null), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reordering these writes without changing the constructor would swap values between
        // fields, since all four share one type.
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(paymentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdatePaymentResponse> {
        override fun createFromParcel(parcel: Parcel): UpdatePaymentResponse {
            return UpdatePaymentResponse(parcel)
        }

        override fun newArray(size: Int): Array<UpdatePaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
