/*
 * Holds one ambient-light reading with its read time, UTC offset and source, named in JSON by the
 * snake_case keys on each field and passable through a Parcel. writeToParcel and the private
 * Parcel constructor must agree on one layout: the int first, then the three strings in declared
 * order.
 */
package app.health.sensor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AlsData(
    @SerializedName("als")
    private val als: Int,
    @SerializedName("read_date")
    private val readDate: String,
    @SerializedName("utc_offset")
    private val utcOffset: String,
    @SerializedName("source")
    private val source: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Two readings are equal only when all four fields match, and hashCode mixes the same four
     * fields, so equal readings always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlsData) return false

        if (als != other.als) return false
        if (readDate != other.readDate) return false
        if (utcOffset != other.utcOffset) return false
        return source == other.source
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, e.g. als 5 gives 155 before
     * readDate is added; overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = als.hashCode()
        result = 31 * result + readDate.hashCode()
        result = 31 * result + utcOffset.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String =
        "AlsData(als=$als, readDate=$readDate, utcOffset=$utcOffset, source=$source)"

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(als)
        writeString(readDate)
        writeString(utcOffset)
        writeString(source)
    }

    class AlsDataCreator : Parcelable.Creator<AlsData> {
        override fun createFromParcel(parcel: Parcel) = AlsData(parcel)
        override fun newArray(size: Int): Array<AlsData?> = arrayOfNulls(size)
    }

    /**
     * Reads back in the exact order writeToParcel wrote; the !! throws if a string slot held null.
     */
    private constructor(parcel: Parcel) : this(
        als = parcel.readInt(),
        readDate = parcel.readString()!!,
        utcOffset = parcel.readString()!!,
        source = parcel.readString()!!
    )

    companion object {
        // @JvmField makes CREATOR a static field, where the Android Parcelable machinery looks for
        // it.
        @JvmField
        val CREATOR = AlsDataCreator()
    }
}
