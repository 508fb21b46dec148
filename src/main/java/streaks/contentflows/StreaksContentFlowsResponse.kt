/*
 * Wraps optional StreaksContentFlowsData from the JSON data field and parcels it behind a presence
 * flag. A null value writes 0; otherwise 1 is written, followed by the data's own parcel form,
 * which createFromParcel reads back in the same order.
 */
package streaks.contentflows

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreaksContentFlowsResponse(
    @SerializedName("data") val data: StreaksContentFlowsData? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        this.data.let { data ->
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class StreaksContentFlowsResponseCreator : Parcelable.Creator<StreaksContentFlowsResponse> {

        override fun newArray(size: Int): Array<StreaksContentFlowsResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): StreaksContentFlowsResponse {

            // A flag of 0 gives null data without reading further from the parcel.
            val data = if (parcel.readInt() == 0) null else
                StreaksContentFlowsData.CREATOR.createFromParcel(
                    parcel
                )
            return StreaksContentFlowsResponse(data)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable unmarshalling
         * looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StreaksContentFlowsResponse> =
            StreaksContentFlowsResponseCreator()
    }
}
