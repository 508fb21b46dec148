/*
 * Carries the file_uuid that the upload returns, read by Gson and made Parcelable by hand.
 */
package app.upload2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadFilesResponse(
    @SerializedName("file_uuid") val fileUuid : String
) : Parcelable {

    /**
     * Writes only fileUuid, and createFromParcel reads it back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileUuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android looks up to rebuild
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<UploadFilesResponse> {
        override fun createFromParcel(parcel: Parcel): UploadFilesResponse {
            // A null string in the parcel throws a NullPointerException here.
            return UploadFilesResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UploadFilesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
