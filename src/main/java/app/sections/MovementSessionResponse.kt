/*
 * Describes one movement session and parcels its four fields in declaration order, with the
 * creator reading them back in that same order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MovementSessionResponse(
    @SerializedName("is_completed")
    val isCompleted: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("duration")
    val duration: Int,

    @SerializedName("image_url")
    val imageUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(duration)
        parcel.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MovementSessionResponse> =
            object : Parcelable.Creator<MovementSessionResponse> {
                override fun newArray(size: Int): Array<MovementSessionResponse?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): MovementSessionResponse {
                    val completed = parcel.readInt() != 0
                    // name is non-null when written, so a null here means a mismatched parcel and
                    // throws NullPointerException.
                    val name = parcel.readString()!!
                    val duration = parcel.readInt()
                    // readString returns null for a null written by writeString, which keeps
                    // imageUrl optional.
                    val imageUrl = parcel.readString()
                    return MovementSessionResponse(completed, name, duration, imageUrl)
                }
            }
    }
}
