/*
 * Carries a day's plan: a list of MoveActivityResponse items, a message and an optional step
 * count. It parcels each item by delegating to that item's own writeToParcel and reads items back
 * through MoveActivityResponse.CREATOR. The creator must consume exactly the layout that
 * writeToParcel produced.
 */
package activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DayPlanResponse(
    @SerializedName("activities")
    val activities: List<MoveActivityResponse>,
    @SerializedName("daily_message")
    val dailyMessage: String,
    @SerializedName("step_count")
    val stepCount: Int?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            // Element count first, then each activity
            it.writeInt(activities.size)
            activities.forEach { activity ->
                activity.writeToParcel(it, flags)
            }
            it.writeString(dailyMessage)

            // Uses the same flag-then-value scheme as the other nullable ints: 0 alone for null,
            // or 1 followed by the count.
            if (stepCount == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(stepCount)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayPlanResponse> = DayPlanResponseCreator()

        /**
         * Shortcut that forwards straight to CREATOR.
         */
        fun createFromParcel(parcel: Parcel): DayPlanResponse = CREATOR.createFromParcel(parcel)
    }

    class DayPlanResponseCreator : Parcelable.Creator<DayPlanResponse> {
        override fun createFromParcel(parcel: Parcel): DayPlanResponse {
            // limit is the count written first; it sizes the list and sets how many nested
            // activities are read before dailyMessage. For example, 2 means two
            // MoveActivityResponse records, then the string.
            val limit = parcel.readInt()
            val activities = ArrayList<MoveActivityResponse>(limit)

            repeat(limit) {
                activities.add(MoveActivityResponse.CREATOR.createFromParcel(parcel))
            }

            return DayPlanResponse(
                activities = activities,
                dailyMessage = parcel.readString()!!,
                stepCount = with(parcel) { if (readInt() == 0) null else readInt() },
            )
        }

        override fun newArray(size: Int): Array<DayPlanResponse?> {
            return arrayOfNulls(size)
        }
    }
}
