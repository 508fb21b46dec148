/*
 * One pickup step read by Gson from step_number and step_description. It is also an ErrorResponse
 * built with 0, and it implements Parcelable by hand.
 */
package app.pickup2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class PickupStepsInfo(
    @SerializedName("step_number")
    val stepNumber: Int,
    @SerializedName("step_description")
    val stepDescription: String
): ErrorResponse(0), Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The int is written before the string, so createFromParcel must read them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stepNumber)
        dest.writeString(stepDescription)
    }

    companion object CREATOR : Parcelable.Creator<PickupStepsInfo> {
        override fun createFromParcel(parcel: Parcel): PickupStepsInfo {
            // A null string in the parcel throws a NullPointerException here.
            return PickupStepsInfo(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PickupStepsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
