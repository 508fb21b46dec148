/*
 * Describes the professional on a call. It parcels name, picture and description as three strings,
 * and the parcel constructor reads them back in that same order.
 */
package app.appointment.call

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfessionalResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("picture")
    val picture: String?,
    @SerializedName("description")
    val description: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProfessionalResponse> {
        override fun createFromParcel(parcel: Parcel): ProfessionalResponse {
            return ProfessionalResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProfessionalResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only picture may be null. The !! on name and description holds because writeToParcel always
     * writes non-null values for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(picture)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }
}
