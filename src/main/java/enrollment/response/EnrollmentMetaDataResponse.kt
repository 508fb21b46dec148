/*
 * Carries the single ready_to_onboard flag and parcels it as one int when it is null, or as two
 * ints (presence, then value) otherwise.
 */
package enrollment.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentMetaDataResponse(
    @SerializedName("ready_to_onboard") val readyToOnboard: Boolean? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentMetaDataResponse> = object : Parcelable.Creator<EnrollmentMetaDataResponse> {
            override fun createFromParcel(`in`: Parcel): EnrollmentMetaDataResponse {
                return EnrollmentMetaDataResponse(
                    if (`in`.readInt() == 0) null else `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<EnrollmentMetaDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (readyToOnboard == null) {
            dest.writeInt(0)
            // Returning here keeps a null value to one int, which matches the reader, since it
            // stops after reading a 0.
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (readyToOnboard) 1 else 0)
    }
}
