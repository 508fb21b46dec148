/*
 * Carries the device id and notification permission status that updateDeviceTokenCoroutine sends.
 * Gson writes them under snake_case keys, and the class can pass between Android components as a
 * Parcelable.
 */
package app.login.devicetoken

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateDeviceTokenRequestBody(
    @SerializedName("device_id")
    private val deviceId: String,
    @SerializedName("notification_permission_status")
    private val notificationPermissionStatus: String
): Parcelable {

    /**
     * Writes the fields in the same order that createFromParcel reads them, so reordering either
     * side swaps the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(notificationPermissionStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks for a static CREATOR field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<UpdateDeviceTokenRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateDeviceTokenRequestBody {
            return UpdateDeviceTokenRequestBody(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UpdateDeviceTokenRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
