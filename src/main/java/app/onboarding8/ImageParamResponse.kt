/*
 * Gson-mapped image parameter parcelled as two strings, url then key; url may be null, while
 * createFromParcel asserts key with !! to match its non-null type.
 */
package app.onboarding8

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageParamResponse(
        @SerializedName("url")
        val url: String?,
        @SerializedName("key")
        val key: String

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<ImageParamResponse> {
        override fun createFromParcel(parcel: Parcel): ImageParamResponse {
            return ImageParamResponse(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageParamResponse?> {
            return arrayOfNulls(size)
        }
    }
}
