/*
 * Wraps the list of therapists returned for a reschedule request. It parcels the list as a count
 * followed by each therapist's own parcel form.
 */
package reschedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetRescheduleTherapistsResponse(
    @SerializedName("available_therapists")
    val availableTherapists: List<AvailableTherapist>
) : Parcelable {
    /**
     * MutableList runs the initializer once per index, in order, so each call consumes exactly one
     * therapist from the parcel. An empty list writes 0 and reads back no entries.
     */
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { AvailableTherapist.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availableTherapists.size)
        for (therapist in availableTherapists) {
            therapist.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetRescheduleTherapistsResponse> {
        override fun createFromParcel(parcel: Parcel): GetRescheduleTherapistsResponse {
            return GetRescheduleTherapistsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetRescheduleTherapistsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
