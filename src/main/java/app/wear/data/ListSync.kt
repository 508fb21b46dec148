/*
 * Base type for list sync pages: by default hasMore is false and items is empty, and subclasses
 * override both along with their own parcel layout.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

open class ListSync<T : Parcelable> : Parcelable {
    open val hasMore = false
    open val items get() = emptyList<T>()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No fields; a placeholder value is written
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ListSync<*>> {
        override fun createFromParcel(parcel: Parcel): ListSync<out Parcelable> {
            // The placeholder int is consumed so reads line up with writeToParcel.
            parcel.readInt()
            return ListSync()
        }

        override fun newArray(size: Int) = arrayOfNulls<ListSync<*>>(size)
    }
}
