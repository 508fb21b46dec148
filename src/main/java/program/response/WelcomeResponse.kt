/*
 * Holds the welcome section: a title, a subtitle and a list of WelcomeItemResponse, mapped by
 * Gson. It is Parcelable with a length-prefixed list: writeToParcel writes both strings, then the
 * item count, then each item's fields. The Parcel constructor reads them back in that same order.
 */
package program.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WelcomeResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("items")
    val items: List<WelcomeItemResponse>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // Items are stored as a count followed by each item's own parcel data
        parcel.readInt().let { size ->
            ArrayList<WelcomeItemResponse>(size).apply {
                // Each createFromParcel call consumes one item's two strings. Looping exactly size
                // times leaves the parcel positioned for whatever follows, such as the
                // AboutYouResponse fields in MemberProgramResponse.
                repeat(size) { add(WelcomeItemResponse.CREATOR.createFromParcel(parcel)) }
            }
        },
    ) {
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // For two items the layout is the int 2 followed by two title/description pairs. An empty
        // list writes only 0, which reads back as an empty list.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeResponse> =
            object : Parcelable.Creator<WelcomeResponse> {
                override fun createFromParcel(parcel: Parcel): WelcomeResponse = WelcomeResponse(parcel)

                override fun newArray(size: Int): Array<WelcomeResponse?> = arrayOfNulls(size)
            }
    }
}
