/*
 * Describes one exercise as Gson parses it from JSON, and flattens it into a Parcel by hand.
 * writeToParcel writes every field in a fixed sequence and CREATOR reads the same sequence back.
 * Nested types are written and read through their own writeToParcel and CREATOR, so their bytes
 * sit inline. The nullable int uses a presence flag before its value.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.domain.exercises.exerciseinfo.ExerciseUiType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.ExerciseType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType

data class Exercise(
    @SerializedName("code")
    val code: ExerciseCode?,
    @SerializedName("type")
    val type: ExerciseType,
    @SerializedName("outcome")
    val outcome: OutcomeType,
    @SerializedName("resources")
    val resources: Resources2,
    @SerializedName("level")
    val level: Level,
    @SerializedName("is_first")
    val isFirstTime: Boolean,
    @SerializedName("exercise_ui")
    val exerciseUiType: ExerciseUiType?,
    @SerializedName("best_result")
    val bestResult: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records null as well as a value, so the matching readParcelable may
        // return null for code and exerciseUiType.
        dest.writeParcelable(code, flags)
        // Nested types write their fields directly, with no class tag, so the reader must call
        // each type's CREATOR in exactly this order.
        type.writeToParcel(dest, flags)
        outcome.writeToParcel(dest, flags)
        resources.writeToParcel(dest, flags)
        level.writeToParcel(dest, flags)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isFirstTime) 1 else 0)
        dest.writeParcelable(exerciseUiType, flags)
        // A 0 flag means there is no best result. Otherwise a 1 is followed by the value, so 42
        // becomes the ints 1, 42.
        if (bestResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bestResult)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Exercise> {
            override fun createFromParcel(parcel: Parcel): Exercise {
                val code = parcel.readParcelable<ExerciseCode?>(Exercise::class.java.classLoader)
                val type = ExerciseType.CREATOR.createFromParcel(parcel)
                val outcome = OutcomeType.CREATOR.createFromParcel(parcel)
                val resources = Resources2.CREATOR.createFromParcel(parcel)
                val level = Level.CREATOR.createFromParcel(parcel)
                val isFirst = parcel.readInt() != 0
                val exerciseUiType = parcel.readParcelable<ExerciseUiType?>(Exercise::class.java.classLoader)
                val hasBest = parcel.readInt() != 0
                val bestResult = if (hasBest) parcel.readInt() else null
                return Exercise(code, type, outcome, resources, level, isFirst, exerciseUiType, bestResult)
            }

            override fun newArray(size: Int): Array<Exercise?> {
                return arrayOfNulls(size)
            }
        }
    }
}
