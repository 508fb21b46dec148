/*
 * Holds six optional address strings and copies them to and from an Android Parcel in declaration
 * order.
 */
package kit.delivery

import android.os.Parcel
import android.os.Parcelable

data class PatientAddress(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val country: String? = null,
    val state: String? = null,
    val zipCode: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // No null markers are written because writeString stores null itself, so every field
            // round-trips as either null or its text.
            writeString(addressLine1)
            writeString(addressLine2)
            writeString(city)
            writeString(country)
            writeString(state)
            writeString(zipCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<PatientAddress> {
        /**
         * The six reads must stay in the same order as the writes; a new field has to be added at
         * the same position in both.
         */
        override fun createFromParcel(parcel: Parcel): PatientAddress =
            PatientAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<PatientAddress?> = arrayOfNulls(size)
    }
}
