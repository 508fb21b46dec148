/*
 * Holds one session's star result as Gson reads it, where only the percentage may be null and the
 * star counts and session number are plain ints. Its parcel form is a 0/1 flag with an optional
 * double, followed by the three ints with no flags. EarnedStars writes and reads its session list
 * by calling into this class directly, so any change to this layout changes that list's layout
 * too.
 */
package app.exercisehistory

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Session constructor(
    @SerializedName("stars_percentage")
    val starsPercentage: Double?,
    @SerializedName("stars")
    val stars: Int,
    @SerializedName("max_stars")
    val maxStars: Int,
    @SerializedName("session_number")
    val sessionNumber: Int,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (starsPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(starsPercentage)
        }
        // The ints carry no flag because they cannot be null, so the reader takes the next three
        // ints as stars, max stars and session number, in this order.
        dest.writeInt(stars)
        dest.writeInt(maxStars)
        dest.writeInt(sessionNumber)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false

        if (starsPercentage != other.starsPercentage) return false
        if (stars != other.stars) return false
        if (maxStars != other.maxStars) return false
        if (sessionNumber != other.sessionNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = starsPercentage?.hashCode() ?: 0
        // Each int joins the hash as its own value. For example, percentage null, stars 2,
        // maxStars 3 and session 1 give ((0*31+2)*31+3)*31+1 = 2016.
        result = 31 * result + stars
        result = 31 * result + maxStars
        result = 31 * result + sessionNumber
        return result
    }

    override fun toString(): String {
        return "Session(starsPercentage=$starsPercentage, stars=$stars, maxStars=$maxStars, sessionNumber=$sessionNumber)"
    }

    class Creator : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            // The arguments are read left to right, matching the write order. A swap would
            // silently mix up the ints, since all three have the same type.
            return Session(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = Creator()
    }
}
