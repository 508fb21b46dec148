/*
 * Models one segment of a sleep record: its start time, level name and length in seconds. The
 * parcel holds two strings followed by an int, and SleepDetailCreator reads them back in that
 * order. Equality and hashing use all three fields.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitSleepDetail(

    @SerializedName("dateTime")
    val dateTime: String,

    @SerializedName("level")
    val level: String,

    @SerializedName("seconds")
    val seconds: Int,

    ): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitbitSleepDetail> = SleepDetailCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(dateTime)
        writeString(level)
        // The int comes after both strings, matching the readInt that follows the two readString
        // calls in the creator.
        writeInt(seconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FitbitSleepDetail

        if (dateTime != other.dateTime) {
            return false
        }

        if (level != other.level) {
            return false
        }

        if (seconds != other.seconds) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {

        var result = dateTime.hashCode()
        result = 31 * result + level.hashCode()
        // The seconds are added as the int itself, e.g. a hash of 5 for the first two fields and
        // 60 seconds gives 31 * 5 + 60 = 215.
        result = 31 * result + seconds

        return result
    }

    class SleepDetailCreator : Parcelable.Creator<FitbitSleepDetail> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitSleepDetail(
                dateTime = readString()!!,
                level = readString()!!,
                seconds = readInt(),
                )
        }

        override fun newArray(size: Int): Array<FitbitSleepDetail?> = arrayOfNulls(size)
    }
    
}
