/*
 * Holds one exercise condition parsed by Gson from the snake_case JSON keys, and lets it travel
 * through an Android Parcel. writeToParcel and ExerciseConditionCreator must agree on field order,
 * because a Parcel is read back by position with no field names.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExerciseConditionResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("exercise_level_id") val exerciseLevelId: Long,
    @SerializedName("side") val side: String,
    @SerializedName("direction") val direction: String,
    @SerializedName("target_level") val targetLevel: Int,
    @SerializedName("lock") val lock: String?,
    @SerializedName("with_weight") val withWeight: Boolean,
    @SerializedName("description") val description: String,
    @SerializedName("max_level") val maxLevel: Int,
): Parcelable {

    class ExerciseConditionCreator : Parcelable.Creator<ExerciseConditionResponse> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. lock is the only string
         * read without !!, so a null written for any other string throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
            ExerciseConditionResponse(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseConditionResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(exerciseLevelId)
        parcel.writeString(side)
        parcel.writeString(direction)
        parcel.writeInt(targetLevel)
        parcel.writeString(lock)
        // The Boolean is stored as an int, and the creator maps any nonzero value back to true.
        parcel.writeInt(if (withWeight) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(maxLevel)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where the Android Parcelable mechanism looks
         * it up.
         */
        @JvmField
        val CREATOR = ExerciseConditionCreator()
    }
}
