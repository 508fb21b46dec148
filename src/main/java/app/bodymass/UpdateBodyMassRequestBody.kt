/*
 * Wraps a list of readings under the JSON key data and parcels it as a count followed by each
 * reading in list order.
 */
package app.bodymass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateBodyMassRequestBody(
    @SerializedName("data")
    private val data: List<BodyMassRequestBody>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run { writeInt(data.size); data.forEach { it.writeToParcel(dest, flags) } }

    companion object CREATOR : Parcelable.Creator<UpdateBodyMassRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateBodyMassRequestBody {
            // The count tells how many readings follow: with 3 the loop reads three bodies in
            // turn, and with 0 it returns an empty list.
            val dataSize = parcel.readInt()
            val items = ArrayList<BodyMassRequestBody>(dataSize)
            repeat(dataSize) {
                items.add(BodyMassRequestBody.CREATOR.createFromParcel(parcel))
            }
            return UpdateBodyMassRequestBody(items)
        }

        override fun newArray(size: Int) = arrayOfNulls<UpdateBodyMassRequestBody?>(size)
    }

}
