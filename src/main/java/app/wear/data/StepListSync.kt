/*
 * Parcelable page of step records plus a flag saying whether more pages follow, exposed to
 * ListSync through items. The parcel holds the flag as an int, then the list size, then each
 * StepData in its own field order, and createFromParcel reads them back in that sequence.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class StepListSync(
    val data: ArrayList<StepData>,
    override val hasMore: Boolean,
): ListSync<StepData>() {
    override val items get() = data

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasMore) 1 else 0)
        parcel.writeInt(data.size)
        // Items are written inline without a class name in front, so reading must call StepData's
        // creator directly, as createFromParcel does.
        data.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int = hasMore.hashCode() * 31 + data.hashCode()

    override fun toString(): String = "StepListSyncWearOS(hasMore=$hasMore, data=$data)"

    companion object CREATOR : Parcelable.Creator<StepListSync> {
        override fun createFromParcel(parcel: Parcel): StepListSync {
            val hasMore = parcel.readInt() != 0
            val size = parcel.readInt()
            val data = ArrayList<StepData>(size)
            for (i in 0 until size) {
                data.add(StepData.CREATOR.createFromParcel(parcel))
            }
            return StepListSync(data, hasMore)
        }

        override fun newArray(size: Int): Array<StepListSync?> {
            return arrayOfNulls(size)
        }
    }
}
