/*
 * Describes one column item with a required type and optional text, image URL and title, written
 * to a Parcel as four strings in that order. The class is open, and the CREATOR builds this base
 * class from the four strings.
 */
package enrollment.summary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class EnrollmentSummaryContentItemResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(text)
        dest.writeString(imageUrl)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentSummaryContentItemResponse> {
        override fun createFromParcel(source: Parcel): EnrollmentSummaryContentItemResponse =
            EnrollmentSummaryContentItemResponse(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<EnrollmentSummaryContentItemResponse?> =
            arrayOfNulls(size)
    }
}
