/*
 * One intraday point, a time string and an Int value, parceled as the string followed by the Int.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitDataSet(
    @SerializedName("time")
    val time: String,
    @SerializedName("value")
    val value: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(time)
        writeInt(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FitbitDataSet> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitDataSet(
                time = readString()!!,
                value = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FitbitDataSet>(size)
    }
}
