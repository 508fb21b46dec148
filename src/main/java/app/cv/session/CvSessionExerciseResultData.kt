/*
 * Holds one exercise's computer-vision session result and lets it cross Android component
 * boundaries as a Parcelable, with Gson field names for JSON. All fields are private and
 * immutable, and read access goes through explicit getters. The Parcel constructor and
 * writeToParcel form a pair that must agree field for field. Each list is framed by an element
 * count followed by its elements. CvSessionExerciseResultUseCase later reads these getters to
 * build a network request.
 */
package app.cv.session

import android.os.Parcel
import android.os.Parcelable
import app.model5.Repetition
import app.model5.SideLevel
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the snake_case JSON key Gson uses for that property, so renaming a
 * Kotlin property does not change the JSON shape.
 */
data class CvSessionExerciseResultData(
    @SerializedName("app_version")
    private val appVersion: String,
    @SerializedName("begin_at")
    private val beginAt: Long,
    @SerializedName("correct_repetitions")
    private val correctRepetitions: Int,
    @SerializedName("member_perspective_correct_repetitions")
    private val memberPerspectiveCorrectRepetitions: Int,
    @SerializedName("difficulty_factor")
    private val difficultyFactor: Double,
    @SerializedName("exercise_order")
    private val exerciseOrder: Int,
    @SerializedName("group_id")
    private val groupId: String,
    @SerializedName("incorrect_repetitions")
    private val incorrectRepetitions: Int,
    @SerializedName("member_perspective_incorrect_repetitions")
    private val memberPerspectiveIncorrectRepetitions: Int,
    @SerializedName("restarted")
    private val restarted: Boolean,
    @SerializedName("number_exercises")
    private val numberOfExercises: Int,
    @SerializedName("origin")
    private val origin: String,
    @SerializedName("prescribed_repetitions")
    private val prescribedRepetitions: Int,
    @SerializedName("prescribed_series")
    private val prescribedSeries: Int,
    @SerializedName("repetitions")
    private val repetitions: List<Repetition>,
    @SerializedName("series")
    private val series: Int,
    @SerializedName("side_levels")
    private val sideLevels: List<SideLevel>,
    @SerializedName("stars")
    private val stars: Int,
    @SerializedName("trackers_orientation_verification")
    private val trackersOrientationVerification: Int,
    @SerializedName("trackers_placement_verification")
    private val trackersPlacementVerification: Int,
    @SerializedName("type")
    private val type: String,
    @SerializedName("util_exercise_time")
    private val utilExerciseTime: Int,
    @SerializedName("util_session_time")
    private val utilSessionTime: Int,
    @SerializedName("uuid")
    private val uuid: String,
) : Parcelable {

    fun getBeginAt(): Long = beginAt

    fun getCorrectRepetitions(): Int = correctRepetitions

    fun getDifficultyFactor(): Double = difficultyFactor

    fun getExerciseOrder(): Int = exerciseOrder

    fun getGroupId(): String = groupId

    fun getIncorrectRepetitions(): Int = incorrectRepetitions

    fun getMemberPerspectiveCorrectRepetitions(): Int = memberPerspectiveCorrectRepetitions

    fun getMemberPerspectiveIncorrectRepetitions(): Int = memberPerspectiveIncorrectRepetitions

    fun getNumberOfExercises(): Int = numberOfExercises

    fun getOrigin(): String = origin

    fun getPrescribedRepetitions(): Int = prescribedRepetitions

    fun getPrescribedSeries(): Int = prescribedSeries

    fun getRepetitions(): List<Repetition> = repetitions

    fun getSeries(): Int = series

    fun getSideLevels(): List<SideLevel> = sideLevels

    fun getStars(): Int = stars

    fun getUtilExerciseTime(): Int = utilExerciseTime

    fun getUtilSessionTime(): Int = utilSessionTime

    fun isRestarted(): Boolean = restarted

    // Reads values in exactly the order writeToParcel writes them, so adding, removing or
    // reordering a field must be done in both places. The non-null assertions on readString throw
    // a NullPointerException if a null string was written.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<Repetition>().apply {
            // The count written before the list tells how many elements to read; with 2
            // repetitions, repeat(2) calls the Repetition creator twice. This requires Repetition
            // to provide a creator that kotlinx.parcelize can find.
            repeat(parcel.readInt()) {
                add(kotlinx.parcelize.parcelableCreator<Repetition>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        mutableListOf<SideLevel>().apply {
            // Uses the same count-then-elements framing as repetitions, read after the series
            // value that sits between the two lists.
            repeat(parcel.readInt()) {
                add(kotlinx.parcelize.parcelableCreator<SideLevel>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    // Nested elements are written by calling their own writeToParcel directly, with no class name.
    // The reader must therefore know the element type statically.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appVersion)
        parcel.writeLong(beginAt)
        parcel.writeInt(correctRepetitions)
        parcel.writeInt(memberPerspectiveCorrectRepetitions)
        parcel.writeDouble(difficultyFactor)
        parcel.writeInt(exerciseOrder)
        parcel.writeString(groupId)
        parcel.writeInt(incorrectRepetitions)
        parcel.writeInt(memberPerspectiveIncorrectRepetitions)
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0. The constructor
        // turns any non-zero value back into true.
        parcel.writeInt(if (restarted) 1 else 0)
        parcel.writeInt(numberOfExercises)
        parcel.writeString(origin)
        parcel.writeInt(prescribedRepetitions)
        parcel.writeInt(prescribedSeries)
        // The size prefix must come before the elements so the reader knows where this list ends
        // and the series value begins.
        parcel.writeInt(repetitions.size)
        repetitions.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(series)
        parcel.writeInt(sideLevels.size)
        sideLevels.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(stars)
        parcel.writeInt(trackersOrientationVerification)
        parcel.writeInt(trackersPlacementVerification)
        parcel.writeString(type)
        parcel.writeInt(utilExerciseTime)
        parcel.writeInt(utilSessionTime)
        parcel.writeString(uuid)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this creator through the static CREATOR field when it rebuilds the object from
    // a Parcel.
    companion object CREATOR : Parcelable.Creator<CvSessionExerciseResultData> {
        override fun createFromParcel(parcel: Parcel): CvSessionExerciseResultData {
            return CvSessionExerciseResultData(parcel)
        }

        /**
         * Produces a correctly typed array whose slots all start as null, to be filled by the
         * caller.
         */
        override fun newArray(size: Int): Array<CvSessionExerciseResultData?> {
            return arrayOfNulls(size)
        }
    }
}
