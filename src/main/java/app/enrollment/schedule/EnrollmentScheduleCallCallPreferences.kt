/*
 * Wraps a single Gson-mapped type string and makes it Parcelable. The configs response embeds it
 * in its own parcel by calling this writeToParcel and CREATOR directly.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentScheduleCallCallPreferences(
    @SerializedName("type") val type: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as one bare string with no length or presence marker, so the reader must consume
        // exactly one string at this point.
        dest.writeString(type)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentScheduleCallCallPreferences> =
            object : Parcelable.Creator<EnrollmentScheduleCallCallPreferences> {

                override fun createFromParcel(source: Parcel): EnrollmentScheduleCallCallPreferences {
                    // A null string in the parcel fails the non-null assertion and throws a
                    // NullPointerException.
                    return EnrollmentScheduleCallCallPreferences(source.readString()!!)
                }

                override fun newArray(size: Int): Array<EnrollmentScheduleCallCallPreferences?> {
                    return arrayOfNulls<EnrollmentScheduleCallCallPreferences?>(size)
                }
            }
    }
}
