/*
 * Wraps a serialized exercise string together with its ExerciseDataResponse and
 * ExerciseMappingsResponse. It parcels them by writing the string and then letting each nested
 * object append its own fields. Reading must follow the same order: string, then data, then
 * mappings.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExerciseDetailsResponse(
    @SerializedName("serialized_exercise") val serializedExercise: String,
    @SerializedName("data") val data: ExerciseDataResponse,
    @SerializedName("exercise_mappings") val exerciseMappings: ExerciseMappingsResponse,
) : Parcelable {

    class ExerciseDetailsResponseCreator : Parcelable.Creator<ExerciseDetailsResponse> {
        /**
         * The string is read first with !!, so a null serializedExercise in the parcel throws here
         * before any nested data is read.
         */
        override fun createFromParcel(parcel: Parcel) =
            ExerciseDetailsResponse(
                parcel.readString()!!,
                ExerciseDataResponse.CREATOR.createFromParcel(parcel),
                ExerciseMappingsResponse.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseDetailsResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serializedExercise)
        data.writeToParcel(parcel, flags)
        exerciseMappings.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ExerciseDetailsResponseCreator()
    }

}
