/*
 * Holds one heart-rate sample, a timestamp string and an integer reading, that Gson maps from JSON
 * and Android can pass through a Parcel. Two samples are equal only when both the timestamp and
 * the reading match.
 */
package workout.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HeartRateRead(
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("read") val read: Int
) : Parcelable {

    // Reads the fields in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        timestamp = parcel.readString()!!,
        read = parcel.readInt()
    )

    override fun describeContents(): Int = 0

    /**
     * The timestamp is written before the reading, and the private Parcel constructor reads them
     * back in that same order, so any change must be made to both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        parcel.writeInt(read)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateRead) return false

        if (timestamp != other.timestamp) return false
        if (read != other.read) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        // Uses the usual multiplier of 31: a timestamp hashing to 2 with a reading of 70 gives
        // 31*2+70 = 132.
        result = 31 * result + read
        return result
    }

    override fun toString(): String {
        return "SessionResultHearRateReadsResponseAndBody(timestamp=$timestamp, read=$read)"
    }

    class HeartRateReadCreator : Parcelable.Creator<HeartRateRead> {
        override fun createFromParcel(parcel: Parcel): HeartRateRead {
            return HeartRateRead(parcel)
        }

        override fun newArray(size: Int): Array<HeartRateRead?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeartRateRead> = HeartRateReadCreator()
    }
}
