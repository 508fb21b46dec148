/*
 * Describes a firmware file waiting to be applied, along with a force flag and a version string.
 * In JSON the file is a path string via FileTypeAdapter; in a Parcel it is written with Java
 * serialization.
 */
package firmware

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.File

data class PendingFirmwareUpdate(
    @SerializedName("file")
    @JsonAdapter(FileTypeAdapter::class)
    val file: File,
    @SerializedName("force_update")
    val forceUpdate: Boolean,
    @SerializedName("version")
    val version: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        // Parcel order is the file, the force flag as 1 or 0, then the version; createFromParcel
        // reads in that same order and treats any nonzero int as true.
        parcel.writeInt(if (forceUpdate) { 1 } else { 0 })
        parcel.writeString(version)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PendingFirmwareUpdate> {
        override fun createFromParcel(parcel: Parcel): PendingFirmwareUpdate =
            PendingFirmwareUpdate(
                parcel.readSerializable() as File,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<PendingFirmwareUpdate?> =
            arrayOfNulls(size)
    }
}
