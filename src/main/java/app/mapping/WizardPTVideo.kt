/*
 * Holds the nullable video_url value of the video section. Its parcel form is exactly that one
 * string, and a null URL comes back from readString as null, so a missing video round-trips
 * unchanged through the Parcel.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WizardPTVideo(
    @SerializedName("video_url") val videoUrl: String? = null
) : ErrorResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WizardPTVideo> {
        override fun createFromParcel(parcel: Parcel): WizardPTVideo {
            return WizardPTVideo(parcel.readString())
        }

        override fun newArray(size: Int): Array<WizardPTVideo?> {
            return arrayOfNulls(size)
        }
    }
}
