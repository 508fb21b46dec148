/*
 * Holds an asset's id, url and optional md5, filled by Gson from the serialized names and sent
 * through a Parcel, where writeToParcel writes the three strings in the order the private
 * constructor reads them.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class Asset(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("md5") val md5: String?
) : Parcelable {
    /**
     * A null id or url in the Parcel throws here; md5 alone may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(md5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Asset> {
        override fun createFromParcel(parcel: Parcel): Asset {
            return Asset(parcel)
        }

        override fun newArray(size: Int): Array<Asset?> {
            return arrayOfNulls(size)
        }
    }
}
