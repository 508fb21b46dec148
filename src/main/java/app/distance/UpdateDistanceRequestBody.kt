/*
 * Wraps a batch of distance readings under the JSON key data for upload, and parcels them as a
 * count followed by each reading's fields.
 */
package app.distance

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class UpdateDistanceRequestBody(
    @SerializedName("data")
    val data: List<DistanceRequestBody>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UpdateDistanceRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateDistanceRequestBody {
            // Reads the count, then that many DistanceRequestBody records; for example, a count of
            // 3 consumes three date/value/source/session groups, and a count of 0 yields an empty
            // list.
            val size = parcel.readInt()
            val data = ArrayList<DistanceRequestBody>(size)
            var i = 0
            while (i != size) {
                data.add(DistanceRequestBody.CREATOR.createFromParcel(parcel))
                i++
            }
            return UpdateDistanceRequestBody(data)
        }

        override fun newArray(size: Int): Array<UpdateDistanceRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
