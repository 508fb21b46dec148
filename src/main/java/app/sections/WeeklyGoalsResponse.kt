/*
 * Holds optional weekly counters and a start-of-week string, all private and read from the
 * annotated JSON keys, and parcels them by hand. Each nullable Int is written as a presence flag,
 * followed by the value only when it is present. CREATOR reads the flags and values in the same
 * order, and startOfWeek goes last as a nullable string.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class WeeklyGoalsResponse(
    @SerializedName("committed_sessions")
    private val committedSessions: Int?,
    @SerializedName("remaining_days")
    private val remainingDays: Int?,
    @SerializedName("week_sessions")
    private val weekSessions: Int?,
    @SerializedName("week_days_with_sessions")
    private val weekDaysWithSessions: Int?,
    @SerializedName("total_sessions_performed")
    private val totalSessionsPerformed: Int?,
    @SerializedName("start_of_week")
    private val startOfWeek: String?,
): OrderedErrorResponse(null), Parcelable
{
    // The no-argument form builds an instance with every field null, which parcels as five 0 flags
    // and a null string.
    constructor() : this(null, null, null, null, null, null)
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyGoalsResponse> =
            object : Parcelable.Creator<WeeklyGoalsResponse> {
                override fun createFromParcel(source: Parcel): WeeklyGoalsResponse = WeeklyGoalsResponse(
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString()
                )
                override fun newArray(size: Int): Array<WeeklyGoalsResponse?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (committedSessions == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(committedSessions)
        }

        if (remainingDays == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(remainingDays)
        }

        if (weekSessions == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(weekSessions)
        }

        if (weekDaysWithSessions == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(weekDaysWithSessions)
        }

        if (totalSessionsPerformed == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(totalSessionsPerformed)
        }

        writeString(startOfWeek)
    }

}
