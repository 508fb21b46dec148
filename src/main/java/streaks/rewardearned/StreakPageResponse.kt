/*
 * Describes one page of the streak reward screen, read from JSON through Gson key names such as
 * max_streak for longestStreak, and copies itself to and from a Parcel. Strings are written as
 * they are, because Parcel strings can be null. Each nullable Int is preceded by a flag so that
 * null can be told apart from a value.
 */
package streaks.rewardearned

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreakPageResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("background_type") val backgroundType: String?,
    @SerializedName("streak_counter") val streakCounter: Int?,
    @SerializedName("max_streak") val longestStreak: Int?,
    @SerializedName("cta_copy") val ctaCopy: String?,
    @SerializedName("next_badge") val nextBadge: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type)
        dest.writeString(this.url)
        dest.writeString(this.title)
        dest.writeString(this.subtitle)
        dest.writeString(this.backgroundType)
        // e.g. streakCounter = 5 writes 1 then 5, while null writes only 0, so a reader must check
        // the flag before reading a value.
        if (this.streakCounter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.streakCounter)
        }
        if (this.longestStreak == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.longestStreak)
        }
        // ctaCopy sits between the two flagged Ints and the last one, and the reader must keep
        // this position.
        dest.writeString(this.ctaCopy)
        if (this.nextBadge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.nextBadge)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreakPageResponse> = object : Parcelable.Creator<StreakPageResponse> {
            // Kotlin evaluates arguments left to right, so the reads follow writeToParcel's order:
            // six strings, two flagged Ints, ctaCopy, then one flagged Int.
            override fun createFromParcel(source: Parcel): StreakPageResponse = StreakPageResponse(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), if (source.readInt() == 0) null else source.readInt(), if (source.readInt() == 0) null else source.readInt(), source.readString(), if (source.readInt() == 0) null else source.readInt())

            override fun newArray(size: Int): Array<StreakPageResponse?> = arrayOfNulls(size)
        }
    }
}
