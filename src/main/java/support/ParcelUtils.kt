package support

import android.os.Parcel

/**
 * Helpers for the hand-written Parcelable lists.
 */
object ParcelUtils {

    /**
     * Writes the size of [list] to [parcel] and returns an iterator over it: the caller writes
     * exactly that many items next, which is what the list readers expect.
     */
    @JvmStatic
    fun <T> iterateForParcel(list: Collection<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(list.size)
        return list.iterator()
    }
}
