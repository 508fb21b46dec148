/*
 * Holds the get-started section's video URL and title, both nullable, and parcels them as two
 * strings in that order.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WizardGetStarted(
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("title") val title: String? = null
) : ErrorResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WizardGetStarted> {
        override fun createFromParcel(parcel: Parcel): WizardGetStarted {
            // The two readString calls run in argument order, so they match videoUrl and then
            // title; swapping the writes would swap the values.
            return WizardGetStarted(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WizardGetStarted?> {
            return arrayOfNulls(size)
        }
    }
}
