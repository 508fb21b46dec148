/*
 * Carries one exercise's results from a computer-vision session as a Gson-serialized request body,
 * and lets Android pass it between components through a Parcel. writeToParcel flattens the fields
 * in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that sequence.
 * Nested SideLevel and Repetition items are handed to their own parcel code. The two methods must
 * change together: a field added, removed or reordered in one and not the other makes every later
 * field read from the wrong position.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so Kotlin property names can change without altering the
 * wire format; weight is the only nullable field, and every other value must always be present.
 */
data class CvSessionExerciseResultRequestBody(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("order")
    val order: Int,

    @SerializedName("util_exercise_time")
    val utilExerciseTime: Int,

    @SerializedName("prescribed_repetitions")
    val prescribedRepetitions: Int,

    @SerializedName("series")
    val series: Int,

    @SerializedName("prescribed_series")
    val prescribedSeries: Int,

    @SerializedName("begin_at")
    val beginAt: Long,

    @SerializedName("exercise_order")
    val exerciseOrder: Int,

    @SerializedName("number_exercises")
    val numberExercises: Int,

    @SerializedName("stars")
    val stars: Int,

    @SerializedName("correct_repetitions")
    val correctRepetitions: Int,

    @SerializedName("incorrect_repetitions")
    val incorrectRepetitions: Int,

    @SerializedName("group_id")
    val groupId: String,

    @SerializedName("origin")
    val origin: String,

    @SerializedName("app_version")
    val appVersion: String,

    @SerializedName("weight")
    val weight: Double?,

    @SerializedName("restarted")
    val restarted: Boolean,

    @SerializedName("member_perspective_correct_repetitions")
    val memberPerspectiveCorrectRepetitions: Int,

    @SerializedName("member_perspective_incorrect_repetitions")
    val memberPerspectiveIncorrectRepetitions: Int,

    @SerializedName("is_trial")
    val isTrialSession: Boolean,

    @SerializedName("difficulty_factor")
    val difficultyFactor: Double,

    @SerializedName("util_session_time")
    val utilSessionTime: Int,

    @SerializedName("side_levels")
    val sideLevels: List<SideLevel>,

    @SerializedName("repetitions")
    val repetitions: List<Repetition>
) : Parcelable {

    // Zero means no file descriptors are flagged as contained in the parcel.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeInt(order)
        dest.writeInt(utilExerciseTime)
        dest.writeInt(prescribedRepetitions)
        dest.writeInt(series)
        dest.writeInt(prescribedSeries)
        // beginAt is written as a long, so the reader must use readLong here; reading it as an int
        // would shift every field after it.
        dest.writeLong(beginAt)
        dest.writeInt(exerciseOrder)
        dest.writeInt(numberExercises)
        dest.writeInt(stars)
        dest.writeInt(correctRepetitions)
        dest.writeInt(incorrectRepetitions)
        dest.writeString(groupId)
        dest.writeString(origin)
        dest.writeString(appVersion)
        // Presence flag followed by the value when set
        if (weight == null) {
            dest.writeInt(0)
        } else {
            // For example, a null weight writes only 0, while a weight of 72.5 writes 1 followed
            // by 72.5; the reader checks the flag before deciding whether to read a double.
            dest.writeInt(1)
            dest.writeDouble(weight)
        }
        // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (restarted) 1 else 0)
        dest.writeInt(memberPerspectiveCorrectRepetitions)
        dest.writeInt(memberPerspectiveIncorrectRepetitions)
        dest.writeInt(if (isTrialSession) 1 else 0)
        dest.writeDouble(difficultyFactor)
        dest.writeInt(utilSessionTime)

        // Each list is written as its size followed by that many items, so the reader knows how
        // many nested items to consume; an empty list writes only 0.
        dest.writeInt(sideLevels.size)
        sideLevels.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(repetitions.size)
        repetitions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CvSessionExerciseResultRequestBody> {
        /**
         * Each readString()!! throws a NullPointerException if the slot holds null, so a parcel
         * not produced by writeToParcel above can fail here.
         */
        override fun createFromParcel(parcel: Parcel) = CvSessionExerciseResultRequestBody(
            uuid = parcel.readString()!!,
            order = parcel.readInt(),
            utilExerciseTime = parcel.readInt(),
            prescribedRepetitions = parcel.readInt(),
            series = parcel.readInt(),
            prescribedSeries = parcel.readInt(),
            beginAt = parcel.readLong(),
            exerciseOrder = parcel.readInt(),
            numberExercises = parcel.readInt(),
            stars = parcel.readInt(),
            correctRepetitions = parcel.readInt(),
            incorrectRepetitions = parcel.readInt(),
            groupId = parcel.readString()!!,
            origin = parcel.readString()!!,
            appVersion = parcel.readString()!!,
            weight = if (parcel.readInt() == 0) null else parcel.readDouble(),
            restarted = parcel.readInt() != 0,
            memberPerspectiveCorrectRepetitions = parcel.readInt(),
            memberPerspectiveIncorrectRepetitions = parcel.readInt(),
            isTrialSession = parcel.readInt() != 0,
            difficultyFactor = parcel.readDouble(),
            utilSessionTime = parcel.readInt(),
            sideLevels = mutableListOf<SideLevel>().apply {
                // The count is read once before looping; for a count of 2,
                // SideLevel.CREATOR.createFromParcel runs twice, each call continuing from where
                // the previous read stopped.
                repeat(parcel.readInt()) {
                    add(SideLevel.CREATOR.createFromParcel(parcel))
                }
            },
            repetitions = mutableListOf<Repetition>().apply {
                repeat(parcel.readInt()) {
                    add(Repetition.CREATOR.createFromParcel(parcel))
                }
            }
        )

        /**
         * The platform uses this to allocate typed arrays of this Parcelable, with every slot
         * starting as null.
         */
        override fun newArray(size: Int): Array<CvSessionExerciseResultRequestBody?> = arrayOfNulls(size)
    }
}
