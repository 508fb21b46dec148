/*
 * Parcelable pair of an arrival flag and a date string. The flag is written as the int 1 or 0
 * before the string, and createFromParcel reads them back in that order.
 */
package app.kit2

import android.os.Parcel
import android.os.Parcelable

data class RaltaRen(
    val arrived: Boolean,
    val date: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (arrived) 1 else 0)
        parcel.writeString(date)
    }

    companion object CREATOR : Parcelable.Creator<RaltaRen> {
        override fun createFromParcel(parcel: Parcel): RaltaRen {
            // Any non-zero int reads as true. The !! holds for parcels made by writeToParcel,
            // since date is a non-null String.
            return RaltaRen(parcel.readInt() != 0, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<RaltaRen?> = arrayOfNulls(size)
    }
}
