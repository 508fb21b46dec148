/*
 * Carries one tab id and its highlights flag decoded from JSON. It parcels them as a string and
 * then an int, and the nested creator reads them back in that same order.
 */
package app.memberinfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActiveTabResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("has_highlights")
    val hasHighlights: Boolean
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        // Booleans travel as an int: true writes 1 and false writes 0. Reading treats any non-zero
        // value as true.
        dest.writeInt(if (hasHighlights) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class ActiveTabResponseCreator : Parcelable.Creator<ActiveTabResponse> {
        override fun createFromParcel(parcel: Parcel) = ActiveTabResponse(
            id = parcel.readString()!!,
            hasHighlights = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ActiveTabResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR = ActiveTabResponseCreator()
    }
}
