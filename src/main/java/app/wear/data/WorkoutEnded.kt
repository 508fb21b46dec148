/*
 * Parcelable flag telling whether a workout ended as completed, carried as a single int.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class WorkoutEnded(
    val isCompleted: Boolean
) : Parcelable {
    /**
     * Any non-zero int reads as completed, and writeToParcel writes only 1 or 0, so false
     * round-trips as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCompleted) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "WorkoutEndedWearOS(isCompleted=$isCompleted)"

    companion object CREATOR : Parcelable.Creator<WorkoutEnded> {
        override fun createFromParcel(parcel: Parcel): WorkoutEnded = WorkoutEnded(parcel)
        override fun newArray(size: Int): Array<WorkoutEnded?> = arrayOfNulls(size)
    }
}
