/*
 * Holds the intraday heart-rate series under the "activities-heart-intraday" key. Parceling writes
 * nothing of its own and hands everything to FitbitActivitiesIntraDay, so the parcel layout is
 * that object's count and data points.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitActivityHeartRates(
    @SerializedName("activities-heart-intraday")
    val activitiesHeartRatesIntraDay: FitbitActivitiesIntraDay
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        activitiesHeartRatesIntraDay.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FitbitActivityHeartRates> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitActivityHeartRates(FitbitActivitiesIntraDay.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<FitbitActivityHeartRates>(size)
    }

}
