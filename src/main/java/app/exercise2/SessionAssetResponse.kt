/*
 * Wraps a session's SessionAssets under the assets key and parcels it by writing the assets'
 * fields inline, with no class name, so the private constructor reads them back through
 * SessionAssets.CREATOR directly.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Represents assets data of a session
 */
data class SessionAssetResponse(
    @SerializedName("assets") val assets: SessionAssets
) : ErrorResponse(0), Parcelable {
    private constructor(parcel: Parcel) : this(
        SessionAssets.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        assets.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionAssetResponse> {
        override fun createFromParcel(parcel: Parcel): SessionAssetResponse {
            return SessionAssetResponse(parcel)
        }

        override fun newArray(size: Int): Array<SessionAssetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
