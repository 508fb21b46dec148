/*
 * Holds the parsed week overview JSON and lets it travel through a Parcel. writeToParcel and
 * createFromParcel must stay in lockstep, reading exactly what was written and in the same order.
 * That order is a presence flag and the prescription, a count and each session, a count and each
 * activity, then a presence flag, a count and key/flag pairs for streaks. Nested items go through
 * their own writeToParcel and CREATOR.
 */
package activity

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Represents a simple POJO to hold the week overview response
 */
data class WeekOverviewResponse(
    @SerializedName("prescription")
    val prescriptionSummaryResponse: PrescriptionSummaryResponse?,

    @SerializedName("session_results")
    val moveSessions: List<MoveSessionResponse>,

    @SerializedName("activities")
    val activities: List<ActivityResponse>,

    @SerializedName("streaks")
    val streaksResponse: Map<String, Boolean>?
) : ErrorResponse(), Parcelable {

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Prescription
        if (prescriptionSummaryResponse == null) {
            // 0 marks a null prescription; 1 means its fields follow.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            prescriptionSummaryResponse.writeToParcel(dest, flags)
        }
        // Move sessions
        dest.writeInt(moveSessions.size)
        moveSessions.forEach {
            it.writeToParcel(dest, flags)
        }
        // Activities
        dest.writeInt(activities.size)
        activities.forEach {
            it.writeToParcel(dest, flags)
        }
        // Streaks
        if (streaksResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val map = streaksResponse
            dest.writeInt(map.size)
            for (daySteak in map) {
                dest.writeString(daySteak.key)
                // Each streak is written as its string key, then 1 for true or 0 for false.
                dest.writeInt(if (daySteak.value) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WeekOverviewResponse> {
        override fun createFromParcel(parcel: Parcel): WeekOverviewResponse {
            // Prescription
            val optionalDayPrescription =
                if (parcel.readInt() == 0) null else PrescriptionSummaryResponse.CREATOR.createFromParcel(parcel)
            // Move sessions
            var moveSessionsSize = parcel.readInt()
            val sessionResults = ArrayList<MoveSessionResponse>(moveSessionsSize)
            // Post-decrement runs the body exactly size times, so a count of 0 reads nothing.
            while (moveSessionsSize-- != 0) {
                sessionResults.add(
                    MoveSessionResponse.CREATOR.createFromParcel(parcel)
                )
            }

            var activitiesSize = parcel.readInt()
            val activities = ArrayList<ActivityResponse>(activitiesSize)
            while (activitiesSize-- != 0) {
                activities.add(
                    ActivityResponse.CREATOR.createFromParcel(parcel)
                )
            }

            // Streaks
            val daysStreak: MutableMap<String, Boolean>? =
                if (parcel.readInt() == 0) null else {
                    var daysStreakSize = parcel.readInt()
                    // LinkedHashMap keeps the streak keys in the order they were written.
                    LinkedHashMap<String, Boolean>(daysStreakSize).apply {
                        while (daysStreakSize-- != 0) {
                            put(parcel.readString()!!, parcel.readInt() != 0)
                        }
                    }
                }

            return WeekOverviewResponse(
                prescriptionSummaryResponse = optionalDayPrescription,
                moveSessions = sessionResults,
                activities = activities,
                streaksResponse = daysStreak
            )
        }

        override fun newArray(size: Int): Array<WeekOverviewResponse?> = arrayOfNulls(size)
    }
}
