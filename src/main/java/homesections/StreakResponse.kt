/*
 * Holds the streak fields of the move home sections reply and writes them flat so
 * MoveHomeSectionsResponse can embed them inline.
 */
package homesections

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * Streak info of the move home sections response.
 */

internal data class StreakResponse(
    @SerializedName("end_date") val endDate: String? = null,
    @SerializedName("next_reward") val nextReward: Int? = null,
    @SerializedName("current_streak") val currentStreak: Int? = null,
    @SerializedName("current_status") val currentStatus: String? = null
): ErrorResponse(0) , Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endDate)
        // A nullable Int is stored as a flag and then the value. A null nextReward writes just 0,
        // while 42 writes 1 and then 42.
        nextReward?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        currentStreak?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(currentStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StreakResponse> {
        /**
         * Each flag is read before its value, and the four arguments are read in the same order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): StreakResponse {
            return StreakResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StreakResponse?> {
            return arrayOfNulls(size)
        }
    }

}
