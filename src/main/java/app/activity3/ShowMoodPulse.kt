/*
 * Says whether a mood-pulse step is shown before and after something, and optionally gives a
 * `StepInfo` for each. The parcel layout is: the `before` flag as an int, a presence int plus the
 * nested `StepInfo` data, then the same pair for `after`. The nested objects are written by their
 * own `writeToParcel` and read back with `StepInfo.CREATOR`.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable

class ShowMoodPulse(
    val before: Boolean,
    val beforeInfo: StepInfo?,
    val after: Boolean,
    val afterInfo: StepInfo?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Example: before=true, beforeInfo=null, after=false, afterInfo present writes `1, 0, 0, 1`,
     * followed by afterInfo's own int and two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Booleans are stored as 1 for true and 0 for false. The reader treats any non-zero value
        // as true.
        writeInt(before.let {  if (it) 1 else 0  })
        if (beforeInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            beforeInfo.writeToParcel(dest, flags)
        }
        writeInt(after.let {  if (it) 1 else 0  })
        if (afterInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            afterInfo.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShowMoodPulse> {
            // The reads must keep the same four-slot order as the writes. A `StepInfo` is read
            // only when its presence int is not 0, so a null info takes up a single int in the
            // parcel.
            override fun createFromParcel(parcel: Parcel): ShowMoodPulse = parcel.run {
                ShowMoodPulse(
                    readInt().let {  it != 0  },  
                    if (readInt() == 0) null else StepInfo.CREATOR.createFromParcel(parcel),  
                    readInt().let {  it != 0  },  
                    if (readInt() == 0) null else StepInfo.CREATOR.createFromParcel(parcel)  
                )
            }

            override fun newArray(size: Int): Array<ShowMoodPulse?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMoodPulse) return false

        if (before != other.before) return false
        if (beforeInfo != other.beforeInfo) return false
        if (after != other.after) return false
        if (afterInfo != other.afterInfo) return false

        return true
    }

    /**
     * `before` and `after` use `Boolean.hashCode`, and a null info adds 0. The fields match those
     * compared in `equals`.
     */
    override fun hashCode(): Int {
        var result = before.hashCode()
        result = 31 * result + (beforeInfo?.hashCode() ?: 0)
        result = 31 * result + after.hashCode()
        result = 31 * result + (afterInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilder().run {
        append("ShowMoodPulse(")
        append("before=")
        append(before)
        append(", beforeInfo=")
        append(beforeInfo)
        append(", after=")
        append(after)
        append(", afterInfo=")
        append(afterInfo)
        append(")")
        toString()
    }
}
