/*
 * Carries a title, message, signature and optional photo string from JSON, and parcels them as
 * four strings in fixed order.
 */
package app.data.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PtInfoResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("message_signature")
    val messageSignature: String,
    @SerializedName("photo")
    val photo: String?
) :Parcelable{
    /**
     * The first three strings are non-null in the type, so !! throws a NullPointerException if the
     * parcel holds null there. Only photo is allowed to come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()
    )

    /**
     * The write order must match the constructor's read order: title, message, signature, photo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(messageSignature)
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PtInfoResponse> {
        override fun createFromParcel(parcel: Parcel): PtInfoResponse {
            return PtInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<PtInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
