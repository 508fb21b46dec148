/*
 * Holds a timezone and a list of slot options. The timezone is parcelled first, then the option
 * count, then each AvailableSlotResponse as two strings. createFromParcel reads them in that order
 * and rebuilds the list through AvailableSlotResponse.CREATOR.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentScheduleCallSlots(
    @SerializedName("timezone") val timezone: String,
    @SerializedName("options") val options: List<AvailableSlotResponse>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timezone)
        // Size-prefixed list of slot options
        dest.writeInt(options.size)
        for (option in options) {
            option.writeToParcel(dest, flags)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentScheduleCallSlots> =
            object : Parcelable.Creator<EnrollmentScheduleCallSlots> {

                override fun createFromParcel(source: Parcel): EnrollmentScheduleCallSlots {
                    // The timezone must be read before the count, mirroring writeToParcel. Its
                    // non-null assertion runs only at the constructor call, so a null timezone
                    // throws after all options have been consumed.
                    val timezone = source.readString()
                    val size = source.readInt()
                    val options = ArrayList<AvailableSlotResponse>(size)
                    // With a size of 0 the loop does not run, and an empty options list is
                    // returned.
                    for (index in 0 until size) {
                        options.add(AvailableSlotResponse.CREATOR.createFromParcel(source))
                    }
                    return EnrollmentScheduleCallSlots(
                        timezone!!,
                        options,
                    )
                }

                override fun newArray(size: Int): Array<EnrollmentScheduleCallSlots?> {
                    return arrayOfNulls<EnrollmentScheduleCallSlots?>(size)
                }
            }
    }
}
