/*
 * Holds one three-axis accelerometer sample with its pod timestamp as a value type that can be
 * passed through an Android Parcel and mapped to JSON by Gson under fixed key names.
 */
package app.sensor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys match the property names, so renaming a property keeps the JSON keys
 * unchanged.
 */
class AccelerometerDataLog(
    @SerializedName("accelX")
    val accelX: Double,
    @SerializedName("accelY")
    val accelY: Double,
    @SerializedName("accelZ")
    val accelZ: Double,
    @SerializedName("podTimestamp")
    val podTimestamp: Int,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes three doubles and then one int; createFromParcel must read the same types in exactly
     * this order, or the values land in the wrong fields without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(accelX)
        writeDouble(accelY)
        writeDouble(accelZ)
        writeInt(podTimestamp)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccelerometerDataLog) return false
        // compareTo uses a total order, so NaN matches NaN and 0.0 differs from -0.0, which keeps
        // equals consistent with Double.hashCode below.
        if (accelX.compareTo(other.accelX) != 0) return false
        if (accelY.compareTo(other.accelY) != 0) return false
        return if (accelZ.compareTo(other.accelZ) != 0) false else podTimestamp == other.podTimestamp
    }

    override fun hashCode(): Int {
        var result = accelX.hashCode()
        result = 31 * result + accelY.hashCode()
        result = 31 * result + accelZ.hashCode()
        result = 31 * result + podTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccelerometerDataLog(accelerometerX=$accelX, accelerometerY=$accelY, accelerometerZ=$accelZ, podTimestamp=$podTimestamp)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccelerometerDataLog> = object : Parcelable.Creator<AccelerometerDataLog> {
            override fun createFromParcel(source: Parcel): AccelerometerDataLog = AccelerometerDataLog(
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readInt()
            )
            override fun newArray(size: Int): Array<AccelerometerDataLog?> = arrayOfNulls(size)
        }
    }
}
