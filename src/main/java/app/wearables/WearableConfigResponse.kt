/*
 * Wraps the wearable options so Gson can parse them from JSON and an Android Parcel can carry
 * them; the parcel form is exactly the nested options' own encoding, with no header.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WearableConfigResponse(
    @SerializedName("wearables") val options: WearableOptionsResponse
) : Parcelable {
    @Suppress("MissingOnCreateAndExposedCreatorCompat")
    class WearableConfigResponseCreator : Parcelable.Creator<WearableConfigResponse> {
        override fun newArray(size: Int) = arrayOfNulls<WearableConfigResponse>(size)
        override fun createFromParcel(source: Parcel) = WearableConfigResponse(
            options = WearableOptionsResponse.CREATOR.createFromParcel(source),
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes nothing of its own, so createFromParcel must read the options straight from the
        // same position.
        options.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = WearableConfigResponseCreator()
    }
}
