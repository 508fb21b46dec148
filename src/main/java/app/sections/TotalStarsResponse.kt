/*
 * Gson-mapped star totals response that extends OrderedErrorResponse and can be parcelled. Both
 * counts are optional, so the parcel layout marks each one with a presence flag.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

class TotalStarsResponse(
    @SerializedName("stars")
    private val stars: Int? = null,
    @SerializedName("week_stars")
    private val weekStars: Int? = null
) : OrderedErrorResponse(null), Parcelable {
    fun getStars(): Int? {
        return stars
    }

    fun getWeekStars(): Int? {
        return weekStars
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalStarsResponse) return false
        if (stars != other.stars) return false
        if (weekStars != other.weekStars) return false
        return true
    }

    /**
     * Calling hashCode on a nullable Int gives 0 for null, so a null count and a zero count add
     * the same amount here.
     */
    override fun hashCode(): Int {
        var result = stars.hashCode()
        result = 31 * result + weekStars.hashCode()
        return result
    }

    override fun toString(): String {
        return "TotalStarsResponse(stars=$stars, weekStars=$weekStars)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (stars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stars)
        }
        // The early return after the 0 flag means a null weekStars writes no value slot; for
        // example, stars 12 with weekStars null writes the ints 1, 12, 0.
        if (weekStars == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(weekStars)
    }

    class TotalStarsResponseCreator : Parcelable.Creator<TotalStarsResponse> {
        override fun createFromParcel(source: Parcel): TotalStarsResponse {
            // Each argument reads its flag first and reads the value only if the flag is nonzero,
            // mirroring the writer; the two conditions are written differently but test the same
            // thing.
            return TotalStarsResponse(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() != 0) source.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<TotalStarsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalStarsResponse> = TotalStarsResponseCreator()
    }
}
