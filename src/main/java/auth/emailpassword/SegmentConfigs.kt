/*
 * Holds one configuration key from the JSON field "key". Parceling writes only that string, and
 * the Creator reads it back in the same position. Equality and hashing follow the key alone, so
 * instances built from the same key compare equal.
 */
package auth.emailpassword

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SegmentConfigs(
    @SerializedName("key") val key: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentConfigs) return false
        if (key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "SegmentConfigs(key=$key)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    private class Creator : Parcelable.Creator<SegmentConfigs> {
        /**
         * The !! throws when the string read back is null, so a parcel must always contain a key
         * here.
         */
        override fun createFromParcel(source: Parcel) = SegmentConfigs(source.readString()!!)

        override fun newArray(size: Int): Array<SegmentConfigs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SegmentConfigs> = Creator()
    }
}
