/*
 * Pairs the answer data with an integer version for the request. It parcels the data's fields
 * inline and then the version, so readers must consume them in that same order.
 */
package enrollment.paindescriptions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentPainDescriptionsRequestBody(
    @SerializedName("data")
    val data: EnrollmentPainDescriptionsDataResponse,
    @SerializedName("version")
    val version: Int
) : Parcelable {
    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nested data writes its list and string with no wrapper of its own, so the version
        // int follows directly after them.
        data.writeToParcel(dest, flags)
        dest.writeInt(version)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentPainDescriptionsRequestBody> {
        override fun createFromParcel(source: Parcel): EnrollmentPainDescriptionsRequestBody {
            return EnrollmentPainDescriptionsRequestBody(
                data = EnrollmentPainDescriptionsDataResponse.CREATOR.createFromParcel(source),
                version = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<EnrollmentPainDescriptionsRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
