/*
 * Describes one repetition by state, order, side, direction, level and value, mapped by Gson and
 * round-tripped through a Parcel. writeToParcel and the private constructor must list the six
 * fields in the same order and types, since a Parcel is read by position.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Repetition(
    @SerializedName("state") val state: String,
    @SerializedName("order") val order: Int,
    @SerializedName("side") val side: String,
    @SerializedName("direction") val direction: String,
    @SerializedName("level") val level: Double,
    @SerializedName("value") val value: Double
) : Parcelable {

    /**
     * The three strings are unwrapped with !!, so a Parcel holding null for state, side or
     * direction throws instead of building the object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeInt(order)
        parcel.writeString(side)
        parcel.writeString(direction)
        parcel.writeDouble(level)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Repetition> {
        override fun createFromParcel(parcel: Parcel): Repetition {
            return Repetition(parcel)
        }

        override fun newArray(size: Int): Array<Repetition?> {
            return arrayOfNulls(size)
        }
    }
}
