/*
 * Carries a single discovery flag between Android components as a Parcelable. Equality and hashing
 * depend on that flag alone.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

class MoveState(val isDiscovery: Boolean) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoveState> {
            override fun createFromParcel(parcel: Parcel): MoveState {
                return MoveState(parcel)
            }

            override fun newArray(size: Int): Array<MoveState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "MoveState(isDiscovery=$isDiscovery)"
    }

    /**
     * The flag travels as one int, 1 for true and 0 for false, and any nonzero int read back
     * counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDiscovery) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoveState) return false

        return isDiscovery == other.isDiscovery
    }

    /**
     * Equal states get the same hash, because both equals and hashCode use only isDiscovery.
     */
    override fun hashCode(): Int {
        return isDiscovery.hashCode()
    }

}
