/*
 * Holds a session-results reply: duration in seconds, an optional strength level, performance
 * figures, star counts and a feedback asset string. Gson fills the public properties from their
 * @SerializedName keys. The class also travels as a Parcelable, where writeToParcel and
 * CREATOR.createFromParcel must share one field order. equals, hashCode and toString each cover
 * all seven properties.
 */
package session.results

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SessionResultsResponse(
    @SerializedName("seconds")
    val sessionDurationInSeconds: Int,
    @SerializedName("max_strength_level")
    val maxStrengthLevel: Int?,
    @SerializedName("performance")
    val performance: Float?,
    @SerializedName("feedback_message_asset")
    val feedbackMessageRes: String,
    @SerializedName("best_performance")
    val bestPerformance: Float?,
    @SerializedName("session_stars_achieved")
    val sessionStarsAchieved: Int?,
    @SerializedName("session_max_stars")
    val sessionMaxStars: Int?
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The duration is non-null, so it is written first with no presence flag.
        writeInt(sessionDurationInSeconds)
        // Example: maxStrengthLevel = 3 and performance = null write 1, 3, then 0, with the
        // feedback string following at once. The reader sees flag 1 and reads 3, then sees flag 0
        // and leaves performance null without reading a float.
        if (maxStrengthLevel == null) writeInt(0) else { writeInt(1); writeInt(maxStrengthLevel) }
        if (performance == null) writeInt(0) else { writeInt(1); writeFloat(performance) }
        // The feedback string is written without a flag, and the reader asserts it is non-null
        // with !!.
        writeString(feedbackMessageRes)
        if (bestPerformance == null) writeInt(0) else { writeInt(1); writeFloat(bestPerformance) }
        if (sessionStarsAchieved == null) writeInt(0) else { writeInt(1); writeInt(sessionStarsAchieved) }
        if (sessionMaxStars == null) writeInt(0) else { writeInt(1); writeInt(sessionMaxStars) }
    }

    companion object CREATOR : Parcelable.Creator<SessionResultsResponse> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Kotlin evaluates these arguments left to right, so each flag readInt is consumed
            // just before its value and the sequence mirrors writeToParcel exactly.
            SessionResultsResponse(
                readInt(), if (readInt() == 0) null else readInt(), if (readInt() == 0) null else readFloat(),
                readString()!!, if (readInt() == 0) null else readFloat(),
                if (readInt() == 0) null else readInt(), if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SessionResultsResponse>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionResultsResponse) return false

        if (sessionDurationInSeconds != other.sessionDurationInSeconds) return false
        if (maxStrengthLevel != other.maxStrengthLevel) return false
        if (performance != other.performance) return false
        if (feedbackMessageRes != other.feedbackMessageRes) return false
        if (bestPerformance != other.bestPerformance) return false
        if (sessionStarsAchieved != other.sessionStarsAchieved) return false
        if (sessionMaxStars != other.sessionMaxStars) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionDurationInSeconds
        result = 31 * result + (maxStrengthLevel ?: 0)
        // The Float? fields hash through their boxed hashCode, while a null Int or Float field
        // contributes 0.
        result = 31 * result + (performance?.hashCode() ?: 0)
        result = 31 * result + feedbackMessageRes.hashCode()
        result = 31 * result + (bestPerformance?.hashCode() ?: 0)
        result = 31 * result + (sessionStarsAchieved ?: 0)
        result = 31 * result + (sessionMaxStars ?: 0)
        return result
    }

    override fun toString() = "SessionResultsResponse(" +
            "sessionDurationInSeconds=$sessionDurationInSeconds, " +
            "maxStrengthLevel=$maxStrengthLevel, " +
            "performancePercentage=$performance, " +
            "feedbackMessageRes=$feedbackMessageRes, " +
            "bestPerformance=$bestPerformance, " +
            "sessionStarsAchieved=$sessionStarsAchieved, " +
            "sessionMaxStars=$sessionMaxStars" +
            ")"
}
