/*
 * Describes one bookable time slot that can pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and SlotCreator, which the platform reaches
 * through CREATOR, reads them back in that same order, so the two must always change together.
 */
package app.booking.slot

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.common.utils.date.TimeOfDay
import java.util.Date

data class AvailableSlot(
    val timeKey: String = "",
    val date: Date,
    val startTimeStamp: String? = null,
    val timeRange: String? = null,
    val endTimeStamp: String? = null,
    val timeOfDay: TimeOfDay? = null,
    val formattedDate: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timeKey)
        dest.writeSerializable(date)
        dest.writeString(startTimeStamp)
        dest.writeString(timeRange)
        dest.writeString(endTimeStamp)
        // A 0 or 1 flag goes before the enum name, so a null timeOfDay can be told apart when the
        // slot is read back.
        if (timeOfDay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(timeOfDay.name)
        }
        dest.writeString(formattedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When no preformatted range is stored, DateUtils2 builds one from the start and end stamps,
     * with 60 as its first argument.
     */
    val displayTimeRange: String
        get() = timeRange ?: DateUtils2.formatTimeRange(60, startTimeStamp, endTimeStamp)

    class SlotCreator : Parcelable.Creator<AvailableSlot> {
        override fun createFromParcel(parcel: Parcel): AvailableSlot {
            return AvailableSlot(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) TimeOfDay.valueOf(parcel.readString()!!) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AvailableSlot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableSlot> = SlotCreator()
    }
}
