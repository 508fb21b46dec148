/*
 * Describes an exercise level's targets, timing and numeric data as parsed from JSON, and
 * serializes it to a Parcel field by field. Nullable doubles, meaning the three targets and every
 * entry of data, are encoded as an int flag followed by the value only when present.
 * createFromParcel must read in the same order writeToParcel writes.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("code")
    val code: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("total_targets")
    val totalTargets: Int,
    @SerializedName("min_target")
    val minTarget: Double?,
    @SerializedName("max_target")
    val maxTarget: Double?,
    @SerializedName("tunnel_height")
    val tunnelHeight: Double?,
    @SerializedName("reps")
    val reps: Int,
    @SerializedName("hold")
    val holdSeconds: Int,
    @SerializedName("rest_time")
    val restTimeSeconds: Int,
    @SerializedName("duration")
    val duration: Float,
    @SerializedName("data")
    val data: List<Double?>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this back with !!, relying on code being written as a non-null
        // string.
        dest.writeString(code)
        dest.writeInt(level)
        dest.writeInt(totalTargets)
        // In the presence-flag pattern, null becomes a single int 0, while 2.5 becomes int 1 then
        // double 2.5.
        if (minTarget == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minTarget)
        }
        if (maxTarget == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxTarget)
        }
        if (tunnelHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tunnelHeight)
        }
        dest.writeInt(reps)
        dest.writeInt(holdSeconds)
        dest.writeInt(restTimeSeconds)
        dest.writeFloat(duration)
        // The length comes first so the reader knows how many flag/value pairs follow. For
        // example, [1.0, null] becomes 2, 1, 1.0, 0.
        dest.writeInt(data.size)
        data.forEach { value ->
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Level> {
            override fun createFromParcel(parcel: Parcel): Level {
                val code = parcel.readString()!!
                val level = parcel.readInt()
                val totalTargets = parcel.readInt()
                // Reading the flag before the value keeps the cursor aligned, because a 0 flag
                // consumes no double.
                val minTarget = if (parcel.readInt() == 0) null else parcel.readDouble()
                val maxTarget = if (parcel.readInt() == 0) null else parcel.readDouble()
                val tunnelHeight = if (parcel.readInt() == 0) null else parcel.readDouble()
                val reps = parcel.readInt()
                val holdSeconds = parcel.readInt()
                val restTimeSeconds = parcel.readInt()
                val duration = parcel.readFloat()
                val dataSize = parcel.readInt()
                // List builds dataSize elements in index order, each consuming one flag and
                // possibly one double, matching the write loop. An empty list reads only the size
                // 0.
                val data = List(dataSize) {
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                }
                return Level(
                    code,
                    level,
                    totalTargets,
                    minTarget,
                    maxTarget,
                    tunnelHeight,
                    reps,
                    holdSeconds,
                    restTimeSeconds,
                    duration,
                    data
                )
            }

            override fun newArray(size: Int): Array<Level?> {
                return arrayOfNulls(size)
            }
        }
    }
}
