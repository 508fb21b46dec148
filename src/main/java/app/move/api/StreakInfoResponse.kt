/*
 * Holds the streak info reply, mapped from JSON by Gson names, and copies it through an Android
 * Parcel. writeToParcel and Creator.createFromParcel must keep one field order: highestStreak,
 * endDate, nextReward, currentStreak, currentStatus, streaksTutorial, badges. Moving a field on
 * only one side shifts every later read.
 */
package app.move.api

import app.badges2.BadgeResponse
import app.support.ParcelListReader
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import streaks.rewardearned.RewardEarnedResponse
import parcel.ParcelListWriter

data class StreakInfoResponse(
    @SerializedName("highest_streak")
    val highestStreak: Int?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("next_reward")
    val nextReward: Int?,
    @SerializedName("current_streak")
    val currentStreak: Int?,
    @SerializedName("current_status")
    val currentStatus: String?,
    @SerializedName("streaks_tutorial")
    val streaksTutorial: RewardEarnedResponse?,
    @SerializedName("badges")
    val badges: List<BadgeResponse>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreakInfoResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Nullable Ints use a presence int first. A value of 5 writes 1 then 5, null writes only
        // 0, and the reader reads the value only after a nonzero flag.
        if (this.highestStreak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.highestStreak)
        }
        // Strings need no flag because Parcel.writeString accepts null and readString gives it
        // back as null.
        parcel.writeString(this.endDate)
        if (this.nextReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.nextReward)
        }
        if (this.currentStreak == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.currentStreak)
        }
        parcel.writeString(this.currentStatus)
        // writeParcelable records the object's class name and writes its own marker for null. The
        // reader loads that class with StreakInfoResponse's class loader.
        parcel.writeParcelable(this.streaksTutorial, flags)
        if (this.badges == null) {
            parcel.writeInt(0)
        } else {
            // Each badge must be Parcelable, or the cast throws ClassCastException while writing.
            val writeBooleanParcel = ParcelListWriter.writeListAndIterator(parcel, 1, this.badges)
            while (writeBooleanParcel.hasNext()) {
                parcel.writeParcelable(
                    writeBooleanParcel.next() as android.os.Parcelable,
                    flags
                )
            }
        }
    }

    class Creator : Parcelable.Creator<StreakInfoResponse> {
        override fun createFromParcel(
            parcel: Parcel
        ): StreakInfoResponse {
            return StreakInfoResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(
                    StreakInfoResponse::class.java.classLoader
                ),
                if (parcel.readInt() == 0) null else {
                    // This int is the badge count. readInto is called until it returns exactly
                    // that count, and a count of 0 skips the loop and leaves an empty list.
                    val value = parcel.readInt()
                    ArrayList<BadgeResponse>(value).also { list ->
                        var index = 0
                        while (index != value) {
                            index = ParcelListReader.readInto(
                                StreakInfoResponse::class.java,
                                parcel,
                                list,
                                index,
                                1
                            )
                        }
                    }
                },
            )
        }

        override fun newArray(
            size: Int
        ): Array<StreakInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
