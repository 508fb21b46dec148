/*
 * Models one prescribed exercise that Gson decodes from JSON, with each property's key given by
 * its SerializedName, and makes it Parcelable so it can pass between Android components. The
 * parcel constructor and writeToParcel must stay in lockstep: both handle the seventeen fields in
 * declaration order. WorkoutSession writes and reads exercises back to back in one parcel, so any
 * mismatch shifts every later value.
 */
package app.workout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkoutExercise(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val code: Int,
    @SerializedName("session_exercise_id")
    val sessionExerciseId : Int,
    @SerializedName("series")
    val series: Int,
    @SerializedName("repeats")
    val repeats: Int,
    @SerializedName("repeats_increment")
    val repeatsIncrement: Int,
    @SerializedName("prescribed_series")
    val prescribedSeries: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("label_patient")
    val labelPatient: String?,
    @SerializedName("material")
    val materials: List<String>?,
    @SerializedName("video")
    val video: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("audio_url")
    val audioUrl: String,
    @SerializedName("audio_description")
    val audioDescription: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("sequence")
    val sequence: String,
    @SerializedName("position")
    val position: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The non-null strings use !!, so a null
     * where one is expected throws NullPointerException, while name, labelPatient and materials
     * may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(code)
        parcel.writeInt(sessionExerciseId)
        parcel.writeInt(series)
        parcel.writeInt(repeats)
        parcel.writeInt(repeatsIncrement)
        parcel.writeInt(prescribedSeries)
        parcel.writeString(name)
        parcel.writeString(labelPatient)
        // writeStringList records a null list as a -1 length, which createStringArrayList turns
        // back into null.
        parcel.writeStringList(materials)
        parcel.writeString(video)
        parcel.writeString(videoUrl)
        parcel.writeString(audioUrl)
        parcel.writeString(audioDescription)
        parcel.writeInt(order)
        parcel.writeString(sequence)
        parcel.writeString(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<WorkoutExercise> {
        override fun createFromParcel(parcel: Parcel): WorkoutExercise {
            return WorkoutExercise(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutExercise?> {
            return arrayOfNulls(size)
        }
    }
}
