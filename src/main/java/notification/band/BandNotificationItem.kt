/*
 * Holds one band notification record whose four string fields Gson maps to snake_case JSON keys
 * and which can pass through an Android Parcel. The Parcel constructor reads the strings back in
 * the same order writeToParcel writes them, so both must change together.
 */
package notification.band

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BandNotificationItem(
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("read_date")
    val readDate: String,
    @field:SerializedName("utc_offset")
    val utcOffset: String,
    @field:SerializedName("source")
    val source: String
) : Parcelable {
    /**
     * Throws if any string read from the parcel is null, since every field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(readDate)
        dest.writeString(utcOffset)
        dest.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The string form names each entry "Data".
    override fun toString(): String {
        return "Data(type=$type, readDate=$readDate, utcOffset=$utcOffset, source=$source)"
    }

    /**
     * Lets Android rebuild items and arrays; UpdateBandNotificationRequestBody calls
     * createFromParcel directly for each list element.
     */
    companion object CREATOR : Parcelable.Creator<BandNotificationItem> {
        override fun createFromParcel(parcel: Parcel): BandNotificationItem {
            return BandNotificationItem(parcel)
        }

        override fun newArray(size: Int): Array<BandNotificationItem?> {
            return arrayOfNulls(size)
        }
    }
}
