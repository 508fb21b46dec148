/*
 * Parcelable pair of a heart rate and a calorie count, sent as two ints whose order must match
 * between writeToParcel and the parcel constructor.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class WorkoutDataUpdate(
    val heartRate: Int,
    val calories: Int
) : Parcelable {
    /**
     * Reads heartRate first, then calories; swapping the writes without swapping the reads would
     * silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(heartRate)
        parcel.writeInt(calories)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "WorkoutDataUpdateWearOS(heartRate=$heartRate, calories=$calories)"

    companion object CREATOR : Parcelable.Creator<WorkoutDataUpdate> {
        override fun createFromParcel(parcel: Parcel): WorkoutDataUpdate = WorkoutDataUpdate(parcel)
        override fun newArray(size: Int): Array<WorkoutDataUpdate?> = arrayOfNulls(size)
    }
}
