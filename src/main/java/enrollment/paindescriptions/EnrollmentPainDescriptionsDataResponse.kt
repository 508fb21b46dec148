/*
 * Holds the answers as a nullable list of chosen activity strings and nullable free text, both
 * mapped by Gson. They are parcelled as a string list followed by a string.
 */
package enrollment.paindescriptions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentPainDescriptionsDataResponse(
    @SerializedName("painful_activities")
    val painfulActivities: List<String>?,
    @SerializedName("free_text")
    val freeText: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a null marker, and createStringArrayList reads it back as
        // null.
        dest.writeStringList(painfulActivities)
        dest.writeString(freeText)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentPainDescriptionsDataResponse> {
        override fun createFromParcel(source: Parcel): EnrollmentPainDescriptionsDataResponse {
            // Reads must follow the write order, list first and then free text, or the two values
            // shift.
            val optionStringsList = source.createStringArrayList()
            val description = source.readString()
            return EnrollmentPainDescriptionsDataResponse(
                painfulActivities = optionStringsList,
                freeText = description
            )
        }

        override fun newArray(size: Int): Array<EnrollmentPainDescriptionsDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
