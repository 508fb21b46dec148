package app.episodes

import android.os.Parcel
import android.os.Parcelable

object ChannelModuleHelper {
    /**
     * Reads one item with [creator] into [list] and returns the next index ([index] + [step]).
     */
    fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
