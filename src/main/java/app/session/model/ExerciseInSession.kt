/*
 * Holds the state of one exercise within a session. Gson maps each property to a snake_case JSON
 * key, and Parcelable lets Android pass the object between components. writeToParcel writes the
 * fields in a fixed order. ExerciseInSessionCreator.createFromParcel reads them back in that same
 * order, so any field added, removed or reordered must change both methods together. Strings are
 * written directly, while nullable Ints and the nullable Boolean carry a presence marker.
 */
package app.session.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * wasRestarted is the only non-nullable property, so it is the one value sent through the parcel
 * without a marker.
 */
data class ExerciseInSession(
    @SerializedName("exercise_name") val exerciseName: String? = null,
    @SerializedName("exercise_code") val exerciseCode: String? = null,
    @SerializedName("exercise_order") val exerciseOrder: Int? = null,
    @SerializedName("exercise_start_date_time") val exerciseStartDateTime: String? = null,
    @SerializedName("exercise_ui") val exerciseUi: String? = null,
    @SerializedName("skip_reason") val skipReason: String? = null,
    @SerializedName("current_result") val currentResult: Int? = null,
    @SerializedName("loki_message_played") val lokiMessagePlayed: Boolean? = null,
    @SerializedName("max_stars") val maxStars: Int? = null,
    @SerializedName("stars_achieved") val starsAchieved: Int? = null,
    @SerializedName("restarted") val wasRestarted: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseInSession> = ExerciseInSessionCreator()
    }

    class ExerciseInSessionCreator : Parcelable.Creator<ExerciseInSession> {
        override fun createFromParcel(parcel: Parcel) : ExerciseInSession {
            val exerciseName = parcel.readString()
            val exerciseCode = parcel.readString()

            // The second readInt only runs when the marker is nonzero. The stream 1, 3 gives 3.
            // The stream 0 uses up a single int, so the next read moves on to the start-date
            // string.
            val exerciseOrder =
                if(parcel.readInt() == 0) null else parcel.readInt()

            val exerciseStartDateTime = parcel.readString()
            val exerciseUi = parcel.readString()
            val skipReason = parcel.readString()

            val currentResult = if(parcel.readInt() == 0) null else parcel.readInt()

            // The value slot holds 1 or 0, which becomes true or false. A marker of 0 gives null,
            // so all three states survive the trip through the parcel.
            val lokiMessagePlayed = if(parcel.readInt() == 0) null else parcel.readInt() != 0

            val maxStars = if(parcel.readInt() == 0) null else parcel.readInt()

            val starsAchieved = if(parcel.readInt() == 0) null else parcel.readInt()

            // This has no marker, which matches the single int writeToParcel writes last.
            val wasRestarted = parcel.readInt() != 0

            return ExerciseInSession(
                exerciseName = exerciseName,
                exerciseCode = exerciseCode,
                exerciseOrder = exerciseOrder,
                exerciseStartDateTime = exerciseStartDateTime,
                exerciseUi = exerciseUi,
                skipReason = skipReason,
                currentResult = currentResult,
                lokiMessagePlayed = lokiMessagePlayed,
                maxStars = maxStars,
                starsAchieved = starsAchieved,
                wasRestarted = wasRestarted
            )
        }

        /**
         * Android uses this to allocate typed arrays when unparcelling collections of this class.
         */
        override fun newArray(size: Int): Array<ExerciseInSession?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a marker: 1 when present, 0 when null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exerciseName)
        dest.writeString(exerciseCode)

        // The let block ends in writeInt, which returns Unit and is not null. So the elvis branch
        // runs only when exerciseOrder itself is null, and exactly one of the two paths writes.
        exerciseOrder?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        dest.writeString(exerciseStartDateTime)
        dest.writeString(exerciseUi)
        dest.writeString(skipReason)

        currentResult?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        lokiMessagePlayed?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)

        maxStars?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        starsAchieved?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        // This is written last because createFromParcel reads it last.
        dest.writeInt(if (wasRestarted) 1 else 0)
    }
}
