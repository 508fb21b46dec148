/*
 * Holds the intro section of the progress report, a title and a description, and copies both to
 * and from a Parcel as two strings.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyteNixIntroResponse(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Title goes first and description second; createFromParcel reads them in that order, so
        // swapping either side swaps the two fields.
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyteNixIntroResponse> = object : Parcelable.Creator<SyteNixIntroResponse> {
            override fun createFromParcel(parcel: Parcel): SyteNixIntroResponse {
                return SyteNixIntroResponse(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SyteNixIntroResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
