/*
 * Combines the daily step entries with the intraday step series. It parcels the FitbitStepDaily
 * list as a count plus records, and then the FitbitActivitiesIntraDay block.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitActivitySteps(
    @SerializedName("activities-steps")
    val stepsDaily: List<FitbitStepDaily>,
    @SerializedName("activities-steps-intraday")
    val activitiesStepsIntraDay: FitbitActivitiesIntraDay
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The reader depends on this order: once it has read exactly the counted FitbitStepDaily
        // records, the rest of the parcel belongs to the intraday block.
        writeInt(stepsDaily.size)
        stepsDaily.forEach { it.writeToParcel(parcel, flags) }
        activitiesStepsIntraDay.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<FitbitActivitySteps> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitActivitySteps(
                stepsDaily = List(readInt()) { FitbitStepDaily.CREATOR.createFromParcel(parcel) },
                activitiesStepsIntraDay = FitbitActivitiesIntraDay.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FitbitActivitySteps>(size)
    }
}
