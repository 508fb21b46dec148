/*
 * Holds a versioned schedule-slot request body that Gson serializes under the keys version and
 * data, and that can be flattened into a Parcel. The parcel layout is the version int followed
 * directly by whatever the nested data object writes.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request body for submitting an enrollment schedule slot. The `data` object carries the slot details.
 */
data class EnrollmentScheduleSlotRequestBody(
    @SerializedName("version") val version: Int,
    @SerializedName("data") val data: EnrollmentScheduleSlotDataRequest,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(version)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnrollmentScheduleSlotRequestBody> {
            override fun createFromParcel(parcel: Parcel): EnrollmentScheduleSlotRequestBody {
                // Reads in write order: the version first, then the same parcel goes to the nested
                // CREATOR so it consumes its own fields.
                return EnrollmentScheduleSlotRequestBody(
                    version = parcel.readInt(),
                    data = EnrollmentScheduleSlotDataRequest.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<EnrollmentScheduleSlotRequestBody?> = arrayOfNulls(size)
        }
    }
}
