/*
 * Models a therapy session with its ordered exercises, which Gson decodes and which is Parcelable
 * for passing between Android components. It writes its scalar fields first, then the exercise
 * list, then category, and the parcel constructor must read them in that same order.
 */
package app.workout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkoutSession(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("custom_name")
    val customName: String,
    @SerializedName("goal")
    val goal: String,
    @SerializedName("exercises")
    val exercises: List<WorkoutExercise>,
    @SerializedName("session_category")
    val category: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { WorkoutExercise.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(customName)
        parcel.writeString(goal)
        // Exercises are written as a count followed by each item, without per-item null markers.
        parcel.writeInt(exercises.size)
        for (exercise in exercises) {
            exercise.writeToParcel(parcel, flags)
        }
        // category is nullable, so the constructor reads it back without !!.
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutSession> {
        override fun createFromParcel(parcel: Parcel): WorkoutSession {
            return WorkoutSession(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutSession?> {
            return arrayOfNulls(size)
        }
    }
}
