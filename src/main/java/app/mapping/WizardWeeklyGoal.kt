/*
 * Holds a weekly-goal setting that Gson decodes (an image value from pt_info, the weekly goal and
 * the session days) and passes it between components as a Parcelable. Each nullable Int is written
 * as a flag, followed by the value only when one is present, and is read back in the same order.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WizardWeeklyGoal(
    @SerializedName("pt_info")
    val physicalTherapistImage: String? = null,

    @SerializedName("weekly_goal")
    val weeklyGoal: Int? = null,

    @SerializedName("session_days")
    val sessionDays: Int? = null
) : ErrorResponse(), Parcelable {
    companion object CREATOR : Parcelable.Creator<WizardWeeklyGoal> {
        override fun createFromParcel(parcel: Parcel): WizardWeeklyGoal {
            // The two Int tests are written differently but mean the same thing. With weeklyGoal
            // null and sessionDays 3, the parcel holds 0, 1, 3: the first 0 gives null, and the 1
            // makes the reader take 3.
            return WizardWeeklyGoal(
                physicalTherapistImage = parcel.readString(),
                weeklyGoal = if (parcel.readInt() == 0) null else parcel.readInt(),
                sessionDays = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<WizardWeeklyGoal?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(physicalTherapistImage)
        // A leading 0 marks a null value, 1 a present one
        if (weeklyGoal == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(weeklyGoal)
        }
        if (sessionDays == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(sessionDays)
        }
    }
}
