/*
 * One entry in the welcome list, with a required title and an optional description, parsed by
 * Gson. It is Parcelable so WelcomeResponse can write and read it inline inside its own parcel.
 */
package program.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WelcomeItemResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
) : Parcelable {
    /**
     * The title is read with a non-null assertion, while the description stays nullable. Both
     * reads follow writeToParcel's order, and this constructor consumes exactly two strings from
     * the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeItemResponse> =
            object : Parcelable.Creator<WelcomeItemResponse> {
                override fun createFromParcel(parcel: Parcel): WelcomeItemResponse = WelcomeItemResponse(parcel)

                override fun newArray(size: Int): Array<WelcomeItemResponse?> = arrayOfNulls(size)
            }
    }
}
