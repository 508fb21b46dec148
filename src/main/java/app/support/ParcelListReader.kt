package app.support

import android.os.Parcel

/**
 * Reads list items that writeToParcel wrote with writeParcelable.
 */
object ParcelListReader {

    /**
     * Reads one item with owner's class loader into list and returns index advanced by step.
     */
    @JvmStatic
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T> readInto(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(parcel.readParcelable<android.os.Parcelable>(owner.classLoader) as T)
        return index + step
    }
}
