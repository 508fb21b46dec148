/*
 * Holds the details of one session, filled by Gson from the JSON keys in the annotations, and lets
 * the object travel through Android's Parcel. writeToParcel and the Parcel constructor must read
 * and write fields in the same order, because a Parcel has no field names. Each nullable number or
 * Boolean is stored as a presence int, 0 for null or 1 for present, followed by its value. Strings
 * use writeString and readString, which carry null on their own. Nested objects are written by
 * their own writeToParcel and read back by their CREATOR.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.session.logic.sessiondetails.SessionTypeResponse
import com.google.gson.annotations.SerializedName

/**
 * The JSON field for durationInSeconds may use either the "duration" key or the
 * "duration_in_seconds" key. Only id and exercises are non-null in the Kotlin types.
 */
data class SessionDetailsResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("start_timestamp")
    val startTimestamp: Long?,
    @SerializedName("session_number")
    val sessionNumber: Int?,
    @SerializedName("total_exercises")
    val totalExercises: Int?,
    @SerializedName("exercises_performed")
    val exercisesPerformed: Int?,
    @SerializedName("training_time")
    val trainingTime: Int?,
    @SerializedName("results")
    val results: ResultsResponse?,
    @SerializedName("origin")
    val origin: String?,
    @SerializedName("is_sword_go_available")
    val isBririRoAvailable: Boolean?,
    @SerializedName("has_provided_reason_sword_go")
    val hasProvidedReasonBririRo: Boolean?,
    @SerializedName("is_trial")
    val isTrialSession: Boolean?,
    @SerializedName("performance")
    val performance: Float?,
    @SerializedName("session_stars_achieved")
    val achievedStars: Int?,
    @SerializedName("report_symptoms")
    val reportSymptoms: Int?,
    @SerializedName("report_fatigue")
    val reportFatigue: Int?,
    @SerializedName(value = "duration", alternate = ["duration_in_seconds"])
    val durationInSeconds: Float?,
    @SerializedName("total_exercises_executed")
    val executedExercises: Int?,
    @SerializedName("total_exercises_prescribed")
    val prescribedExercises: Int?,
    @SerializedName("session_type")
    val type: SessionTypeResponse?,
    @SerializedName("id")
    val id: String,
    @SerializedName("exercises")
    val exercises: List<ExerciseResponse>
) : Parcelable {
    // Reads fields in the exact order that writeToParcel wrote them. Each conditional first reads
    // the presence int. For example, a null startTimestamp was written as a single 0, so it reads
    // back as null and no long is read. Booleans come back as the stored int != 0. id uses !!, so
    // a null string at that position throws.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ResultsResponse.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else SessionTypeResponse.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        mutableListOf<ExerciseResponse>().apply {
            // The list size is read first, and then that many elements are read. A size of 0 gives
            // an empty list.
            repeat(parcel.readInt()) {
                add(ExerciseResponse.CREATOR.createFromParcel(parcel))
            }
        }.toList()
    )

    // Any field added, removed or reordered here must change the same way in the Parcel
    // constructor, or every later field will be read from the wrong position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString stores null itself, so name and origin need no presence int.
        parcel.writeString(name)
        // For example, startTimestamp = 1700 is written as 1, then 1700L. A null startTimestamp is
        // written as just 0.
        if (startTimestamp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(startTimestamp)
        }
        if (sessionNumber == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sessionNumber)
        }
        if (totalExercises == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalExercises)
        }
        if (exercisesPerformed == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(exercisesPerformed)
        }
        if (trainingTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(trainingTime)
        }
        // The nested object is only written when present, so ResultsResponse.CREATOR is called on
        // read only after a 1.
        if (results == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            results.writeToParcel(parcel, flags)
        }
        parcel.writeString(origin)
        // A Boolean takes two ints: true is 1,1, false is 1,0 and null is just 0.
        if (isBririRoAvailable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBririRoAvailable != false) 1 else 0)
        }
        if (hasProvidedReasonBririRo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasProvidedReasonBririRo != false) 1 else 0)
        }
        if (isTrialSession == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTrialSession != false) 1 else 0)
        }
        if (performance == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(performance)
        }
        if (achievedStars == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(achievedStars)
        }
        if (reportSymptoms == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reportSymptoms)
        }
        if (reportFatigue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(reportFatigue)
        }
        if (durationInSeconds == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(durationInSeconds)
        }
        if (executedExercises == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(executedExercises)
        }
        if (prescribedExercises == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(prescribedExercises)
        }
        // Same flag-then-delegate pattern as results, read back through
        // SessionTypeResponse.CREATOR.
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
        // id is non-null, so it has no presence int.
        parcel.writeString(id)
        // List is written as its size followed by each element
        parcel.writeInt(exercises.size)
        // Elements are written in list order after the size, matching the repeat loop in the
        // constructor.
        for (exercise in exercises) {
            exercise.writeToParcel(parcel, flags)
        }
    }

    // 0 means the parcel content holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android uses this companion to rebuild instances from a Parcel and to make typed arrays.
    // newArray fills the array with nulls.
    companion object CREATOR : Parcelable.Creator<SessionDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): SessionDetailsResponse {
            return SessionDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SessionDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
