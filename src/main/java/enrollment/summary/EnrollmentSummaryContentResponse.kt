/*
 * Groups a required type string with a list of content entries. They are written to a Parcel as
 * the type, a count, then each entry's fields inline, with no flag or class name per entry.
 */
package enrollment.summary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentSummaryContentResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("data")
    val data: List<EnrollmentSummaryContentDataResponse>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // The count has no null flag because data is non-null; an empty list writes 0 and reads
        // back as an empty list.
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentSummaryContentResponse> {
        override fun createFromParcel(source: Parcel): EnrollmentSummaryContentResponse {
            val type = source.readString()!!
            val size = source.readInt()
            val list = ArrayList<EnrollmentSummaryContentDataResponse>(size)
            for (i in 0 until size) {
                list.add(EnrollmentSummaryContentDataResponse.CREATOR.createFromParcel(source))
            }
            return EnrollmentSummaryContentResponse(
                type,
                list
            )
        }

        override fun newArray(size: Int): Array<EnrollmentSummaryContentResponse?> =
            arrayOfNulls(size)
    }
}
