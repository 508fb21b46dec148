package parcel

import android.os.Parcel

object ParcelListWriter {
    /**
     * Writes the presence flag and the list's size, and returns the iterator over its items for
     * the caller to write each.
     */
    fun writeListAndIterator(parcel: Parcel, flag: Int, list: List<*>): Iterator<*> {
        parcel.writeInt(flag)
        parcel.writeInt(list.size)
        return list.iterator()
    }
}
