/*
 * Describes one logged activity: its name, type id, start time string, duration and optional
 * calories. It writes these fields to a Parcel in the same order that createFromParcel reads them.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitActivity(
    @SerializedName("activityName")
    val name: String,
    @SerializedName("activityTypeId")
    val id: Int,
    @SerializedName("startTime")
    val startAt: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("calories")
    val calories: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeInt(id)
        writeString(startAt)
        writeLong(duration)
        // Nullable calories use a flag Int, 0 for null or 1 followed by the value, so calories of
        // 250 are written as 1 and then 250.
        if (calories == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(calories)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FitbitActivity> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitActivity(
                name = readString()!!,
                id = readInt(),
                startAt = readString()!!,
                duration = readLong(),
                calories = if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FitbitActivity>(size)
    }
}
