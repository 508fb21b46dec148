package fq

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

data class StepGoalAchievedRequestBody(
    @b_2("date")
    val date: String,
    @b_2("utc_offset")
    val utcOffset: String,
    @b_2("count")
    val count: Int,
    @b_2("original_goal")
    val originalGoal: Int,
) : Parcelable {

    /**
     * Reads date, utcOffset, count, then originalGoal. A null string in the parcel throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!, parcel.readInt(), parcel.readInt()
    )

    /**
     * This order must match the Parcel constructor, or values come back in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(utcOffset)
        parcel.writeInt(count)
        parcel.writeInt(originalGoal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepGoalAchievedRequestBody> {
        override fun createFromParcel(parcel: Parcel): StepGoalAchievedRequestBody {
            return StepGoalAchievedRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<StepGoalAchievedRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}
