/*
 * Parcelable Gson model of weekly counts: sessions, week days with sessions and the week number,
 * all required Ints.
 */
package app.sections

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekResponse(
    @SerializedName("sessions")
    val sessions: Int,
    @SerializedName("week_days_with_sessions")
    val weekDaysWithSessions: Int,
    @SerializedName("week_number")
    val weekNumber: Int,
): Parcelable
