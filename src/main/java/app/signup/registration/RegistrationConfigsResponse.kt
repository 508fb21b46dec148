/*
 * Wraps the registration response fields can_submit, version and configs and makes them
 * parcelable. canSubmit is written as 1 or 0, then version, then the configs fields inline.
 */
package app.signup.registration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

internal data class RegistrationConfigsResponse(
    @SerializedName("can_submit")
    val canSubmit: Boolean,
    @SerializedName("version")
    val version: Int,
    @SerializedName("configs")
    val configs: RegistrationConfigs
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(if (canSubmit) 1 else 0)
        parcel.writeInt(version)
        configs.writeToParcel(parcel = parcel, flags = flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<RegistrationConfigsResponse> {
                override fun createFromParcel(parcel: Parcel): RegistrationConfigsResponse =
                    RegistrationConfigsResponse(
                        canSubmit = parcel.readInt() != 0,
                        version = parcel.readInt(),
                        configs = RegistrationConfigs.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<RegistrationConfigsResponse?> =
                    arrayOfNulls(size)
            }
    }
}
