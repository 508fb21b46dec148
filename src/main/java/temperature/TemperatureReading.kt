/*
 * Holds one temperature reading with its date, UTC offset and source, mapped to JSON keys through
 * Gson's SerializedName annotations and flattened into an Android Parcel. writeToParcel and
 * createFromParcel must agree on field order: value first, then readDate, utcOffset and source.
 * equals and hashCode both cover all four fields.
 */
package temperature

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal class TemperatureReading(
    @SerializedName("read_date")
    private val readDate: String,
    @SerializedName("utc_offset")
    private val utcOffset: String,
    @SerializedName("value")
    private val value: Float,
    @SerializedName("source")
    private val source: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value goes first even though it is declared third; createFromParcel reads in this
        // same order, so reordering one side alone shifts every field that follows.
        dest.writeFloat(value)
        dest.writeString(readDate)
        dest.writeString(utcOffset)
        dest.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TemperatureReading> {
        override fun createFromParcel(parcel: Parcel): TemperatureReading = TemperatureReading(
            value = parcel.readFloat(),
            readDate = parcel.readString()!!,
            utcOffset = parcel.readString()!!,
            source = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TemperatureReading?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureReading) return false

        // The float is compared with compareTo rather than ==, and the three strings are then
        // compared one by one, with the first mismatch returning false.
        if (value.compareTo(other.value) != 0) return false
        if (readDate != other.readDate) return false
        if (utcOffset != other.utcOffset) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the float and folds in each string with the usual 31 multiplier, so
        // equal readings give equal hashes.
        var result = value.hashCode()
        result = 31 * result + readDate.hashCode()
        result = 31 * result + utcOffset.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String =
        "Data(value=$value, readDate=$readDate, utcOffset=$utcOffset, source=$source)"
}
