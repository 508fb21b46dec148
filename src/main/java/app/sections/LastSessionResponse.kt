/*
 * Maps one session's JSON result, with stars, scores, exercise counts, timing and a nested
 * previous session, and makes it Parcelable. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them, since Kotlin evaluates constructor arguments left to right, so
 * adding or moving a field means changing both in step. Nullable ints carry a 0/1 flag first, the
 * boolean is stored as 1 or 0, and the previous session is written and read inline through its own
 * methods.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastSessionResponse(
    @SerializedName("avg_stars") val avgStars: Int,
    @SerializedName("date") val date: String,
    @SerializedName("duration_in_seconds") val durationInSeconds: Int,
    @SerializedName("max_stars") val maxStars: Int,
    @SerializedName("previous_session") val previousSession: PreviousSessionResponse,
    @SerializedName("score_diff_percentage") val scoreDiffPercentage: Int?,
    @SerializedName("score_percentage") val scorePercentage: Int,
    @SerializedName("session_number") val sessionNumber: Int,
    @SerializedName("stars") val stars: Int,
    @SerializedName("exercises_performed") val exercisesPerformed: Int?,
    @SerializedName("total_exercises") val totalExercises: Int?,
    @SerializedName("training_time") val trainingTime: Int,
    @SerializedName("origin") val origin: String?,
    @SerializedName("is_trial") val isTrialSession: Boolean
) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        PreviousSessionResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(avgStars)
        // date is written here as given, but on read it is forced with !!, so a parcel holding
        // null at this slot throws.
        parcel.writeString(date)
        parcel.writeInt(durationInSeconds)
        parcel.writeInt(maxStars)
        // The previous session's fields sit inline in this parcel, so its own write and read order
        // must stay fixed too.
        previousSession.writeToParcel(parcel, flags)
        // For example, 12 is written as 1 then 12, while null is only 0, so the reader consumes
        // one or two ints here.
        if (scoreDiffPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreDiffPercentage)
        }
        parcel.writeInt(scorePercentage)
        parcel.writeInt(sessionNumber)
        parcel.writeInt(stars)
        if (exercisesPerformed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exercisesPerformed)
        }
        if (totalExercises == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalExercises)
        }
        parcel.writeInt(trainingTime)
        parcel.writeString(origin)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isTrialSession) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastSessionResponse> {
        override fun createFromParcel(parcel: Parcel): LastSessionResponse {
            return LastSessionResponse(parcel)
        }

        override fun newArray(size: Int): Array<LastSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
