/*
 * Holds a pair of min and max strings, filled by Gson from the JSON keys "min" and "max", and
 * makes it Parcelable. Both strings are written in a fixed order, and CREATOR reads them back in
 * that order. Equality and hashCode both depend on both strings, so two ranges with the same
 * bounds are interchangeable in sets and maps.
 */
package app.routines

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AllowedTimeRange(
    @SerializedName("min")
    val min: String,
    @SerializedName("max")
    val max: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowedTimeRange) return false
        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllowedTimeRangeResponse(min=$min, max=$max)"
    }

    /**
     * The order here is min, then max, and createFromParcel must read in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(min)
        dest.writeString(max)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowedTimeRange> = object : Parcelable.Creator<AllowedTimeRange> {
            override fun createFromParcel(source: Parcel): AllowedTimeRange {
                // The non-null assertions hold because writeToParcel only ever writes the two
                // non-null properties.
                return AllowedTimeRange(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<AllowedTimeRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
