/*
 * Carries a before/after pair of mood levels with an optional title and description, and flattens
 * them into an Android Parcel. Each nullable Int is guarded by a presence flag so that null
 * survives the round trip.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable
import app.chat.modules.writeIntegerParcel

/**
 * Immutable representation of a mood level change.
 */
data class MoodChange(
    val previous: Int?,
    val current: Int?,
    val title: String?,
    val description: String?
) : Parcelable {

    override fun describeContents() = 0

    // A missing Int is written as a single 0 flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (previous == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, previous)
        }

        if (current == null) {
            dest.writeInt(0)
        } else {
            writeIntegerParcel(dest, 1, current)
        }

        dest.writeString(title)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<MoodChange> {
        /**
         * Reads in the exact order writeToParcel wrote: a flag, then previous only if the flag is
         * nonzero, then the same for current, then the two strings. For example, flag 0 leaves
         * previous null, so the next int read is current's flag.
         */
        override fun createFromParcel(source: Parcel): MoodChange {
            var previous: Int? = null
            var current: Int? = null
            if (source.readInt() != 0) {
                previous = source.readInt()
            }
            if (source.readInt() != 0) {
                current = source.readInt()
            }
            val title: String? = source.readString()
            val description: String? = source.readString()
            return MoodChange(
                previous = previous,
                current = current,
                title = title,
                description = description
            )
        }

        override fun newArray(size: Int): Array<MoodChange?> = arrayOfNulls(size)
    }
}
