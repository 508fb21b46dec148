/*
 * Carries an optional photo and a required message from JSON. It parcels them as two strings in a
 * fixed order, and its creator reads them back in that same order.
 */
package app.mind.response

import android.os.Parcel
import android.os.Parcelable

class InfoResponse(@com.google.gson.annotations.SerializedName("photo") val photo: String?, @com.google.gson.annotations.SerializedName("message") val message: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // from Any
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoResponse) return false
        if (photo != other.photo) return false
        if (message != other.message) return false
        return true
    }

    // from Any
    override fun hashCode(): Int {
        // A null photo counts as 0. For example, a null photo and a message hash h give 0 * 31 + h
        // = h.
        var result: Int = photo?.hashCode() ?: 0
        result *= 31
        result += message.hashCode()
        return result
    }

    // from Any
    override fun toString(): String {
        return "InfoResponse(photo=$photo, message=$message)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photo)
        // Photo goes first and message second, and createFromParcel must keep the same order.
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoResponse> = InfoResponseCreator()
    }

    class InfoResponseCreator : Parcelable.Creator<InfoResponse> {
        override fun newArray(size: Int): Array<InfoResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): InfoResponse {
            return InfoResponse(
                parcel.readString(),
                parcel.readString()!!)
        }
    }
}
