/*
 * Describes one side's level settings: target level, direction, side, an optional lock ROM, a
 * weight flag and the median value of correct repetitions. It flattens to a Parcel in declaration
 * order, storing the nullable double behind a presence int and the Boolean as an int. The Parcel
 * constructor reads the same sequence back.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SideLevel(
    @SerializedName("target_level") private val targetLevel: Int,
    @SerializedName("direction") private val direction: String,
    @SerializedName("side") private val side: String,
    @SerializedName("lock_rom") private val lockRom: Double?,
    @SerializedName("with_weight") private val withWeight: Boolean,
    @SerializedName("median_value_correct_repetitions") private val medianValueCorrectRepetitions: Double,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() == 0) null else source.readDouble(),
        source.readInt() != 0,
        source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(targetLevel)
        writeString(direction)
        writeString(side)
        // A leading 0 marks a missing lock ROM, 1 a present one
        if (lockRom == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(lockRom)
        }
        writeInt(if (withWeight) 1 else 0)
        writeDouble(medianValueCorrectRepetitions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideLevel> = SideLevelCreator()
    }

    private class SideLevelCreator : Parcelable.Creator<SideLevel> {
        override fun createFromParcel(source: Parcel): SideLevel {
            return SideLevel(source)
        }

        override fun newArray(size: Int): Array<SideLevel?> {
            return arrayOfNulls(size)
        }
    }
}
