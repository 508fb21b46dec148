/*
 * Models one exercise as Gson reads it, with a hand-written Parcelable implementation.
 * writeToParcel writes each field in declaration order, and the Parcel constructor reads them back
 * in that same order. Nullable numbers and booleans go through writeValue and readValue, and the
 * enum travels as its name. Each nested response is written as a presence flag followed by its own
 * fields. The companion CREATOR is what the Android framework uses to rebuild instances.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.domain.exercises.exerciseinfo.ExerciseUiType

/**
 * One exercise of a session-details or upcoming-session answer. Fields are the ones the session
 * mappers read; the Parcel constructor reads them in the order writeToParcel writes them.
 */
data class ExerciseResponse(
    @SerializedName("exercise_code")
    val exerciseCode: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("reps")
    val reps: Int?,
    @SerializedName("duration")
    val duration: Float?,
    @SerializedName("reps_prescribed")
    val repsPrescribed: Int?,
    @SerializedName("reps_completed")
    val repsCompleted: Int?,
    @SerializedName("score_percentage")
    val scorePercentage: Int?,
    @SerializedName("has_warnings")
    val hasWarnings: Boolean?,
    @SerializedName("session_exercise_id")
    val sessionExerciseId: Int?,
    @SerializedName("result_id")
    val resultId: Int?,
    @SerializedName("is_new")
    val isNew: Boolean?,
    @SerializedName("resistance")
    val resistance: Boolean?,
    @SerializedName("ui_type")
    val uiType: ExerciseUiType?,
    @SerializedName("resources")
    val resources: ResourcesResponse?,
    @SerializedName("level")
    val level: LevelResponse?,
) : Parcelable {

    /**
     * Each read must match the write at the same position in writeToParcel. Inserting, removing or
     * reordering a field on only one side shifts every later read. The exercise code is asserted
     * non-null, so a parcel carrying a null code throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Float::class.java.classLoader) as Float?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readString()?.let { ExerciseUiType.valueOf(it) },
        if (parcel.readInt() == 0) null else ResourcesResponse.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LevelResponse.createFromParcel(parcel),
    )

    /**
     * A new field must be written here at the same position the constructor reads it, since the
     * parcel has no keys.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exerciseCode)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(imageUrl)
        // writeValue stores a type tag before the value, which lets a null survive and be read
        // back by readValue as null.
        parcel.writeValue(reps)
        parcel.writeValue(duration)
        parcel.writeValue(repsPrescribed)
        parcel.writeValue(repsCompleted)
        parcel.writeValue(scorePercentage)
        parcel.writeValue(hasWarnings)
        parcel.writeValue(sessionExerciseId)
        parcel.writeValue(resultId)
        parcel.writeValue(isNew)
        parcel.writeValue(resistance)
        // Only the enum's name is written, and valueOf on the read side throws
        // IllegalArgumentException for a name that matches no constant.
        parcel.writeString(uiType?.name)
        // Nested objects: a 0/1 presence flag, then the object's own fields.
        if (resources == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested object writes its fields inline instead of through writeParcelable, which
            // is why the read side calls createFromParcel directly after checking the flag.
            resources.writeToParcel(parcel, flags)
        }
        if (level == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            level.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion object must be named CREATOR, since that is the static field the Parcelable
     * framework looks up to recreate the class.
     */
    companion object CREATOR : Parcelable.Creator<ExerciseResponse> {
        override fun createFromParcel(parcel: Parcel): ExerciseResponse = ExerciseResponse(parcel)

        /**
         * Returns an array of nulls of the requested size, which the framework fills when reading
         * typed arrays.
         */
        override fun newArray(size: Int): Array<ExerciseResponse?> = arrayOfNulls(size)
    }
}
