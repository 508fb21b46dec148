/*
 * Holds one exercise's result within a workout session, which Gson maps to snake_case JSON and
 * which Android can pass as a Parcel. In the parcel, required fields are written as plain strings
 * and ints and skipped is written as 0 or 1. Each of the two nullable star counts sits behind a
 * 0/1 presence flag. The parcel constructor reads the fields in the same order that writeToParcel
 * writes them.
 */
package workout.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionResultExerciseBody(
    @SerializedName("session_results_uuid")
    val sessionId: String,
    @SerializedName("exercise_id")
    val id: String,
    @SerializedName("exercise_order")
    val order: Int,
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("ended_at")
    val endedAt: String,
    @SerializedName("duration")
    val durationInSeconds: Int,
    @SerializedName("skipped")
    val skipped: Boolean,
    @SerializedName("achieved_stars")
    val achievedStars: Int?,
    @SerializedName("max_stars")
    val maxStars: Int?,
) : Parcelable {
    /**
     * If the field order changes here, writeToParcel must change to match, or every later field
     * reads a shifted value.
     */
    constructor(
        parcel: Parcel,
    ) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            // A flag of 0 means achievedStars was null; otherwise the next int is the value, so
            // flags 1 then 4 give 4.
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
    )

    /**
     * This is the static factory Android looks up to rebuild this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SessionResultExerciseBody> {
        override fun createFromParcel(parcel: Parcel): SessionResultExerciseBody {
            return SessionResultExerciseBody(parcel)
        }

        override fun newArray(size: Int): Array<SessionResultExerciseBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(sessionId)
        parcel.writeString(id)
        parcel.writeInt(order)
        parcel.writeString(startedAt)
        parcel.writeString(endedAt)
        parcel.writeInt(durationInSeconds)
        // Written as 1 or 0, and the constructor reads any nonzero int back as true.
        parcel.writeInt(if (skipped) 1 else 0)

        // Each nullable count writes a presence flag first: null writes only 0, while 5 writes 1
        // then 5.
        if (achievedStars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(achievedStars)
        }

        if (maxStars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxStars)
        }
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
}
