/*
 * Page of ExerciseData items for list sync: the parcel holds the hasMore flag as an int, then the
 * item count, then each item's four strings inline. CREATOR reads the same sequence back and
 * rebuilds the list through ExerciseData.CREATOR.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class ExerciseListSync(val data: ArrayList<ExerciseData>, override val hasMore: Boolean) : ListSync<ExerciseData>() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(hasMore) 1 else 0)
        dest.writeInt(data.size)
        // Items carry no per-item type header, so the reader must already know the element type.
        data.forEach { data -> data.writeToParcel(dest, flags) }
    }

    override val items get() = data

    override fun hashCode() = hasMore.hashCode() * 31 + data.hashCode()

    override fun toString() = "ExerciseListSyncWearOS(hasMore=$hasMore, data=$data)"

    companion object CREATOR : Parcelable.Creator<ExerciseListSync> {
        override fun createFromParcel(parcel: Parcel): ExerciseListSync {
            val hasMore = parcel.readInt() != 0
            // The count decides how many records are read; e.g. a count of 2 consumes eight
            // strings after the two header ints.
            val count = parcel.readInt()
            val list = ArrayList<ExerciseData>(count)
            repeat(count) {
                list.add(ExerciseData.CREATOR.createFromParcel(parcel))
            }
            return ExerciseListSync(list, hasMore)
        }

        override fun newArray(size: Int) = arrayOfNulls<ExerciseListSync>(size)
    }
}
