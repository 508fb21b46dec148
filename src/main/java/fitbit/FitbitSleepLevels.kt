/*
 * Wraps the list of sleep segments for one sleep record. The parcel holds the list size, then each
 * FitbitSleepDetail written inline in list order; SleepLevelsCreator reads the size and then
 * builds exactly that many details. An empty list writes only the count 0 and reads back as an
 * empty list.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitSleepLevels(

    @SerializedName("data")
    val data: List<FitbitSleepDetail>,

): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitbitSleepLevels> = SleepLevelsCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The count comes first so the creator knows how many detail blocks follow, since the
        // blocks carry no separators.
        writeInt(data.size)
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FitbitSleepLevels

        if (data != other.data) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    class SleepLevelsCreator : Parcelable.Creator<FitbitSleepLevels> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val dataSize = parcel.readInt()
            // The list is sized from the count read; a negative count makes the ArrayList
            // constructor throw.
            val dataArray: ArrayList<FitbitSleepDetail> = ArrayList(dataSize)
            for (i in 0 until dataSize) {
                // Each detail consumes its two strings and an int, leaving the parcel at the start
                // of the next one.
                dataArray.add(FitbitSleepDetail.CREATOR.createFromParcel(parcel))
            }

            FitbitSleepLevels(
                data = dataArray
            )
        }

        override fun newArray(size: Int): Array<FitbitSleepLevels?> = arrayOfNulls(size)
    }
    
}
