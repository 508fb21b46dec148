/*
 * Request body that pairs a selected wearable record with an integer version, sent as JSON via
 * Gson and parceled in field order. The nested data record is written first, then the version;
 * createFromParcel reads the nested record before the int because the nested reader consumes
 * exactly its own three values.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentWearableRequestBody(
    @field:SerializedName("data") val data: EnrollmentWearableSelectDataBody,
    @field:SerializedName("version") val version: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        data.writeToParcel(dest, flags)
        writeInt(version)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentWearableRequestBody> =
            object : Parcelable.Creator<EnrollmentWearableRequestBody> {
                override fun createFromParcel(parcel: Parcel) = EnrollmentWearableRequestBody(
                    EnrollmentWearableSelectDataBody.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<EnrollmentWearableRequestBody?>(size)
            }
    }
}
