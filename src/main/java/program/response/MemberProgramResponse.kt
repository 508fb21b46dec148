/*
 * Models the whole get-started response: an image, an optional get-started URL, and nested welcome
 * and about-you sections, all mapped by Gson. It extends ErrorResponse with 0 and is also
 * Parcelable. writeToParcel writes the two strings, then has each nested section write itself
 * inline. The Parcel constructor reads them back in the same order through each section's CREATOR.
 */
package program.response

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class MemberProgramResponse(
    @SerializedName("image")
    val image: String,
    @SerializedName("url_get_started")
    val getStartedUrl: String?,
    @SerializedName("welcome")
    val welcome: WelcomeResponse,
    @SerializedName("about_you")
    val aboutYou: AboutYouResponse,
) : ErrorResponse(0),
    Parcelable {
    /**
     * Only image is asserted non-null. getStartedUrl may legitimately come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        WelcomeResponse.CREATOR.createFromParcel(parcel),
        AboutYouResponse.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(image)
        parcel.writeString(getStartedUrl)
        // Nested sections go in with no marker or length, so reading relies on each section's
        // field order matching exactly. Welcome must stay before aboutYou on both sides.
        welcome.writeToParcel(parcel, flags)
        aboutYou.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberProgramResponse> =
            object : Parcelable.Creator<MemberProgramResponse> {
                override fun createFromParcel(parcel: Parcel): MemberProgramResponse = MemberProgramResponse(parcel)

                override fun newArray(size: Int): Array<MemberProgramResponse?> = arrayOfNulls(size)
            }
    }
}
