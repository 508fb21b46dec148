/*
 * Carries one exercise's settings and its list of conditions as deserialized by Gson, and flattens
 * them into an Android Parcel and back. writeToParcel and ExerciseDataCreator handle the same
 * sequence of values. Nullable lists and numbers get a leading 0/1 presence flag. The conditions
 * list is written as a count followed by each ExerciseConditionResponse's own parcel layout. Any
 * change to a field, its type or its position must be mirrored on both sides, or every later value
 * is read from the wrong offset.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExerciseDataResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("session_exercise_id") val sessionExerciseId: Long,
    @SerializedName("series") val series: Int,
    @SerializedName("repeats") val repeats: Int,
    @SerializedName("hold") val hold: Int,
    @SerializedName("interval") val interval: Int,
    @SerializedName("resistance") val resistance: Int,
    @SerializedName("origin") val origin: String,
    @SerializedName("sequence") val sequence: String,
    @SerializedName("position") val position: String,
    @SerializedName("rest_time") val restTime: Float,
    @SerializedName("repeats_increment") val repeatsIncrement: Int,
    @SerializedName("are_defaults_editable") val areDefaultsEditable: Boolean,
    @SerializedName("group") val group: String,
    @SerializedName("type") val type: String,
    @SerializedName("material") val material: String,
    @SerializedName("time_to_stop") val timeToStop: List<Int>?,
    @SerializedName("resistance_band_id") val resistanceBandId: String?,
    @SerializedName("break_duration") val breakDuration: List<Int>?,
    @SerializedName("avg_time_per_rep") val avgTimePerRep: Double?,
    @SerializedName("max_hold_time") val maxHoldTime: Int?,
    @SerializedName("feedback_type_code") val feedbackTypeCode: Int,
    @SerializedName("feedback_name") val feedbackName: String,
    @SerializedName("order") val order: Int,
    @SerializedName("prescribed_series") val prescribedSeries: Int,
    @SerializedName("has_resistance") val hasResistance: Boolean,
    @SerializedName("conditions") val conditions: List<ExerciseConditionResponse>,
) : Parcelable {

    class ExerciseDataCreator : Parcelable.Creator<ExerciseDataResponse> {
        /**
         * Consumes values by position. For example, timeToStop = [3, 5] arrives as 1, 2, 3, 5,
         * while null arrives as a single 0, after which the reader moves straight on to
         * resistanceBandId.
         */
        override fun createFromParcel(parcel: Parcel) =
            ExerciseDataResponse(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    // The size is read only when the presence flag was nonzero, matching the
                    // writer, which omits the size for null.
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<ExerciseConditionResponse>(size).apply {
                        // Delegates to the condition creator, which reads its nine values from the
                        // current parcel position. The int before the loop is the count, so an
                        // empty list reads just a 0.
                        repeat(size) { add(ExerciseConditionResponse.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<ExerciseDataResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(sessionExerciseId)
        parcel.writeInt(series)
        parcel.writeInt(repeats)
        parcel.writeInt(hold)
        parcel.writeInt(interval)
        parcel.writeInt(resistance)
        parcel.writeString(origin)
        parcel.writeString(sequence)
        parcel.writeString(position)
        // restTime travels as a Float, so the creator must call readFloat at the same position.
        parcel.writeFloat(restTime)
        parcel.writeInt(repeatsIncrement)
        parcel.writeInt(if (areDefaultsEditable) 1 else 0)
        parcel.writeString(group)
        parcel.writeString(type)
        parcel.writeString(material)
        // Nullable lists: presence flag, then size and items
        if (timeToStop == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(timeToStop.size)
            for (value in timeToStop) parcel.writeInt(value)
        }
        // resistanceBandId is a nullable String and relies on writeString's own null handling
        // rather than an explicit flag.
        parcel.writeString(resistanceBandId)
        if (breakDuration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(breakDuration.size)
            for (value in breakDuration) parcel.writeInt(value)
        }
        // Nullable scalars use the same 0/1 flag but no size. A null avgTimePerRep writes one int,
        // and a present one writes the flag followed by the double.
        if (avgTimePerRep == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(avgTimePerRep)
        }
        if (maxHoldTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxHoldTime)
        }
        parcel.writeInt(feedbackTypeCode)
        parcel.writeString(feedbackName)
        parcel.writeInt(order)
        parcel.writeInt(prescribedSeries)
        parcel.writeInt(if (hasResistance) 1 else 0)
        // conditions is non-null, so there is no presence flag, only the count, after which each
        // condition appends its own fields in order.
        parcel.writeInt(conditions.size)
        for (condition in conditions) condition.writeToParcel(parcel, flags)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on ExerciseDataResponse, which is where nested
         * readers and the platform find it.
         */
        @JvmField
        val CREATOR = ExerciseDataCreator()
    }
}
