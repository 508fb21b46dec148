/*
 * Parcelable pair of done and goal counts, written and read as two ints in the same order.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class ActivityData(val done: Int, val goal: Int) : Parcelable {
    /**
     * Reads done then goal, matching the write order below; swapping either side would exchange
     * the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(done)
        dest.writeInt(goal)
    }

    override fun describeContents() = 0

    override fun toString() = "ActivityDataWearOS(done=$done, goal=$goal)"

    companion object CREATOR : Parcelable.Creator<ActivityData> {
        override fun createFromParcel(parcel: Parcel) = ActivityData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ActivityData>(size)
    }
}
