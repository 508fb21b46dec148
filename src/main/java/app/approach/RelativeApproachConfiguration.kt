/*
 * Holds one strategy name, which Gson fills from the JSON key shown, and carries it across Android
 * parcels as a single string. writeToParcel and CREATOR must keep the same field order, so any
 * added field goes at the same position in both.
 */
package app.approach

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RelativeApproachConfiguration(
    @SerializedName("pressureStateMachineStrategy")
    val pressureStateMachineStrategy: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pressureStateMachineStrategy)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelativeApproachConfiguration> =
            object : Parcelable.Creator<RelativeApproachConfiguration> {
                override fun createFromParcel(source: Parcel): RelativeApproachConfiguration {
                    // The !! assumes the parcel holds a non-null string here; a null read throws
                    // NullPointerException.
                    return RelativeApproachConfiguration(source.readString()!!)
                }

                override fun newArray(size: Int): Array<RelativeApproachConfiguration?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
