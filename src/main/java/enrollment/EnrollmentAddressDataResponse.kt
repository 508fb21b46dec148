/*
 * Holds an enrollment address response that Gson fills from the JSON keys in the @SerializedName
 * annotations, and lets it travel through an Android Parcel. writeToParcel writes the fields in
 * one fixed order and the nested creator reads them back in that same order, so the two must be
 * changed together.
 */
package enrollment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentAddressDataResponse(
    @SerializedName("address1") val address1: String?,
    @SerializedName("address2") val address2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("is_company") val isCompany: Boolean?,
    @SerializedName("has_wifi_access") val hasWifiAccess: Boolean?,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("is_finished") val isFinished: Boolean?,
    @SerializedName("irb_consent") val irbConsent: Boolean?,
    @SerializedName("wheel_consent") val wheelConsent: Boolean?
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable booleans are written as a 0/1 presence flag followed by the value as 0/1.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is five strings, two flagged booleans, companyName, then three flagged
        // booleans; createFromParcel depends on exactly this sequence.
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(zipCode)
        // For example, isCompany = false writes 1 then 0, while null writes only 0, so a null
        // value takes one int and a non-null value takes two.
        if(isCompany == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isCompany) 1 else 0)
        }
        if(hasWifiAccess == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (hasWifiAccess) 1 else 0)
        }
        dest.writeString(companyName)
        if(isFinished == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isFinished) 1 else 0)
        }
        if(irbConsent == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (irbConsent) 1 else 0)
        }
        if(wheelConsent == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (wheelConsent) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = EnrollmentAddressDataResponseCreator()
    }

    class EnrollmentAddressDataResponseCreator: Parcelable.Creator<EnrollmentAddressDataResponse> {
        override fun createFromParcel(parcel: Parcel): EnrollmentAddressDataResponse {
            // Each flagged boolean reads the presence int first and reads the value int only when
            // the flag is nonzero. Reading a value for a null would shift every later field.
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order.
            return EnrollmentAddressDataResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * The array holds only nulls, with length equal to size.
         */
        override fun newArray(size: Int): Array<EnrollmentAddressDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
