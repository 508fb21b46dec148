/*
 * Holds the server's answer to a firmware update check, namely the download url, the version and
 * its md5 sum. Gson parses it through the SerializedName keys, and Parcelable lets it pass between
 * Android components.
 */
package firmwareupdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckFirmwareUpdateResponse(
    @SerializedName("url") val url: String,
    @SerializedName("version") val version: String,
    @SerializedName("md5_sum") val md5Sum: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(version)
        parcel.writeString(md5Sum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckFirmwareUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): CheckFirmwareUpdateResponse {
            // Reads the three strings in the order writeToParcel wrote them; a null string in the
            // parcel makes its !! throw.
            return CheckFirmwareUpdateResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CheckFirmwareUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
