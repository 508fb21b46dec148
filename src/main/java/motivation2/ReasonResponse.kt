/*
 * Holds one feedback reason, read by Gson from the `key` and `copy_key` JSON fields, and carries
 * it between Android components as a Parcelable. Equality and hashing use both fields. The parcel
 * stores them as two strings, in the same order the creator reads them back.
 */
package motivation2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReasonResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("copy_key")
    val copyKey: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReasonResponse) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (copyKey != other.copyKey) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the two fields with a multiplier of 31, and a null copyKey adds 0, so
        // ReasonResponse("a", null) hashes to "a".hashCode() * 31.
        return (key.hashCode() * 31) + (copyKey?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ReasonResponse(key=" + key + ", copyKey=" + copyKey + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(copyKey)
    }

    class ReasonResponseCreator : Parcelable.Creator<ReasonResponse> {
        override fun createFromParcel(parcel: Parcel): ReasonResponse {
            // Reads the fields in the order writeToParcel wrote them; the !! throws if the first
            // string in the parcel is null.
            return ReasonResponse(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ReasonResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonResponse> = ReasonResponseCreator()
    }
}
