/*
 * Holds the answer to a firmware check. Gson fills it from the JSON keys named in the
 * SerializedName annotations, and it can be passed through a Parcel. writeToParcel and CREATOR
 * must keep the same field order, because a Parcel stores no field names.
 */
package app.wearable.firmware

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MBandCheckFirmwareUpdateResponse(
    @SerializedName("version")
    val version: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("md5_sum")
    val md5Sum: String?,
    @SerializedName("force_update")
    val forceUpdate: Boolean?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(md5Sum)
        // Presence flag first, then the value when present
        dest.writeInt(if (forceUpdate == null) 0 else 1)
        // Examples: null writes 0; true writes 1 then 1; false writes 1 then 0.
        if (forceUpdate != null) {
            dest.writeInt(if (forceUpdate != false) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MBandCheckFirmwareUpdateResponse> = object : Parcelable.Creator<MBandCheckFirmwareUpdateResponse> {
            override fun createFromParcel(parcel: Parcel): MBandCheckFirmwareUpdateResponse? {
                // Reads the presence flag first and the value only when the flag is non-zero,
                // matching writeToParcel, so a null forceUpdate survives the round trip.
                return MBandCheckFirmwareUpdateResponse(
                    version = parcel.readString(),
                    name = parcel.readString(),
                    url = parcel.readString(),
                    md5Sum = parcel.readString(),
                    forceUpdate = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<MBandCheckFirmwareUpdateResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
