/*
 * Wraps the painful-activity option list that Gson reads from the "painful_activities" field. It
 * parcels that list by handing off entirely to PainfulActivityOptions, so the parcel holds only
 * the nested object's bytes.
 */
package enrollment.paindescriptions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentPainDescriptionsConfigsResponse(
    @SerializedName("painful_activities")
    val painfulActivities: PainfulActivityOptions
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No header of its own is written here, so createFromParcel reads back the nested layout
        // directly.
        painfulActivities.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentPainDescriptionsConfigsResponse> {
        override fun createFromParcel(source: Parcel): EnrollmentPainDescriptionsConfigsResponse {
            return EnrollmentPainDescriptionsConfigsResponse(
                painfulActivities = PainfulActivityOptions.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<EnrollmentPainDescriptionsConfigsResponse?> {
            return arrayOfNulls(size)
        }
    }

}
