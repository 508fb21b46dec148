/*
 * Carries a week's start and end day as read from the JSON keys week_start_day and week_end_day,
 * and can be written to and rebuilt from an Android Parcel. writeToParcel and the creator's
 * createFromParcel must agree on field order: start first, end second. Equality and hashing use
 * both nullable fields.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AchievedWeeklyGoalsResponse(
    @SerializedName("week_start_day")
    val weekStartDay: String?,
    @SerializedName("week_end_day")
    val weekEndDay: String?,
) : Parcelable {
    /**
     * Lets the class be built with no arguments; both days stay null.
     */
    constructor() : this (
        weekStartDay = null,
        weekEndDay = null
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AchievedWeeklyGoalsResponse) return false

        if (weekStartDay != other.weekStartDay) return false
        if (weekEndDay != other.weekEndDay) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weekStartDay?.hashCode() ?: 0
        result = 31 * result + (weekEndDay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AchievedWeeklyGoalsResponse(weekStartDay=$weekStartDay, weekEndDay=$weekEndDay)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a null day round-trips as null.
        dest.writeString(weekStartDay)
        dest.writeString(weekEndDay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AchievedWeeklyGoalsResponse?> =
            AchievedWeeklyGoalsResponseCreator()
    }

    class AchievedWeeklyGoalsResponseCreator : Parcelable.Creator<AchievedWeeklyGoalsResponse?> {
        override fun createFromParcel(parcel: Parcel): AchievedWeeklyGoalsResponse? {
            // Reads in the same order writeToParcel wrote; swapping the two reads would swap start
            // and end.
            return AchievedWeeklyGoalsResponse(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AchievedWeeklyGoalsResponse?> {
            // Every slot of the new array starts as null.
            return arrayOfNulls(size)
        }
    }

}
