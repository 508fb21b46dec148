/*
 * Holds the weekly report's sessions section as Gson reads it: six metrics, each with a nullable
 * current and comparison value. It writes and reads itself as a Parcelable. Both directions rely
 * on values() and the CREATOR handling the twelve numbers in the same order as the constructor's
 * parameters.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// The report's "sessions" section: each metric has this week's value and the comparison value.
data class SyteNixSessionsResponse(
    @SerializedName("description") val description: String,
    @SerializedName("description_highlighted") val descriptionHighlighted: List<String>,
    @SerializedName("sessions_completed_current") val sessionsCompletedCurrent: Int? = null,
    @SerializedName("sessions_completed_comparison") val sessionsCompletedComparison: Int? = null,
    @SerializedName("total_time_current") val totalTimeCurrent: Int? = null,
    @SerializedName("total_time_comparison") val totalTimeComparison: Int? = null,
    @SerializedName("avg_performance_current") val avgPerformanceCurrent: Int? = null,
    @SerializedName("avg_performance_comparison") val avgPerformanceComparison: Int? = null,
    @SerializedName("stars_earned_current") val starsEarnedCurrent: Int? = null,
    @SerializedName("stars_earned_comparison") val starsEarnedComparison: Int? = null,
    @SerializedName("days_of_activity_current") val daysOfActivityCurrent: Int? = null,
    @SerializedName("days_of_activity_comparison") val daysOfActivityComparison: Int? = null,
    @SerializedName("number_of_steps_current") val numberOfStepsCurrent: Int? = null,
    @SerializedName("number_of_steps_comparison") val numberOfStepsComparison: Int? = null
) : Parcelable {
    /**
     * This order is the parcel order. The CREATOR maps v[0]..v[11] back to the constructor in this
     * sequence, so adding or moving a metric must change both places.
     */
    private fun values() = listOf(
        sessionsCompletedCurrent, sessionsCompletedComparison, totalTimeCurrent, totalTimeComparison,
        avgPerformanceCurrent, avgPerformanceComparison, starsEarnedCurrent, starsEarnedComparison,
        daysOfActivityCurrent, daysOfActivityComparison, numberOfStepsCurrent, numberOfStepsComparison
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeStringList(descriptionHighlighted)
        // writeValue tags each entry, so a null is written as a null marker and an Int as an Int;
        // readValue restores either.
        values().forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyteNixSessionsResponse> = object : Parcelable.Creator<SyteNixSessionsResponse> {
            override fun createFromParcel(parcel: Parcel): SyteNixSessionsResponse {
                // description and the list are non-null properties, so a null read here throws at
                // !! instead of building an object with a null inside.
                val description = parcel.readString()!!
                val highlighted = parcel.createStringArrayList()!!
                // Reads exactly twelve values, matching the size of values(); for example, v[4] is
                // avgPerformanceCurrent. The cast to Int? keeps nulls.
                val v = List(12) { parcel.readValue(Int::class.java.classLoader) as Int? }
                return SyteNixSessionsResponse(
                    description, highlighted, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11]
                )
            }

            override fun newArray(size: Int): Array<SyteNixSessionsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
