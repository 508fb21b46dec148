/*
 * Holds the exercise presentation entries parsed from the exercise_presentation key. In a Parcel
 * they appear as a count followed by each entry written with writeParcelable, which records the
 * entry's class name. The constructor reads the same count and rebuilds that many entries.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

internal data class SessionExerciseImagesAssets(
    @SerializedName("exercise_presentation") val exercisePresentationImage: List<ExerciseMappingDefaults>,
) : ErrorResponse(), Parcelable {
    constructor(source: Parcel) : this(
        List(source.readInt()) {
            source.readParcelable<ExerciseMappingDefaults>(SessionExerciseImagesAssets::class.java.classLoader)!!
        }
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeInt(exercisePresentationImage.size)
        exercisePresentationImage.forEach { writeParcelable(it, flags) }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionExerciseImagesAssets> = SessionExerciseImagesAssetsCreator()
    }

    private class SessionExerciseImagesAssetsCreator : Parcelable.Creator<SessionExerciseImagesAssets> {
        override fun createFromParcel(source: Parcel): SessionExerciseImagesAssets {
            return SessionExerciseImagesAssets(source)
        }

        override fun newArray(size: Int): Array<SessionExerciseImagesAssets?> {
            return arrayOfNulls(size)
        }
    }
}
