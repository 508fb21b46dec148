/*
 * Carries an emoji enabled flag plus an optional list of emoji strings, which Gson reads from
 * "enabled" and "small_list". The parcel holds the flag as an int, then the string list.
 */
package chat.configs

import android.os.Parcel
import android.os.Parcelable

class EmojisResponse(
    @com.google.gson.annotations.SerializedName("small_list")
    val smallList: List<String>?,
    @com.google.gson.annotations.SerializedName("enabled")
    val enabled: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0 through writeInt, and the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (enabled) 1 else 0)
        // A null smallList is written with length -1 and comes back as null, so null and an empty
        // list stay distinct after a round trip.
        parcel.writeStringList(smallList)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojisResponse) return false

        if (enabled != other.enabled) return false
        if (smallList != other.smallList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (smallList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmojisResponse(enabled=$enabled, smallList=$smallList)"
    }
    companion object CREATOR : Parcelable.Creator<EmojisResponse> {
        override fun createFromParcel(parcel: Parcel): EmojisResponse {
            // enabled is written before the list, so it is read first
            val enabled = parcel.readInt() != 0
            val smallList = parcel.createStringArrayList()
            return EmojisResponse(
                smallList = smallList,
                enabled = enabled
            )
        }

        override fun newArray(size: Int): Array<EmojisResponse?> {
            return arrayOfNulls(size)
        }
    }
}
