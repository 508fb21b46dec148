/*
 * Wraps a list of calorie readings under the JSON key "data" and parcels it as a count followed by
 * each item.
 */
package health.calories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateCaloriesRequestBody(
    @SerializedName("data")
    private val data: List<CaloriesRequestBody>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size is written first so the creator knows how many items to read; an empty list
        // writes only 0.
        dest.writeInt(this.data.size)
        for (item in this.data) {
            // Each item is written inline by its own writeToParcel, with no class name ahead of
            // it, so the creator reads items straight through CaloriesRequestBody.CREATOR.
            item.writeToParcel(dest, flags)
        }
    }

    class UpdateCaloriesRequestBodyCreator: Parcelable.Creator<UpdateCaloriesRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateCaloriesRequestBody {
            val size = parcel.readInt()
            // The list is presized to the count read; a count of 3 reads three items back in their
            // written order.
            val list = ArrayList<CaloriesRequestBody>(size)
            repeat(size) {
                list.add(CaloriesRequestBody.CREATOR.createFromParcel(parcel))
            }
            return UpdateCaloriesRequestBody(
                data = list,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UpdateCaloriesRequestBody?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCaloriesRequestBody> = UpdateCaloriesRequestBodyCreator()
    }
}
