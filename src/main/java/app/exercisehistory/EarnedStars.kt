/*
 * Carries the stars part of an exercise history, an optional recently earned percentage and an
 * optional session list, mapped from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel puts a 0/1 presence flag before each field and then its value.
 * Creator.createFromParcel reads that same sequence back, so the two must change together. equals
 * and hashCode compare by value, including each session in the list.
 */
package app.exercisehistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class EarnedStars constructor(
    @SerializedName("recently_earned_percentage")
    val recentlyEarnedPercentage: Double? = null,
    @SerializedName("sessions")
    val sessions: List<Session>? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (recentlyEarnedPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(recentlyEarnedPercentage)
        }
        if (sessions == null) {
            dest.writeInt(0)
            // For a null list only the 0 flag is written, and createFromParcel then reads no size,
            // so writer and reader stay in step.
            return
        }
        dest.writeInt(1)
        // The size tells the reader how many Session records follow and lets it pre-size its list;
        // for example, flag 1 and size 2 are followed by two sessions.
        dest.writeInt(sessions.size)
        for (session in sessions) {
            session.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarnedStars) return false

        if (recentlyEarnedPercentage != other.recentlyEarnedPercentage) return false
        if (sessions != other.sessions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recentlyEarnedPercentage?.hashCode() ?: 0
        result = 31 * result + (sessions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EarnedStars(recentlyEarnedPercentage=$recentlyEarnedPercentage, sessions=$sessions)"
    }

    class Creator : Parcelable.Creator<EarnedStars> {
        override fun createFromParcel(parcel: Parcel): EarnedStars {
            val recentlyEarnedPercentage = if (parcel.readInt() == 0) null else parcel.readDouble()
            var sessions: ArrayList<Session>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                sessions = ArrayList(size)
                for (i in 0 until size) {
                    sessions.add(Session.CREATOR.createFromParcel(parcel))
                }
            }
            return EarnedStars(recentlyEarnedPercentage, sessions)
        }

        override fun newArray(size: Int): Array<EarnedStars?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarnedStars> = Creator()
    }
}
