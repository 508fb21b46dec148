/*
 * Parcelable wrapper for a single step goal, written and read back as one int, so the constructor
 * and writeToParcel must stay in step.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class StepGoalData(
    val goal: Int
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(goal)
    }

    override fun describeContents(): Int = 0

    /**
     * Replaces the generated data-class text with a WearOS-suffixed label.
     */
    override fun toString(): String = "StepGoalDataWearOS(goal=$goal)"

    companion object CREATOR : Parcelable.Creator<StepGoalData> {
        override fun createFromParcel(parcel: Parcel): StepGoalData = StepGoalData(parcel)
        override fun newArray(size: Int): Array<StepGoalData?> = arrayOfNulls(size)
    }
}
