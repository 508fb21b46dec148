/*
 * Describes a piece of equipment by name, with optional label and icon resource ids, and parcels
 * it field by field with a marker in front of each optional id. Equality and hashing cover all
 * three fields, and a missing id counts as hash 0.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

class Equipment(val name: String, val labelResource: Int?, val iconResource: Int?) : Parcelable {

    override fun toString(): String {
        return "Equipment(name=$name, labelResource=$labelResource, uri=$iconResource)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Equipment> {
            override fun createFromParcel(parcel: Parcel): Equipment {
                return Equipment(parcel)
            }

            override fun newArray(size: Int): Array<Equipment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each optional id is read as a marker and then, only when the marker is nonzero, as the value
     * itself; these reads must follow writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Writes 1 and then the id, or only 0 when the id is null; labelResource null with
        // iconResource 7 writes 0, 1, 7.
        labelResource?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        iconResource?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Equipment) return false

        if (name != other.name) return false
        if (labelResource != other.labelResource) return false
        if (iconResource != other.iconResource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (labelResource?.hashCode() ?: 0)
        result = 31 * result + (iconResource?.hashCode() ?: 0)
        return result
    }

}
