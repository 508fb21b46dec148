/*
 * Holds one training session as Gson decodes it from the JSON keys in its SerializedName
 * annotations, and carries it between Android components through Parcelable. writeToParcel and
 * Creator.createFromParcel must visit the fields in exactly the same order and format. Each
 * nullable number or Boolean is written as a presence int (0 absent, 1 present) followed by its
 * value, strings and the string list are written directly, and nested objects delegate to their
 * own parcel code. The nested list comes last, as presence, size, then each element.
 */
package app.training.model

import android.os.Parcel
import android.os.Parcelable

data class CvSessionResponse(
    @field:com.google.gson.annotations.SerializedName("custom_name") val customName: String? = null,
    @field:com.google.gson.annotations.SerializedName("duration") val duration: Int? = null,
    @field:com.google.gson.annotations.SerializedName("estimated_time") val estimatedTime: Int? = null,
    @field:com.google.gson.annotations.SerializedName("goal") val goal: GoalResponse? = null,
    @field:com.google.gson.annotations.SerializedName("has_exercises_with_resistance") val hasExercisesWithResistance: Boolean? = null,
    @field:com.google.gson.annotations.SerializedName("is_default") val isDefault: Int? = null,
    @field:com.google.gson.annotations.SerializedName("is_first_session") val isFirstSession: Boolean? = null,
    @field:com.google.gson.annotations.SerializedName("is_session_repeat") val isSessionRepeat: Boolean? = null,
    @field:com.google.gson.annotations.SerializedName("name") val name: String? = null,
    @field:com.google.gson.annotations.SerializedName("recommended_materials") val recommendedMaterials: List<String>? = null,
    @field:com.google.gson.annotations.SerializedName("session_category") val sessionCategory: String? = null,
    @field:com.google.gson.annotations.SerializedName("session_type") val sessionType: String? = null,
    @field:com.google.gson.annotations.SerializedName("therapy_id") val therapyId: Int? = null,
    @field:com.google.gson.annotations.SerializedName("exercises_by_difficulty") val exercisesByDifficulty: List<ExercisesByDifficultyResponse>? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customName)
        // The presence flag comes first. Reading a 0 yields null without consuming a value, so a
        // null duration takes one int in the parcel and a present one takes two.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        if (estimatedTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(estimatedTime)
        }
        if (goal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // goal is written inline through its own writeToParcel rather than writeParcelable, so
            // no class name enters the parcel. The reader must therefore call GoalResponse.CREATOR
            // directly at this same position.
            goal.writeToParcel(dest, flags)
        }
        if (hasExercisesWithResistance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are stored as 1 or 0 after the presence flag, and the reader maps any
            // non-zero int back to true.
            dest.writeInt(if (hasExercisesWithResistance) 1 else 0)
        }
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isDefault)
        }
        if (isFirstSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFirstSession) 1 else 0)
        }
        if (isSessionRepeat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSessionRepeat) 1 else 0)
        }
        dest.writeString(name)
        // writeStringList encodes null on its own, so no presence flag precedes this list;
        // createStringArrayList reads it back.
        dest.writeStringList(recommendedMaterials)
        dest.writeString(sessionCategory)
        dest.writeString(sessionType)
        if (therapyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(therapyId)
        }
        val list = exercisesByDifficulty
        // The early return works only because this is the last field. A field written after it
        // would be skipped whenever the list is null.
        if (list == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // Example: a list of two entries writes 1, then 2, then each entry's own fields in list
        // order.
        dest.writeInt(list.size)
        for (exercisesByDifficultyResponse in list) {
            exercisesByDifficultyResponse.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<CvSessionResponse> {
        override fun createFromParcel(parcel: Parcel): CvSessionResponse {
            val customName = parcel.readString()
            // Each read mirrors the write order above, so reordering any line here or in
            // writeToParcel shifts every later field. In each if-expression the presence int is
            // consumed before the value int.
            val duration = if (parcel.readInt() == 0) null else parcel.readInt()
            val estimatedTime = if (parcel.readInt() == 0) null else parcel.readInt()
            val goal = if (parcel.readInt() == 0) null else GoalResponse.CREATOR.createFromParcel(parcel)
            val hasExercisesWithResistance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isDefault = if (parcel.readInt() == 0) null else parcel.readInt()
            val isFirstSession = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isSessionRepeat = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val name = parcel.readString()
            val recommendedMaterials = parcel.createStringArrayList()
            val sessionCategory = parcel.readString()
            val sessionType = parcel.readString()
            val therapyId = if (parcel.readInt() == 0) null else parcel.readInt()
            // size drives the loop. A size of 0 gives an empty list, which differs from the null
            // produced by a 0 presence flag.
            val exercisesByDifficulty = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ExercisesByDifficultyResponse>(size)
                var i = 0
                while (i != size) {
                    list.add(ExercisesByDifficultyResponse.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            return CvSessionResponse(
                customName, duration, estimatedTime, goal, hasExercisesWithResistance, isDefault,
                isFirstSession, isSessionRepeat, name, recommendedMaterials, sessionCategory, sessionType,
                therapyId, exercisesByDifficulty
            )
        }

        /**
         * Returns an array of the given length filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<CvSessionResponse?> {
            return arrayOfNulls(size)
        }
    }

    // CREATOR as a static field is the name the Android framework looks up when it unparcels this
    // class.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CvSessionResponse> = Creator()
    }
}
