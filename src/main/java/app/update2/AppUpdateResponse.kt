package app.update2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Response of the app update check.
 * Contains update availability and version info.
 */
data class AppUpdateResponse constructor(
    @SerializedName("has_update") private val hasUpdate: Boolean,
    @SerializedName("force_update") private val forceUpdate: Boolean,
    @SerializedName("version") val version: String
) : ErrorResponse(0), Parcelable {

    /** No-arg constructor with default values */
    constructor() : this(false, false, "")

    /** True if an update is available */
    val isUpdateAvailable: Boolean get() = hasUpdate

    /** True if the update is forced */
    val isForceUpdate: Boolean get() = forceUpdate

    override fun describeContents(): Int = 0

    /**
     * Booleans go out as ints 1 or 0 in fixed order: hasUpdate, forceUpdate, then version, and
     * createFromParcel reads the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasUpdate) 1 else 0)
        dest.writeInt(if (forceUpdate) 1 else 0)
        dest.writeString(version)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppUpdateResponse> {
            override fun createFromParcel(parcel: Parcel): AppUpdateResponse {
                // Any nonzero int reads as true. The !! holds because version is non-null and so
                // is always written non-null.
                return AppUpdateResponse(
                    hasUpdate    = parcel.readInt() != 0,
                    forceUpdate  = parcel.readInt() != 0,
                    version      = parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AppUpdateResponse>(size)
        }
    }
}
