/*
 * Wraps one configuration object from the JSON key call_preference. Parcel writing and reading go
 * straight through to that object, so the parcel holds only its fields, with no flag or header.
 */
package enrollment.gardenex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import enrollment.response.EnrollmentConfigResponse

data class EnrollmentGardeNexConfigsResponse(
    @SerializedName("call_preference")
    val gardeNex: EnrollmentConfigResponse
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        gardeNex.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentGardeNexConfigsResponse> {
        /**
         * This must read exactly what writeToParcel wrote, starting at the same position in the
         * parcel.
         */
        override fun createFromParcel(parcel: Parcel): EnrollmentGardeNexConfigsResponse =
            EnrollmentGardeNexConfigsResponse(
                gardeNex = EnrollmentConfigResponse.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<EnrollmentGardeNexConfigsResponse?> =
            arrayOfNulls(size)
    }
}
