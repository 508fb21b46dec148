/*
 * Wraps an optional list of heart-rate samples under the JSON key heart_rate and carries it
 * through a Parcel by handing each element to HeartRateRead's own parcel code. A presence flag is
 * written before the size, so a null list and an empty list stay distinct after a round trip.
 */
package workout.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SessionResultPayload(
    @SerializedName("heart_rate") val heartRateReads: List<HeartRateRead>?
) : Parcelable {

    // Reads the fields in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        heartRateReads = if (parcel.readInt() == 0) null else {
            // Reached only when the presence flag is non-zero. The size read here is the count
            // that writeToParcel wrote, and each sample is rebuilt through HeartRateRead.CREATOR
            // in list order.
            val size = parcel.readInt()
            val list = ArrayList<HeartRateRead>(size)
            for (i in 0 until size) {
                list.add(HeartRateRead.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is flag 0 for null, or flag 1, then the size, then each sample; two samples
        // are written as 1, 2 and then two timestamp-and-reading pairs.
        if (heartRateReads == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(heartRateReads.size)
            for (element in heartRateReads) {
                element.writeToParcel(parcel, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionResultPayload) return false

        if (heartRateReads != other.heartRateReads) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which matches equals, where two null lists count as equal.
        return heartRateReads?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SessionResultPayload(heartRateReads=$heartRateReads)"
    }

    class SessionResultPayloadCreator : Parcelable.Creator<SessionResultPayload> {
        override fun createFromParcel(parcel: Parcel): SessionResultPayload {
            return SessionResultPayload(parcel)
        }

        override fun newArray(size: Int): Array<SessionResultPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionResultPayload> = SessionResultPayloadCreator()
    }
}
