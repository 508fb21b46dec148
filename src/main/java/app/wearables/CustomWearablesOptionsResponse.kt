/*
 * Holds the list of per-OS options and writes it to a Parcel as a count followed by each option's
 * record. CustomWearablesConfigsResponse delegates to it, and it delegates to
 * CustomWearablesOptionResponse for each entry, so the whole tree is written depth first in one
 * pass.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomWearablesOptionsResponse(
    @field:SerializedName("options") val options: List<CustomWearablesOptionResponse>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeInt(options.size)
        options.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomWearablesOptionsResponse> =
            object : Parcelable.Creator<CustomWearablesOptionsResponse> {
                override fun createFromParcel(parcel: Parcel) = CustomWearablesOptionsResponse(
                    parcel.readInt().let { size ->
                        ArrayList<CustomWearablesOptionResponse>(size).apply {
                            repeat(size) { add(CustomWearablesOptionResponse.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomWearablesOptionsResponse?>(size)
            }
    }
}
