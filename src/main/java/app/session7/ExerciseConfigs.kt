/*
 * Carries one exercise's full settings (identity, type, outcome, resources, level, timing, targets
 * and past results) and flattens them into an Android Parcel by hand so they can pass between
 * components. writeToParcel emits every constructor field in one fixed sequence, and
 * ExerciseConfigsCreator.createFromParcel reads them back in that same sequence with no field
 * tags. Adding, removing or reordering a field therefore means changing both methods together. The
 * CREATOR field is the entry point Android uses to rebuild an instance.
 */
package app.session7

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.domain.exercises.exerciseinfo.ExerciseUiType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.ExerciseType
import com.talratix.guarda.session.logic.programs.nextsession.uimodels.OutcomeType

data class ExerciseConfigs(
    val code: ExerciseCode,
    val type: ExerciseType,
    val outcome: OutcomeType,
    val exerciseUiType: ExerciseUiType?,
    val order: Int,
    val nameRes: String,
    val descriptionRes: String,
    val goalRes: String,
    val headerMessageRes: String,
    val imageRes: String,
    val demoVideoRes: String?,
    val demoVideoIterations: Int,
    val animationRes: String?,
    val isRiveAnimation: Boolean,
    val level: Int,
    val levelCode: String,
    val totalTargets: Int,
    val tunnelHeight: Double?,
    val reps: Int,
    val holdSeconds: Int,
    val restSeconds: Int,
    val duration: Float,
    val targets: List<Double?>,
    val isFirstTime: Boolean,
    val bestResult: Int?,
    val totalStars: Int?,
) : Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy, and it is
     * never parceled; each new instance recomputes it from duration. The Float product is
     * truncated toward zero: duration 2.5 gives 2500, and 0.0004 gives 0.
     */
    val durationMillis = (1000L * duration).toLong()

    class ExerciseConfigsCreator : Parcelable.Creator<ExerciseConfigs> {
        // Reads fields in exactly writeToParcel's order, because a single mismatch shifts every
        // later read. The !! on code and on the required strings throws NullPointerException if
        // the parcel held null there.
        override fun createFromParcel(parcel: Parcel) = ExerciseConfigs(
            code = parcel.readParcelable(ExerciseConfigs::class.java.classLoader)!!,
            type = ExerciseType.CREATOR.createFromParcel(parcel),
            outcome = OutcomeType.CREATOR.createFromParcel(parcel),
            exerciseUiType = parcel.readParcelable(ExerciseConfigs::class.java.classLoader),
            order = parcel.readInt(),
            nameRes = parcel.readString()!!,
            descriptionRes = parcel.readString()!!,
            goalRes = parcel.readString()!!,
            headerMessageRes = parcel.readString()!!,
            imageRes = parcel.readString()!!,
            demoVideoRes = parcel.readString(),
            demoVideoIterations = parcel.readInt(),
            animationRes = parcel.readString(),
            isRiveAnimation = parcel.readInt() != 0,
            level = parcel.readInt(),
            levelCode = parcel.readString()!!,
            totalTargets = parcel.readInt(),
            tunnelHeight = if (parcel.readInt() == 0) null else parcel.readDouble(),
            reps = parcel.readInt(),
            holdSeconds = parcel.readInt(),
            restSeconds = parcel.readInt(),
            duration = parcel.readFloat(),
            targets = List(parcel.readInt()) { if (parcel.readInt() == 0) null else parcel.readDouble() },
            isFirstTime = parcel.readInt() != 0,
            bestResult = if (parcel.readInt() == 0) null else parcel.readInt(),
            totalStars = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<ExerciseConfigs?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(code, flags)
        // type and outcome are written with their own writeToParcel, so no class header comes
        // before them and the reader must call their CREATORs directly rather than readParcelable.
        type.writeToParcel(dest, flags)
        outcome.writeToParcel(dest, flags)
        // writeParcelable accepts null here, and readParcelable gives null back, which is how the
        // optional exerciseUiType survives the round trip.
        dest.writeParcelable(exerciseUiType, flags)
        dest.writeInt(order)
        dest.writeString(nameRes)
        dest.writeString(descriptionRes)
        dest.writeString(goalRes)
        dest.writeString(headerMessageRes)
        dest.writeString(imageRes)
        // writeString accepts null, so demoVideoRes and animationRes come back null when absent;
        // the other strings are read with !! and must not be null.
        dest.writeString(demoVideoRes)
        dest.writeInt(demoVideoIterations)
        dest.writeString(animationRes)
        dest.writeInt(if (isRiveAnimation) 1 else 0)
        dest.writeInt(level)
        dest.writeString(levelCode)
        dest.writeInt(totalTargets)
        // Nullable values are written as a 0/1 presence flag followed by the value
        if (tunnelHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tunnelHeight)
        }
        dest.writeInt(reps)
        dest.writeInt(holdSeconds)
        dest.writeInt(restSeconds)
        dest.writeFloat(duration)
        // The count comes first so the reader can size List(count), and each entry then carries
        // its own flag: for example, [1.5, null] is written as 2, 1, 1.5, 0.
        dest.writeInt(targets.size)
        for (target in targets) {
            if (target == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(target)
            }
        }
        dest.writeInt(if (isFirstTime) 1 else 0)
        if (bestResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bestResult)
        }
        if (totalStars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalStars)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseConfigs> = ExerciseConfigsCreator()
    }
}
