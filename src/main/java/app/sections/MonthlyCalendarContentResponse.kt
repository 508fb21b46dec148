/*
 * Holds a month of calendar days and achieved weekly goals and parcels them as two optional lists.
 * Each list is written as a presence flag, a size and then each element through its own writer,
 * and createFromParcel reads the same layout back.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MonthlyCalendarContentResponse(
    @SerializedName("achieved_weekly_goals")
    val achievedWeeklyGoals: List<AchievedWeeklyGoalsResponse>? = null,

    @SerializedName("monthly_days")
    val monthlyDays: List<HomeCalendarDayResponse>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Goals come before days, and reading relies on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val goals = achievedWeeklyGoals
        // Null writes only 0. A list of two goals writes 1, 2, then both goals. An empty list
        // writes 1, 0 and reads back as an empty list rather than null.
        if (goals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goals.size)
            for (goal in goals) {
                goal.writeToParcel(parcel, flags)
            }
        }
        val days = monthlyDays
        if (days == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(days.size)
            for (day in days) {
                day.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyCalendarContentResponse> =
            object : Parcelable.Creator<MonthlyCalendarContentResponse> {
                override fun newArray(size: Int): Array<MonthlyCalendarContentResponse?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): MonthlyCalendarContentResponse {
                    var goals: ArrayList<AchievedWeeklyGoalsResponse>? = null
                    var index = 0
                    if (parcel.readInt() != 0) {
                        // A negative length makes the ArrayList constructor throw
                        // IllegalArgumentException.
                        val length = parcel.readInt()
                        goals = ArrayList<AchievedWeeklyGoalsResponse>(length)
                        index = 0
                        while (index != length) {
                            // The !! makes a null element from the nested creator fail with
                            // NullPointerException instead of entering the list.
                            goals.add(AchievedWeeklyGoalsResponse.CREATOR.createFromParcel(parcel)!!)
                            index++
                        }
                    }
                    var days: ArrayList<HomeCalendarDayResponse>? = null
                    if (parcel.readInt() != 0) {
                        val length = parcel.readInt()
                        days = ArrayList<HomeCalendarDayResponse>(length)
                        // The counter is shared with the goals loop and must be reset here.
                        index = 0
                        while (index != length) {
                            days.add(HomeCalendarDayResponse.CREATOR.createFromParcel(parcel))
                            index++
                        }
                    }
                    return MonthlyCalendarContentResponse(goals, days)
                }
            }
    }
}
