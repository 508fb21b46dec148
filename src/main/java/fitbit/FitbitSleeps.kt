/*
 * Holds the "sleep" array of a response as a list of FitbitSleep. Like the levels list, the parcel
 * holds a count followed by each sleep, and each sleep writes its own levels inside it. For one
 * sleep with two segments, the parcel holds 1, two strings, 2, then two blocks of string, string,
 * int.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitSleeps(

    @SerializedName("sleep")
    val sleeps: List<FitbitSleep>,

): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitbitSleeps> = SleepsCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The size is written before the items so SleepsCreator can read back the same number of
        // records.
        writeInt(sleeps.size)
        val iterator = sleeps.iterator()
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

        other as FitbitSleeps

        if (sleeps != other.sleeps) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return sleeps.hashCode()
    }

    class SleepsCreator : Parcelable.Creator<FitbitSleeps> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val sleepSize = parcel.readInt()
            val sleepArray: ArrayList<FitbitSleep> = ArrayList(sleepSize)
            for (i in 0 until sleepSize) {
                // Each sleep reads its levels in turn, so reading stays in step only if every
                // nested count matches what was written.
                sleepArray.add(FitbitSleep.CREATOR.createFromParcel(parcel))
            }

            FitbitSleeps(
                sleeps = sleepArray,
                )
        }

        override fun newArray(size: Int): Array<FitbitSleeps?> = arrayOfNulls(size)
    }
}
