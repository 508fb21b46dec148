/*
 * Describes one wearable device entry parsed by Gson and carries it across Parcels by writing
 * brand, type, icon, then the model list.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WearableDeviceResponse(
    @SerializedName("brand") val brand: String,
    @SerializedName("type") val type: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("models") val models: List<String>
) : Parcelable {
    @Suppress("MissingOnCreateAndExposedCreatorCompat")
    class WearableDeviceResponseCreator : Parcelable.Creator<WearableDeviceResponse> {
        override fun newArray(size: Int) = arrayOfNulls<WearableDeviceResponse>(size)
        /**
         * Reads fields in the same order writeToParcel writes them; a null string would fail the
         * !! checks, so all four values must be non-null when written.
         */
        override fun createFromParcel(source: Parcel) = WearableDeviceResponse(
            brand = source.readString()!!,
            type = source.readString()!!,
            icon = source.readString()!!,
            models = source.createStringArrayList()!!
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brand)
        dest.writeString(type)
        dest.writeString(icon)
        // Written last; the creator reads it back with createStringArrayList.
        dest.writeStringList(models)
    }

    companion object {
        @JvmField val CREATOR = WearableDeviceResponseCreator()
    }
}
