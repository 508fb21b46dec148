/*
 * Carries an ongoing enrollment recovery reply whose fields Gson maps from the serialized JSON
 * names, and flattens it into an Android Parcel as four strings.
 */
package enrollment.recover2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentOnGoingRecoverResponse(
        @SerializedName("enrollment_uuid")
        val enrollmentUuid: String,
        @SerializedName("current_step")
        val currentStep: String,
        @SerializedName("client_reference")
        val clientReference: String,
        @SerializedName("unit")
        val unit: String
        ):Parcelable
{
    override fun describeContents() = 0

    // Writes the four strings in constructor order; createFromParcel reads them back in that same
    // order, so the two must change together.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enrollmentUuid)
        dest.writeString(currentStep)
        dest.writeString(clientReference)
        dest.writeString(unit)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentOnGoingRecoverResponse> = object : Parcelable.Creator<EnrollmentOnGoingRecoverResponse> {
            override fun createFromParcel(parcel: Parcel): EnrollmentOnGoingRecoverResponse {
                // Each !! throws NullPointerException if the parcel holds a null string at that
                // position.
                return EnrollmentOnGoingRecoverResponse(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EnrollmentOnGoingRecoverResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
