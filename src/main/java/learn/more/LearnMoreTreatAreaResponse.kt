/*
 * Treat area mapped by Gson and made Parcelable, pairing a required name with a required image,
 * both parceled as strings.
 */
package learn.more

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

internal data class LearnMoreTreatAreaResponse(
    @SerializedName("name") override val name: String,
    @SerializedName("image") override val image: String
) : LearnMoreTreatArea, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<LearnMoreTreatAreaResponse> = object : Creator<LearnMoreTreatAreaResponse> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads the name and then the image, matching the order in writeToParcel; swapping
                // either side would exchange the two values, and each !! throws if a null string
                // was stored.
                LearnMoreTreatAreaResponse(
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<LearnMoreTreatAreaResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(image)
    }
}
