/*
 * Holds one step's visibility flag plus an optional title and description. It parcels them as one
 * int followed by two strings, and `CREATOR` reads them back in that order. It is nested inline by
 * `ShowMoodPulse`, so its layout changes the parcels of that class too.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable

class StepInfo(
    val show: Boolean,
    val title: String?,
    val description: String?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * `writeString` accepts null, so `title` and `description` need no presence int, unlike the
     * object fields in `ShowMoodPulse`.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(show.let {  if (it) 1 else 0  })
        writeString(title)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StepInfo> {
            override fun createFromParcel(parcel: Parcel): StepInfo = parcel.run {
                // `show` becomes true for any non-zero int. Only 1 or 0 are ever written.
                StepInfo(readInt().let {  it != 0  }, readString(), readString())
            }

            override fun newArray(size: Int): Array<StepInfo?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepInfo) return false

        if (show != other.show) return false
        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    /**
     * The hash combines `show`, `title` and `description` with a factor of 31, and null strings
     * add 0.
     */
    override fun hashCode(): Int {
        var result = show.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilder().run {
        append("StepInfo(")
        append("show=")
        append(show)
        append(", title=")
        append(title)
        append(", description=")
        append(description)
        append(")")
        toString()
    }
}
