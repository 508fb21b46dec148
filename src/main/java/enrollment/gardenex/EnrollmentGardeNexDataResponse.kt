/*
 * Carries one optional string from the JSON key call_preference and flattens it into a Parcel as a
 * single string.
 */
package enrollment.gardenex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentGardeNexDataResponse(
    @SerializedName("call_preference")
    val gardeNex: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gardeNex)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentGardeNexDataResponse> {
        /**
         * writeString and readString handle null themselves, so no presence flag is needed here,
         * unlike the version in the body that nests this object.
         */
        override fun createFromParcel(source: Parcel): EnrollmentGardeNexDataResponse =
            EnrollmentGardeNexDataResponse(source.readString())


        override fun newArray(size: Int): Array<EnrollmentGardeNexDataResponse?> =
            arrayOfNulls(size)
    }
}
