/*
 * Holds the "about you" block of a get-started response, which Gson fills from the JSON keys
 * title, about_you_key and description. It implements Parcelable by writing the three strings in a
 * fixed order and reading them back in that same order.
 */
package program.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AboutYouResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("about_you_key")
    val titlePlaceholderKey: String,
    @SerializedName("description")
    val description: String,
) : Parcelable {
    /**
     * Each read is non-null asserted, so a Parcel holding a null string at any of these three
     * positions throws here. The order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(title)
        parcel.writeString(titlePlaceholderKey)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AboutYouResponse> =
            object : Parcelable.Creator<AboutYouResponse> {
                override fun createFromParcel(parcel: Parcel): AboutYouResponse = AboutYouResponse(parcel)

                override fun newArray(size: Int): Array<AboutYouResponse?> = arrayOfNulls(size)
            }
    }
}
