/*
 * Pairs a list of FitbitActivity records with a FitbitPagination block, and parcels both by
 * delegating to their own writers and CREATORs.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitActivities(
    @SerializedName("activities")
    val activities: List<FitbitActivity>,
    @SerializedName("pagination")
    val pagination: FitbitPagination
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Order matters: the count comes first, then each activity, then pagination. The reader
        // rebuilds exactly that many activities before handing the remaining bytes to
        // FitbitPagination.
        writeInt(activities.size)
        activities.forEach { it.writeToParcel(parcel, flags) }
        pagination.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FitbitActivities> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitActivities(
                activities = List(readInt()) { FitbitActivity.CREATOR.createFromParcel(parcel) },
                pagination = FitbitPagination.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FitbitActivities>(size)
    }

}
