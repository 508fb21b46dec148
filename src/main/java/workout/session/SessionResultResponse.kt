/*
 * Describes one workout session result as the server returns it, including protocol week and day,
 * pauses, stars, exercises, calories and an optional heart-rate payload, and lets Android pass it
 * through a Parcel. Required strings and ints are written directly. Each nullable Int or Boolean
 * gets a 0/1 presence flag before its value, and the nested exercises and payload use their own
 * CREATOR and writeToParcel. The private constructor must read values in exactly the order
 * writeToParcel writes them, or every later field is read from the wrong position.
 */
package workout.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * timesPaused and manuallyFinished are private, so other code sees them only through equals,
 * hashCode, toString and the Parcel. When parsing, endedAt also accepts the JSON key endedAt.
 */
class SessionResultResponse(
    @SerializedName("uuid") val sessionId: String,
    @SerializedName("session_key") val sessionKey: String,
    @SerializedName("prescription_uuid") val prescriptionUuid: String,
    @SerializedName("protocol_week") val protocolWeek: Int,
    @SerializedName("protocol_day") val protocolDay: Int,
    @SerializedName("begin_at") val beginAt: String,
    @SerializedName("pause_count") private val timesPaused: Int?,
    @SerializedName("leave_session") private val manuallyFinished: Boolean?,
    @SerializedName("achieved_stars") val achievedStars: Int?,
    @SerializedName("max_stars") val maxStars: Int?,
    @SerializedName("exercise_count") val exerciseCount: Int?,
    @SerializedName("exercises") val exercises: List<SessionResultExerciseBody>?,
    @SerializedName("duration") val duration: Int,
    @SerializedName(value = "ended_at", alternate = ["endedAt"]) val endedAt: String?,
    @SerializedName("total_calories") val totalCalories: Int?,
    @SerializedName("payload") val payload: SessionResultPayload?
) : Parcelable {

    // Reads the fields in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        sessionId = parcel.readString()!!,
        sessionKey = parcel.readString()!!,
        prescriptionUuid = parcel.readString()!!,
        protocolWeek = parcel.readInt(),
        protocolDay = parcel.readInt(),
        beginAt = parcel.readString()!!,
        timesPaused = if (parcel.readInt() == 0) null else parcel.readInt(),
        manuallyFinished = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        achievedStars = if (parcel.readInt() == 0) null else parcel.readInt(),
        maxStars = if (parcel.readInt() == 0) null else parcel.readInt(),
        exerciseCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        exercises = if (parcel.readInt() == 0) null else {
            // Runs only after a non-zero presence flag. The count read here bounds the loop, and
            // each SessionResultExerciseBody is rebuilt by its own CREATOR in the order it was
            // written.
            val size = parcel.readInt()
            val list = ArrayList<SessionResultExerciseBody>(size)
            for (i in 0 until size) {
                list.add(SessionResultExerciseBody.CREATOR.createFromParcel(parcel))
            }
            list
        },
        duration = parcel.readInt(),
        endedAt = parcel.readString(),
        totalCalories = if (parcel.readInt() == 0) null else parcel.readInt(),
        payload = if (parcel.readInt() == 0) null else SessionResultPayload.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four required strings are written with no flag, and the reading side asserts them
        // non-null with !!.
        parcel.writeString(sessionId)
        parcel.writeString(sessionKey)
        parcel.writeString(prescriptionUuid)
        parcel.writeInt(protocolWeek)
        parcel.writeInt(protocolDay)
        parcel.writeString(beginAt)
        // A nullable number takes two slots when present and one when absent: a pause count of 3
        // writes 1 and then 3, while null writes only 0.
        if (timesPaused == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(timesPaused)
        }
        // The Boolean is stored as an int after its presence flag, so true is written as 1, 1 and
        // false as 1, 0.
        if (manuallyFinished == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (manuallyFinished) 1 else 0)
        }
        if (achievedStars == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(achievedStars)
        }
        if (maxStars == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxStars)
        }
        if (exerciseCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(exerciseCount)
        }
        // Exercises use the flag, size, elements layout; an empty list writes 1, 0 and is read
        // back as an empty list, not as null.
        if (exercises == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exercises.size)
            for (element in exercises) {
                element.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(duration)
        // endedAt goes through writeString, which accepts null, so it has no separate presence
        // flag and is read back with readString.
        parcel.writeString(endedAt)
        if (totalCalories == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalCalories)
        }
        // The payload's flag comes before its nested fields, so the reader calls
        // SessionResultPayload.CREATOR only when it sees 1.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    /**
     * Compares every field, including the private ones; the exercises list and the payload are
     * compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionResultResponse) return false

        if (sessionId != other.sessionId) return false
        if (sessionKey != other.sessionKey) return false
        if (prescriptionUuid != other.prescriptionUuid) return false
        if (protocolWeek != other.protocolWeek) return false
        if (protocolDay != other.protocolDay) return false
        if (beginAt != other.beginAt) return false
        if (timesPaused != other.timesPaused) return false
        if (manuallyFinished != other.manuallyFinished) return false
        if (achievedStars != other.achievedStars) return false
        if (maxStars != other.maxStars) return false
        if (exerciseCount != other.exerciseCount) return false
        if (exercises != other.exercises) return false
        if (duration != other.duration) return false
        if (endedAt != other.endedAt) return false
        if (totalCalories != other.totalCalories) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + sessionKey.hashCode()
        result = 31 * result + prescriptionUuid.hashCode()
        result = 31 * result + protocolWeek
        result = 31 * result + protocolDay
        result = 31 * result + beginAt.hashCode()
        // A null number adds 0, the same as a real 0, so a null and a zero count hash alike while
        // equals still tells them apart.
        result = 31 * result + (timesPaused ?: 0)
        result = 31 * result + (manuallyFinished?.hashCode() ?: 0)
        result = 31 * result + (achievedStars ?: 0)
        result = 31 * result + (maxStars ?: 0)
        result = 31 * result + (exerciseCount ?: 0)
        result = 31 * result + (exercises?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        result = 31 * result + (totalCalories ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SessionResultResponse(sessionId=$sessionId, sessionKey=$sessionKey, prescriptionUuid=$prescriptionUuid, " +
               "protocolWeek=$protocolWeek, protocolDay=$protocolDay, beginAt=$beginAt, timesPaused=$timesPaused, " +
               "manuallyFinished=$manuallyFinished, achievedStars=$achievedStars, maxStars=$maxStars, exerciseCount=$exerciseCount, " +
               "exercises=$exercises, duration=$duration, endedAt=$endedAt, totalCalories=$totalCalories, payload=$payload)"
    }

    class SessionResultResponseCreator : Parcelable.Creator<SessionResultResponse> {
        override fun createFromParcel(parcel: Parcel): SessionResultResponse {
            return SessionResultResponse(parcel)
        }

        override fun newArray(size: Int): Array<SessionResultResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionResultResponse> = SessionResultResponseCreator()
    }
}
