/*
 * Holds an optional version number and a nested data object, mapped to JSON by Gson and also
 * flattened into an Android Parcel. The parcel holds a presence flag, then the version if present,
 * then the data's fields.
 */
package enrollment.gardenex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentGardeNexBody(
    @SerializedName("version")
    val version: Int?,
    @SerializedName("data")
    val data: EnrollmentGardeNexDataResponse
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether a version follows
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(version)
        }
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentGardeNexBody> {
        /**
         * Reads follow the write order: flag 1 then 3 gives version 3, while flag 0 gives null and
         * reads no further int.
         */
        override fun createFromParcel(parcel: Parcel): EnrollmentGardeNexBody =
            EnrollmentGardeNexBody(
                version = if (parcel.readInt() == 0) null else parcel.readInt(),
                data = EnrollmentGardeNexDataResponse.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<EnrollmentGardeNexBody?> =
            arrayOfNulls(size)
    }
}
