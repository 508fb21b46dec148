/*
 * Holds one week's session counts, its start, an optional status description and an optional
 * remaining-time message, and can be sent through kotlinx serialization or an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The nested
 * description is written by its own writeToParcel and read back by its own CREATOR.
 */
package engagement2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WeekStatus(
    val totalSessions: Int = 0,
    val completedSessions: Int = 0,
    val startOfWeek: String = "",
    val description: WeeklyGoalStatusDescription? = null,
    val remainingTimeMessage: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalSessions)
        parcel.writeInt(completedSessions)
        parcel.writeString(startOfWeek)
        // A 0 or 1 marker int goes before the description so the reader knows whether a nested
        // object follows.
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        parcel.writeString(remainingTimeMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeekStatus> = object : Parcelable.Creator<WeekStatus> {
            override fun createFromParcel(parcel: Parcel): WeekStatus = WeekStatus(
                totalSessions = parcel.readInt(),
                completedSessions = parcel.readInt(),
                startOfWeek = parcel.readString()!!,
                description = if (parcel.readInt() == 0) null else WeeklyGoalStatusDescription.CREATOR.createFromParcel(parcel),
                remainingTimeMessage = parcel.readString()
            )

            override fun newArray(size: Int): Array<WeekStatus?> = arrayOfNulls(size)
        }
    }
}
