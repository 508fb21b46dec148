/*
 * Wraps a list of band notification items as a Gson request body under the key "data", and parcels
 * it as an item count followed by each item.
 */
package notification.band

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateBandNotificationRequestBody(
    @field:SerializedName("data")
    val data: List<BandNotificationItem>
) : Parcelable {
    /**
     * Reads the count first, then parses that many items in sequence, so a parcel holding 2 and
     * then two items yields a two-item list.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { BandNotificationItem.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateBandNotificationRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateBandNotificationRequestBody {
            return UpdateBandNotificationRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<UpdateBandNotificationRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
