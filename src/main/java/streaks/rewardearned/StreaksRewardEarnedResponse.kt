/*
 * Wraps the optional reward_earned object from a streak response and copies it to and from a
 * Parcel.
 */
package streaks.rewardearned

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreaksRewardEarnedResponse(
    @SerializedName("reward_earned") val rewardEarned: RewardEarnedResponse?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone marks null. Otherwise 1 is followed by the nested object's fields with no
        // type header, so the reader calls RewardEarnedResponse.CREATOR directly.
        if (this.rewardEarned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.rewardEarned.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreaksRewardEarnedResponse> = object : Parcelable.Creator<StreaksRewardEarnedResponse> {
            override fun createFromParcel(source: Parcel): StreaksRewardEarnedResponse = StreaksRewardEarnedResponse(if (source.readInt() == 0) null else RewardEarnedResponse.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<StreaksRewardEarnedResponse?> = arrayOfNulls(size)
        }
    }
}
