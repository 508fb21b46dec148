/*
 * Carries a countdown's start date as the JSON field start_date and through Parcels. writeToParcel
 * and the creator must write and read the same single string in the same order.
 */
package startcountdown

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defines a request body for starting a countdown
 *
 * @property startDate The countdown's start date
 *
 */
data class StartCountdownBody(
    @SerializedName("start_date")
    val startDate: String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
    }

    class StartCountdownBodyCreator : Parcelable.Creator<StartCountdownBody> {
        /**
         * A parcel whose string reads back as null throws here.
         */
        override fun createFromParcel(parcel: Parcel) = StartCountdownBody(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<StartCountdownBody>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartCountdownBody> = StartCountdownBodyCreator()
    }
}
