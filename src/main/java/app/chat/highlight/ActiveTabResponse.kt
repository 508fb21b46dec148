/*
 * Holds one tab entry parsed from JSON by Gson, an id and a highlight flag, and makes it
 * Parcelable by writing the id and then the flag as 1 or 0, which the creator reads back in that
 * same order.
 */
package app.chat.highlight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActiveTabResponse(
    @SerializedName("id") val id: String,
    @SerializedName("has_highlights") val hasHighlights: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (hasHighlights) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveTabResponse> {
        override fun createFromParcel(parcel: Parcel): ActiveTabResponse =
            ActiveTabResponse(parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ActiveTabResponse?> = arrayOfNulls(size)
    }
}
