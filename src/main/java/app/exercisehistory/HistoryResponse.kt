/*
 * Holds the Gson shape of the history part of the response: earned stars, total stars and total
 * time spent, all optional. It extends ErrorResponse with 0 passed to its constructor. It is
 * Parcelable with the same layout as its siblings, a 0 for a null field or a 1 followed by the
 * value, and earned stars writes its own nested fields. The Creator reads the three flags and
 * values in that order. equals, hashCode and toString use only these three fields and nothing from
 * ErrorResponse.
 */
package app.exercisehistory

import api.ErrorResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HistoryResponse constructor(
    @SerializedName("earned_stars")
    val earnedStars: EarnedStars? = null,
    @SerializedName("total_stars")
    val totalStars: Int? = null,
    @SerializedName("total_time_spent")
    val totalTimeSpent: Long? = null,
): ErrorResponse(0), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (earnedStars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            earnedStars.writeToParcel(dest, flags)
        }
        if (totalStars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalStars)
        }
        if (totalTimeSpent == null) {
            dest.writeInt(0)
            // This is the last field, so a null returns right after its flag.
            return
        }
        dest.writeInt(1)
        dest.writeLong(totalTimeSpent)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryResponse) return false

        if (earnedStars != other.earnedStars) return false
        if (totalStars != other.totalStars) return false
        if (totalTimeSpent != other.totalTimeSpent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = earnedStars?.hashCode() ?: 0
        result = 31 * result + (totalStars?.hashCode() ?: 0)
        result = 31 * result + (totalTimeSpent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HistoryResponse(earnedStars=$earnedStars, totalStars=$totalStars, totalTimeSpent=$totalTimeSpent)"
    }

    class Creator : Parcelable.Creator<HistoryResponse> {
        override fun createFromParcel(parcel: Parcel): HistoryResponse {
            // For example, earnedStars null, totalStars 12 and totalTimeSpent null are written as
            // 0, 1, 12, 0. The three conditions below read that back in the same order.
            return HistoryResponse(
                if (parcel.readInt() == 0) null else EarnedStars.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
            )
        }

        override fun newArray(size: Int): Array<HistoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryResponse> = Creator()
    }
}
