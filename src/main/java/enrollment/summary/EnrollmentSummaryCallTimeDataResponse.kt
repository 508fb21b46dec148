/*
 * Holds optional start, end and timezone strings from JSON and writes them to a Parcel as three
 * strings in that fixed order.
 */
package enrollment.summary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentSummaryCallTimeDataResponse(
    @SerializedName("start")
    val start: String?,
    @SerializedName("end")
    val end: String?,
    @SerializedName("timezone")
    val timezone: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(start)
        dest.writeString(end)
        dest.writeString(timezone)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentSummaryCallTimeDataResponse> {
        /**
         * The arguments are positional, so the reads must follow the write order; swapping two
         * readString calls would silently swap start and end rather than fail.
         */
        override fun createFromParcel(source: Parcel): EnrollmentSummaryCallTimeDataResponse =
            EnrollmentSummaryCallTimeDataResponse(
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<EnrollmentSummaryCallTimeDataResponse?> =
            arrayOfNulls(size)
    }
}
