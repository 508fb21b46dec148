/*
 * Represents one exercise entry of a workout as decoded by Gson, carrying its order, timings and a
 * nested WorkoutExerciseDetail. writeToParcel writes the six scalar fields and then hands the same
 * parcel to the detail's own writeToParcel. CREATOR reads the scalars back in that order and then
 * calls WorkoutExerciseDetail.CREATOR on the same parcel.
 */
package workout.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkoutExercise(
    @SerializedName("workout_ref_id")
    val workoutRefId: String,
    @SerializedName("exercise_id")
    val exerciseId: String,
    @SerializedName("exercise_order")
    val exerciseOrder: Int,
    @SerializedName("rest_time_before")
    val restTimeBeforeInSeconds: Int,
    @SerializedName("cue_2_play_time")
    val cue2PlayTime: Int,
    @SerializedName("exercise_time")
    val exerciseTimeInSeconds: Int,
    @SerializedName("details")
    val details: WorkoutExerciseDetail
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(workoutRefId)
        parcel.writeString(exerciseId)
        parcel.writeInt(exerciseOrder)
        parcel.writeInt(restTimeBeforeInSeconds)
        parcel.writeInt(cue2PlayTime)
        parcel.writeInt(exerciseTimeInSeconds)
        // The detail is written inline rather than through writeParcelable, so no class name or
        // null marker precedes it. The reader must therefore call WorkoutExerciseDetail.CREATOR
        // directly at exactly this position.
        details.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WorkoutExercise> =
            object : Parcelable.Creator<WorkoutExercise> {
                // The !! assertions throw if a null string appears where either id is expected.
                // That happens, for example, when the parcel's layout does not match
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel): WorkoutExercise {
                    return WorkoutExercise(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        WorkoutExerciseDetail.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<WorkoutExercise>(size)
            }
    }
}
