/*
 * One walkthrough step as it appears in JSON, parceled as five strings in constructor order.
 */
package walkthrough

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalkthroughStepResponse(
    @SerializedName("step") val step: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("asset_url") val assetUrl: String?,
    @SerializedName("asset_type") val assetType: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, because a Parcel has no field
     * names; the two asset fields may be written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(step)
        writeString(title)
        writeString(description)
        writeString(assetUrl)
        writeString(assetType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkthroughStepResponse> = object : Parcelable.Creator<WalkthroughStepResponse> {
            override fun createFromParcel(parcel: Parcel) = WalkthroughStepResponse(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<WalkthroughStepResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
