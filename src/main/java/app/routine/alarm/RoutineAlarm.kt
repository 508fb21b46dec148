/*
 * Holds a time of day as an hour and a minute, turns it into a Calendar or "HH:mm" text, and is
 * parcelable by writing hour then minute, which RoutineAlarmCreator reads back in the same order.
 */
package app.routine.alarm

import kotlinx.serialization.Serializable
import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Locale

@Serializable
data class RoutineAlarm(
    val hour: Int,
    val minute: Int
) : Parcelable {

    fun toCalendar(): Calendar {
        // Only the hour and minute are set, so the date, seconds and milliseconds stay those of
        // the current moment.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
    }

    fun formatTime(): String {
        // The ENGLISH locale keeps digits ASCII; for example, 7 and 5 give "07:05".
        return String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)
    }

    companion object {
        val DEFAULT = RoutineAlarm(hour = 8, minute = 0)

        @JvmField
        val CREATOR = RoutineAlarmCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hour)
        dest.writeInt(minute)
    }
}

class RoutineAlarmCreator : Parcelable.Creator<RoutineAlarm> {
    override fun createFromParcel(parcel: Parcel): RoutineAlarm {
        return RoutineAlarm(
            hour = parcel.readInt(),
            minute = parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<RoutineAlarm?> {
        return arrayOfNulls(size)
    }
}
