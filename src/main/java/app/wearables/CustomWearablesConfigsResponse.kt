/*
 * Wraps the options tree under a "wearables" key for Gson and lets it pass through a Parcel. This
 * class writes no bytes of its own, so its parcel layout is exactly the wrapped options record.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomWearablesConfigsResponse(
    @field:SerializedName("wearables")
    val wearables: CustomWearablesOptionsResponse
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        wearables.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomWearablesConfigsResponse> =
            object : Parcelable.Creator<CustomWearablesConfigsResponse> {
                // Reading is handed straight to the options creator, which mirrors writeToParcel
                // and consumes the whole nested tree.
                override fun createFromParcel(parcel: Parcel) = CustomWearablesConfigsResponse(
                    CustomWearablesOptionsResponse.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomWearablesConfigsResponse?>(size)
            }
    }
}
