/*
 * Streak trigger response from the server, made of three nullable flags that Gson maps from their
 * JSON names. It is Parcelable so it can travel in a Bundle or Intent. writeToParcel and
 * TriggerResponseCreator must agree on field order and layout, or the values read back shift into
 * the wrong fields.
 */
package streak.trigger

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TriggerResponse(
    @SerializedName("show_streak_lost") val showStreaksLost: Boolean?,
    @SerializedName("show_reward_earned") val showStreaksRewardEarned: Boolean?,
    @SerializedName("streaks_unlocked") val streaksUnlocked: Boolean?
) : Parcelable {
    /**
     * Zero because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Each value is preceded by a marker: 0 for null, 1 for a present value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null field takes one int (0) and a present one takes two, so true writes 1 then 1 and
        // false writes 1 then 0.
        if (showStreaksLost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showStreaksLost) 1 else 0)
        }
        if (showStreaksRewardEarned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showStreaksRewardEarned) 1 else 0)
        }
        if (streaksUnlocked == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (streaksUnlocked) 1 else 0)
    }

    override fun toString(): String {
        return (
            "TriggerResponse(showStreaksLost=" + showStreaksLost + ", " +
                "showStreaksRewardEarned=" + showStreaksRewardEarned + ", " +
                "streaksUnlocked=" + streaksUnlocked + ")"
            )
    }

    private class TriggerResponseCreator : Parcelable.Creator<TriggerResponse> {
        override fun createFromParcel(source: Parcel): TriggerResponse {
            // Reads in write order, and each marker decides whether a second int is read: the ints
            // 0, 1, 1, 1, 0 give (null, true, false).
            return TriggerResponse(
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() != 0) source.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<TriggerResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriggerResponse> =
            TriggerResponseCreator()
    }
}
