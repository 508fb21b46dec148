/*
 * Holds one required string mapped from JSON by Gson and passed as a Parcelable holding just that
 * string.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StepCount(
    @SerializedName("last_sync_data") val lastSyncDate: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StepCount> {
        override fun createFromParcel(parcel: Parcel): StepCount {
            return StepCount(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StepCount?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastSyncDate)
    }
}
