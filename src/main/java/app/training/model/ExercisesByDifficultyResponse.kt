/*
 * Groups the exercises for one difficulty level, as decoded by Gson. It is parcelled as a
 * presence-flagged DifficultyResponse written inline, followed by a presence-flagged,
 * size-prefixed list. Unlike CvSessionResponse's nested list, each exercise here goes through
 * writeParcelable, so the reader needs a class loader to recreate it.
 */
package app.training.model

import android.os.Parcel
import android.os.Parcelable
import app.model4.ExerciseResponse

data class ExercisesByDifficultyResponse(
    @field:com.google.gson.annotations.SerializedName("difficulty") val difficulty: DifficultyResponse? = null,
    @field:com.google.gson.annotations.SerializedName("exercises") val exercises: List<ExerciseResponse>? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (difficulty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            difficulty.writeToParcel(dest, flags)
        }
        val list = exercises
        if (list == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(list.size)
        for (exercise in list) {
            // writeParcelable records the element's class name before its data, and readParcelable
            // below resolves that name with this class's loader.
            dest.writeParcelable(exercise, flags)
        }
    }

    class Creator : Parcelable.Creator<ExercisesByDifficultyResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExercisesByDifficultyResponse {
            val difficulty = if (parcel.readInt() == 0) null else DifficultyResponse.CREATOR.createFromParcel(parcel)
            val exercises = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ExerciseResponse?>(size)
                var i = 0
                while (i != size) {
                    // readParcelable may return null, so the list is built with a nullable element
                    // type and then cast to List<ExerciseResponse> afterwards.
                    list.add(parcel.readParcelable<ExerciseResponse>(ExercisesByDifficultyResponse::class.java.classLoader))
                    i++
                }
                list as List<ExerciseResponse>
            }
            return ExercisesByDifficultyResponse(difficulty, exercises)
        }

        override fun newArray(size: Int): Array<ExercisesByDifficultyResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExercisesByDifficultyResponse> = Creator()
    }
}
