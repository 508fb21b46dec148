/*
 * Carries the server's error description for a failed pickup request as a Result2 error that can
 * also travel inside a Parcel.
 */
package app.schedule.pickup2

import android.os.Parcel
import android.os.Parcelable
import app.result.Result2
import com.google.gson.annotations.SerializedName

data class SchedulePickupError(
    @field:SerializedName("error_description")
    val errorDescription: String?
): Result2.ErrorResult(), Parcelable {

    /**
     * Only the description is written, and createFromParcel reads it back in the same order. A
     * null description survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable loading looks for.
     */
    companion object CREATOR : Parcelable.Creator<SchedulePickupError> {
        override fun createFromParcel(parcel: Parcel): SchedulePickupError {
            return SchedulePickupError(parcel.readString())
        }

        override fun newArray(size: Int): Array<SchedulePickupError?> {
            return arrayOfNulls(size)
        }
    }
}
