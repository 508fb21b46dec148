/*
 * Wraps an optional lost-streak reward that Gson fills from the streak_lost key, and makes it
 * parcelable. writeToParcel writes a presence flag and then delegates to the nested object's own
 * writer, and createFromParcel reads that flag before reading the nested object through its
 * CREATOR.
 */
package streaks3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import streaks.rewardearned.RewardEarnedResponse

data class StreaksLostResponse(
    @SerializedName("streak_lost")
    val streakLost: RewardEarnedResponse?
) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<StreaksLostResponse> {
        override fun createFromParcel(parcel: Parcel): StreaksLostResponse {
            return StreaksLostResponse(
                if (parcel.readInt() == 0) null else RewardEarnedResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StreaksLostResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null value writes only the 0 flag, so the reader stops after that int.
        if (streakLost == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        streakLost.writeToParcel(dest, flags)
    }
}
