/*
 * Carries a string-to-string colors map read from the JSON key "colors" and copies it through a
 * Parcel. The map is written as a presence flag, then the entry count, then alternating key and
 * value strings. The constructor must read them back in that same order.
 */
package app.theme

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ThemeResponse(
    @SerializedName("colors")
    val colors: Map<String, String>? = null
) : ErrorResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // A flag of 0 restores a null map; for example, two entries are read from the sequence
            // 1, 2, k1, v1, k2, v2.
            if (it.readInt() == 0) null else {
                val size = it.readInt()
                // A LinkedHashMap keeps entries in write order, and its types are nullable because
                // readString returns String?.
                val map = LinkedHashMap<String?, String?>(size)
                (0 until size).forEach { _ ->
                    map[it.readString()] = it.readString()
                }
                @Suppress("UNCHECKED_CAST")
                (map as Map<String, String>)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (colors == null) parcel.writeInt(0) else {
            // The entry count follows the flag so the reader knows how many key-value pairs to
            // read.
            parcel.writeInt(1).also { parcel.writeInt(colors.size) }
            colors.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeResponse> {
        override fun createFromParcel(parcel: Parcel): ThemeResponse {
            return ThemeResponse(parcel)
        }

        override fun newArray(size: Int): Array<ThemeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
