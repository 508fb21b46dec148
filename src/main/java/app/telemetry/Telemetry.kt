/*
 * Pairs a timestamp with a string that Gson maps to the JSON key "events". Both are written to a
 * parcel as a long followed by a string, and createFromParcel reads them back in that same order.
 */
package app.telemetry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Telemetry(
    @SerializedName("timestamp")
    private val timestamp: Long,
    @SerializedName("events")
    private val message: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timestamp)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Telemetry> = object : Parcelable.Creator<Telemetry> {
            override fun createFromParcel(source: Parcel): Telemetry {
                return Telemetry(
                    source.readLong(), source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Telemetry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
