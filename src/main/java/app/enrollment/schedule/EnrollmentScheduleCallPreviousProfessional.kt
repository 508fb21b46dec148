/*
 * Wraps a single Gson-mapped name string and parcels it as one string with no marker. This lets
 * the configs response embed it between the call preferences and the language options.
 * createFromParcel reads that string back and throws on null because of the non-null assertion.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentScheduleCallPreviousProfessional(
    @SerializedName("name") val name: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentScheduleCallPreviousProfessional> =
            object : Parcelable.Creator<EnrollmentScheduleCallPreviousProfessional> {

                override fun createFromParcel(source: Parcel): EnrollmentScheduleCallPreviousProfessional {
                    return EnrollmentScheduleCallPreviousProfessional(source.readString()!!)
                }

                override fun newArray(size: Int): Array<EnrollmentScheduleCallPreviousProfessional?> {
                    return arrayOfNulls<EnrollmentScheduleCallPreviousProfessional?>(size)
                }
            }
    }
}
