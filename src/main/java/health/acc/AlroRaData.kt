/*
 * Holds one reading of four float measures plus read date, UTC offset and source strings, with
 * JSON keys set for Gson, and moves it through a Parcel. writeToParcel writes the four floats and
 * then the three strings, and CREATOR reads them back in that same order, so reordering one side
 * alone shifts every later field.
 */
package health.acc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlroRaData(
    @SerializedName("ecmo") val ecmo: Float,
    @SerializedName("activity_index") val activityIndex: Float,
    @SerializedName("vh_mean_angle_deg") val vhMeanAngleDeg: Float,
    @SerializedName("vh_var_angle_deg") val vhVarAngleDeg: Float,
    @SerializedName("read_date") val readDate: String,
    @SerializedName("utc_offset") val utcOffset: String,
    @SerializedName("source") val source: String
) : Parcelable {

    /**
     * No presence markers are written, since every field is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(ecmo)
        parcel.writeFloat(activityIndex)
        parcel.writeFloat(vhMeanAngleDeg)
        parcel.writeFloat(vhVarAngleDeg)
        parcel.writeString(readDate)
        parcel.writeString(utcOffset)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints under the name Data rather than AlroRaData, replacing the data class default.
     */
    override fun toString(): String {
        return "Data(ecmo=$ecmo, activityIndex=$activityIndex, vhMeanAngleDeg=$vhMeanAngleDeg, " +
            "vhVarAngleDeg=$vhVarAngleDeg, readDate=$readDate, utcOffset=$utcOffset, source=$source)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlroRaData> {
            override fun createFromParcel(parcel: Parcel): AlroRaData {
                // A null string in the parcel throws a NullPointerException through !! instead of
                // building a partial object.
                return AlroRaData(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AlroRaData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
