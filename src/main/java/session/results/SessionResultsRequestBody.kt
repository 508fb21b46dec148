/*
 * Bundles a whole session's results: optional feedback, an optional list of exercise results, a
 * completion flag, an external key, begin and end strings, and paused time. FeedbackRequestBody
 * and ExerciseResultRequestBody are nested in two places. In JSON they appear under their own
 * @SerializedName keys. In the parcel they are written through their own writeToParcel and read
 * back through their CREATORs, in the same sequence.
 */
package session.results

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * rawBeginDate is the only property here not marked private, so callers can read it directly. The
 * other properties are reachable only through JSON, the parcel, equals or toString.
 */
class SessionResultsRequestBody(
    @SerializedName("feedback")
    private val feedback: FeedbackRequestBody?,
    @SerializedName("exercises")
    private val exercises: List<ExerciseResultRequestBody>?,
    @SerializedName("is_session_completed")
    private val sessionCompleted: Boolean,
    @SerializedName("external_session_key")
    private val externalSessionKey: String?,
    @SerializedName("begin")
    val rawBeginDate: String,
    @SerializedName("end")
    private val rawEndDate: String,
    @SerializedName("paused_time")
    private val pausedTime: Float?
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are written as a 0/1 presence flag; the list also carries its size.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Feedback is written inline with no class tag, which is why the reader calls
        // FeedbackRequestBody.CREATOR directly instead of readParcelable.
        if (feedback == null) writeInt(0) else { writeInt(1); feedback.writeToParcel(dest, flags) }
        // Example: two exercises write 1, 2, then two exercise blocks back to back. An empty list
        // writes 1, 0 and nothing more, so it comes back as an empty list rather than null.
        if (exercises == null) writeInt(0) else {
            writeInt(1)
            writeInt(exercises.size)
            exercises.forEach { it.writeToParcel(dest, flags) }
        }
        writeInt(if (sessionCompleted) 1 else 0)
        // externalSessionKey may be null without a flag, since writeString and readString carry
        // null themselves.
        writeString(externalSessionKey)
        writeString(rawBeginDate)
        writeString(rawEndDate)
        if (pausedTime == null) writeInt(0) else { writeInt(1); writeFloat(pausedTime) }
    }

    companion object CREATOR : Parcelable.Creator<SessionResultsRequestBody> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments are evaluated left to right, matching the write order. The exercise list
            // is presized from the stored count and filled by calling the exercise CREATOR that
            // many times; each call consumes exactly one exercise block.
            SessionResultsRequestBody(
                if (readInt() == 0) null else FeedbackRequestBody.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<ExerciseResultRequestBody>(size).apply {
                        repeat(size) { add(ExerciseResultRequestBody.CREATOR.createFromParcel(parcel)) }
                    }
                },
                readInt() != 0, readString(), readString()!!,
                readString()!!, if (readInt() == 0) null else readFloat()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SessionResultsRequestBody>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionResultsRequestBody) return false

        if (feedback != other.feedback) return false
        if (exercises != other.exercises) return false
        if (sessionCompleted != other.sessionCompleted) return false
        if (externalSessionKey != other.externalSessionKey) return false
        if (rawBeginDate != other.rawBeginDate) return false
        if (rawEndDate != other.rawEndDate) return false
        if (pausedTime != other.pausedTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = feedback?.hashCode() ?: 0
        result = 31 * result + (exercises?.hashCode() ?: 0)
        result = 31 * result + sessionCompleted.hashCode()
        result = 31 * result + (externalSessionKey?.hashCode() ?: 0)
        result = 31 * result + rawBeginDate.hashCode()
        result = 31 * result + rawEndDate.hashCode()
        result = 31 * result + (pausedTime?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "SessionResultsRequestBody(" +
            "feedback=$feedback, " +
            "exercises=$exercises, " +
            "isSessionCompleted=$sessionCompleted, " +
            "externalSessionKey=$externalSessionKey, " +
            "rawBeginDate=$rawBeginDate, " +
            "rawEndDate=$rawEndDate, " +
            "pausedTime=$pausedTime" +
            ")"
}
