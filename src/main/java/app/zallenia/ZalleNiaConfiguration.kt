/*
 * Holds two integers, gain and reference, parsed from JSON by Gson and passed between Android
 * components as a Parcel. The parcel constructor reads them in the order writeToParcel writes
 * them.
 */
package app.zallenia

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZalleNiaConfiguration(
    @SerializedName("gain") val gain: Int,
    @SerializedName("reference") val reference: Int,
) : Parcelable {

    /**
     * Kotlin evaluates arguments left to right, so the first int read becomes gain and the second
     * becomes reference.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gain)
        parcel.writeInt(reference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZalleNiaConfiguration> {
        override fun createFromParcel(parcel: Parcel): ZalleNiaConfiguration {
            return ZalleNiaConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<ZalleNiaConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
