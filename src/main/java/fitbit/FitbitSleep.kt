/*
 * Models one sleep record with start and end times as strings and its nested levels. The parcel
 * holds the start, the end, then the levels' own block written inline; SleepCreator reads them
 * back in that order and hands the rest to FitbitSleepLevels.CREATOR. Equality and hashing cover
 * all three fields.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitSleep(

    @SerializedName("startTime")
    val startDateTime: String,

    @SerializedName("endTime")
    val endDateTime: String,

    @SerializedName("levels")
    val levels: FitbitSleepLevels,

): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitbitSleep> = SleepCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(startDateTime)
        writeString(endDateTime)
        // The levels are written with no marker or length of their own, so the creator must read
        // them right after the two strings.
        levels.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FitbitSleep

        if (startDateTime != other.startDateTime) {
            return false
        }

        if (endDateTime != other.endDateTime) {
            return false
        }

        if (levels != other.levels) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {

        // Combines the field hashes with the usual multiplier of 31, in the same order as equals
        // compares them.
        var result = startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + levels.hashCode()

        return result
    }

    class SleepCreator : Parcelable.Creator<FitbitSleep> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The !! makes a null string in the parcel throw a NullPointerException instead of
            // building a record.
            FitbitSleep(
                startDateTime = readString()!!,
                endDateTime = readString()!!,
                levels = FitbitSleepLevels.CREATOR.createFromParcel(parcel),
                )
        }

        override fun newArray(size: Int): Array<FitbitSleep?> = arrayOfNulls(size)
    }

}
