/*
 * Holds four nullable flags that Gson reads from JSON and that are passed between components as a
 * Parcelable. Each flag takes up two ints in the parcel, a presence marker and then the value.
 * createFromParcel must read the flags in the same order writeToParcel writes them.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Streaks(
    @SerializedName("show_streak_lost") val showStreaksLost: Boolean?,
    @SerializedName("show_reward_earned") val showStreaksRewardEarned: Boolean?,
    @SerializedName("streaks_unlocked") val streaksUnlocked: Boolean?,
    @SerializedName("show_program_unblocked_intro") val showProgramUnblockedIntro: Boolean?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Streaks> {
        override fun createFromParcel(parcel: Parcel): Streaks {
            return Streaks(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<Streaks?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is encoded the same way: null writes 0, true writes 1 then 1, and false writes
        // 1 then 0. So an object with all four flags false takes eight ints, and one with all four
        // null takes four.
        if (showStreaksLost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showStreaksLost) 1 else 0)
        }
        if (showStreaksRewardEarned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showStreaksRewardEarned) 1 else 0)
        }
        if (streaksUnlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (streaksUnlocked) 1 else 0)
        }
        if (showProgramUnblockedIntro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showProgramUnblockedIntro) 1 else 0)
        }
    }
}
