/*
 * Page of HeartRateData items for list sync: writeToParcel emits the hasMore flag as 1 or 0, the
 * item count, then each reading's int and string inline, and CREATOR reads that sequence back in
 * the same order.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class HeartRateListSync(val data: ArrayList<HeartRateData>, override val hasMore: Boolean) : ListSync<HeartRateData>() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(hasMore) 1 else 0)
        dest.writeInt(data.size)
        data.forEach { data -> data.writeToParcel(dest, flags) }
    }

    override val items get() = data

    override fun hashCode() = hasMore.hashCode() * 31 + data.hashCode()

    override fun toString() = "HeartRateListSyncWearOS(hasMore=$hasMore, data=$data)"

    companion object CREATOR : Parcelable.Creator<HeartRateListSync> {
        override fun createFromParcel(parcel: Parcel): HeartRateListSync {
            val hasMore = parcel.readInt() != 0
            // The count decides how many readings are read; e.g. a count of 3 consumes three
            // int-and-string pairs after the two header ints.
            val count = parcel.readInt()
            val list = ArrayList<HeartRateData>(count)
            repeat(count) {
                list.add(HeartRateData.CREATOR.createFromParcel(parcel))
            }
            return HeartRateListSync(list, hasMore)
        }

        override fun newArray(size: Int) = arrayOfNulls<HeartRateListSync>(size)
    }
}
