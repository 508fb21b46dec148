/*
 * Holds the patient's address as six nullable strings that Gson fills from the snake_case keys and
 * that Android can pass between components as a Parcelable.
 */
package kit.delivery2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The patient's address in the kit delivery status (patient_address of GET v1/kit-delivery). The
 * parcel holds the six strings in the order below.
 */
class Address2(
    @SerializedName("address_line_1") val addressLine1: String? = null,
    @SerializedName("address_line_2") val addressLine2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
) : Parcelable {
    /**
     * No file descriptors or other special objects are written, so the mask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings are written in constructor order and flags are ignored. writeString accepts
        // null, so a missing part is written as null and read back as null.
        for (part in listOf(addressLine1, addressLine2, city, country, state, zipCode)) dest.writeString(part)
    }

    companion object CREATOR : Parcelable.Creator<Address2> {
        /**
         * The strings are read back in the order writeToParcel wrote them. Adding or moving a
         * field means changing both methods, or values land in the wrong properties.
         */
        override fun createFromParcel(source: Parcel): Address2 = Address2(
            source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString()
        )

        /**
         * The array starts with every slot null.
         */
        override fun newArray(size: Int): Array<Address2?> = arrayOfNulls(size)
    }
}
