/*
 * Request body that pairs the optional custom-wearables selection with an integer version, for
 * Gson and Parcel transfer. It is laid out like EnrollmentWearableRequestBody but nests
 * CustomWearablesSelectDataBody, whose record length varies with its presence flag, so the version
 * int follows wherever that record ends.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentWearableWithCustomWearablesRequestBody(
    @field:SerializedName("data") val data: CustomWearablesSelectDataBody,
    @field:SerializedName("version") val version: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        data.writeToParcel(dest, flags)
        writeInt(version)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentWearableWithCustomWearablesRequestBody> =
            object : Parcelable.Creator<EnrollmentWearableWithCustomWearablesRequestBody> {
                override fun createFromParcel(parcel: Parcel) = EnrollmentWearableWithCustomWearablesRequestBody(
                    CustomWearablesSelectDataBody.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<EnrollmentWearableWithCustomWearablesRequestBody?>(size)
            }
    }
}
