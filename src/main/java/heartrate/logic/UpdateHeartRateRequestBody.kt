package heartrate.logic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a request body for updating heart rate-related data.
 *
 * @property data A list of heart rate request objects containing details
 * such as heart rate reading, device source, and measurement session.
 */
data class UpdateHeartRateRequestBody(
    @SerializedName("data") val data: List<HeartRateRequestBody>
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The count comes first so the reader knows how many items follow; an empty list writes
        // only 0.
        dest.writeInt(data.size)
        for (item in data) {
            // Items are written inline without a type marker, so the reader must rebuild them with
            // HeartRateRequestBody.createFromParcel in the same order.
            item.writeToParcel(dest, flags)
        }
    }

    /**
     * CREATOR object required for implementing Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<UpdateHeartRateRequestBody> {
        /**
         * Reads must mirror writeToParcel exactly: the count, then that many items written back to
         * back.
         */
        override fun createFromParcel(parcel: Parcel): UpdateHeartRateRequestBody {
            val size = parcel.readInt()
            val list = ArrayList<HeartRateRequestBody>(size)
            repeat(size) {
                list.add(HeartRateRequestBody.createFromParcel(parcel))
            }
            return UpdateHeartRateRequestBody(list)
        }

        override fun newArray(size: Int) = arrayOfNulls<UpdateHeartRateRequestBody?>(size)
    }
}
