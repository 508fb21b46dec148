/*
 * Wraps a list of FitbitDataSet points read from the JSON "dataset" key, and parcels them as a
 * count followed by each point's own record.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitActivitiesIntraDay(
    @SerializedName("dataset")
    val dataSet: List<FitbitDataSet>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(dataSet.size)
        dataSet.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FitbitActivitiesIntraDay> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // List(readInt()) calls FitbitDataSet's CREATOR once per counted point, so a count of
            // 0 gives an empty list.
            FitbitActivitiesIntraDay(
                dataSet = List(readInt()) { FitbitDataSet.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FitbitActivitiesIntraDay>(size)
    }
}
