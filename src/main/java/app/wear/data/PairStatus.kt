/*
 * Parcelable flag telling whether permissions were accepted, stored in the parcel as the int 1 or
 * 0.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class PairStatus(val permissionsAccepted: Boolean) : Parcelable {
    /**
     * Any non-zero int reads as true, so only 0 maps to permissionsAccepted false.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(permissionsAccepted) 1 else 0)
    }

    override fun describeContents() = 0

    override fun toString() = "PairStatusWearOS(permissionsAccepted=$permissionsAccepted)"

    companion object CREATOR : Parcelable.Creator<PairStatus> {
        override fun createFromParcel(parcel: Parcel) = PairStatus(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PairStatus>(size)
    }
}
