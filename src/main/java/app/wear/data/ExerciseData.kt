/*
 * Parcelable exercise record of four strings, written and read in the order startAt, endAt, name,
 * type.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class ExerciseData(val startAt: String, val endAt: String, val name: String, val type: String) : Parcelable {
    /**
     * Each readString result is asserted non-null with !!, so a null in any of the four slots
     * throws NullPointerException instead of building an object.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startAt)
        dest.writeString(endAt)
        dest.writeString(name)
        dest.writeString(type)
    }

    override fun describeContents() = 0

    override fun toString() = "ExerciseDataWearOS(startAt=$startAt, endAt=$endAt, name=$name, type=$type)"

    companion object CREATOR : Parcelable.Creator<ExerciseData> {
        override fun createFromParcel(parcel: Parcel) = ExerciseData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ExerciseData>(size)
    }
}
