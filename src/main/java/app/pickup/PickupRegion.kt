/*
 * Represents a region as a non-null code and display name that round-trip through a Parcel as two
 * strings, code first.
 */
package app.pickup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PickupRegion(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(code)
            writeString(name)
        }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is PickupRegion -> this.code == other.code && this.name == other.name
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Example: a code hash of 5 and a name hash of 2 give 31*5+2 = 157.
        var result = 31 * code.hashCode()
        result += name.hashCode()
        return result
    }

    override fun toString() = "PickupRegion(code=$code, name=$name)"
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupRegion> =
            object : Parcelable.Creator<PickupRegion> {
                override fun createFromParcel(source: Parcel): PickupRegion {
                    // Reads code then name, matching writeToParcel. A null at either position
                    // makes the !! operator throw NullPointerException.
                    return PickupRegion(code = source.readString()!!, name = source.readString()!!)
                }

                override fun newArray(size: Int) = arrayOfNulls<PickupRegion>(size)
            }
    }
}
