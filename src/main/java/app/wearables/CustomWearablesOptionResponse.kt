/*
 * Groups brands under an operating system name for Gson parsing and Parcel transfer. The parcel
 * layout is the os string, an int count, then each brand's own record in list order;
 * createFromParcel reads back in that exact order, so changing one side alone shifts every later
 * field.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomWearablesOptionResponse(
    @field:SerializedName("os") val os: String,
    @field:SerializedName("brands") val brands: List<CustomWearablesDeviceResponse>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(os)
        // Brand records vary in length, so the reader needs this count to know how many to take.
        dest.writeInt(brands.size)
        brands.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomWearablesOptionResponse> =
            object : Parcelable.Creator<CustomWearablesOptionResponse> {
                override fun createFromParcel(parcel: Parcel) = CustomWearablesOptionResponse(
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<CustomWearablesDeviceResponse>(size).apply {
                            repeat(size) { add(CustomWearablesDeviceResponse.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomWearablesOptionResponse?>(size)
            }
    }
}
