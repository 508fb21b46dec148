/*
 * Holds a mood change parsed by Gson from the previous, current, title and description keys, and
 * passes it between Android components as a Parcelable. writeToParcel and
 * MoodChangeResponseCreator must keep the same layout. Each nullable Int is a 0/1 presence flag,
 * followed by the value only when the flag is 1. The two strings come after that, in order.
 */
package app.mood

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoodChangeResponse(
    @SerializedName("previous") val previous: Int?,
    @SerializedName("current") val current: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?
) : Parcelable {
    class MoodChangeResponseCreator : Parcelable.Creator<MoodChangeResponse> {
        override fun createFromParcel(parcel: Parcel): MoodChangeResponse {
            // Arguments are evaluated left to right, so the reads follow the write order. For
            // example, previous=null and current=3 are read as flag 0, then flag 1, then 3.
            return MoodChangeResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MoodChangeResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (previous == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(previous)
        }

        if (current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(current)
        }

        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = MoodChangeResponseCreator()
    }
}
