/*
 * Carries the optional HLS address of an enrollment summary video, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package enrollment.summary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentSummaryVideoResponse(
    @SerializedName("hls") val hls: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the single string is written, and createFromParcel reads it back in the same order.
        parcel.writeString(hls)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentSummaryVideoResponse> {
        override fun createFromParcel(parcel: Parcel): EnrollmentSummaryVideoResponse {
            return EnrollmentSummaryVideoResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<EnrollmentSummaryVideoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
