/*
 * Wraps an optional MoodChange for Parcel transport, nesting its fields directly in the same
 * Parcel behind a single presence flag.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable

/**
 * Immutable representation of a mind session mood pulse, holding an optional MoodChange.
 */
data class MoodPulse(
    val moodChange: MoodChange?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        moodChange?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MoodPulse> {
        /**
         * Flag 0 means there is no MoodChange. Any other value makes the nested CREATOR read the
         * fields that follow, so this must run at the position where writeToParcel left the flag.
         */
        override fun createFromParcel(source: Parcel): MoodPulse {
            val moodChange: MoodChange? = if (source.readInt() == 0) {
                null
            } else {
                MoodChange.CREATOR.createFromParcel(source)
            }
            return MoodPulse(moodChange)
        }

        override fun newArray(size: Int): Array<MoodPulse?> {
            return arrayOfNulls(size)
        }
    }
}
