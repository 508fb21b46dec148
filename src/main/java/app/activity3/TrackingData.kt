/*
 * Lists the tracking metrics of an activity and of its summary, plus an optional maximum heart
 * rate. The `has*` checks report whether either list holds heart rate variation or intensity
 * entries. The parcel stores each list as a size followed by constant names, then a presence int
 * and the heart rate. `CREATOR` rebuilds the lists in the same order with `valueOf`.
 */
package app.activity3

import android.os.Parcel
import android.os.Parcelable
import com.talratix.guarda.mind.session.logic.domain.ActivityTrackingDataType

class TrackingData(
    val activity: List<ActivityTrackingDataType>,
    val summary: List<ActivityTrackingDataType>,
    val maximumHeartRate: Int?
) : Parcelable {
    /**
     * True if the summary holds either metric, or if `hasActivityMetric` finds one in the activity
     * list. For example, activity=[INTENSITY] and summary=[] gives true through the activity
     * branch.
     */
    fun hasHeartRateOrIntensity(): Boolean {
        return summaryHasHeartRateVariation() || summaryHasIntensity() || hasActivityMetric()
    }

    fun hasActivityMetric(): Boolean {
        return activityHasHeartRateVariation() || activityHasIntensity()
    }

    fun activityHasHeartRateVariation(): Boolean {
        // Entries are matched on their `type` property rather than by constant identity. Any
        // constant whose `type` equals that of `HEART_RATE_VARIATION` counts.
        return activity.any { it.type == ActivityTrackingDataType.HEART_RATE_VARIATION.type }
    }

    fun summaryHasHeartRateVariation(): Boolean {
        return summary.any { it.type == ActivityTrackingDataType.HEART_RATE_VARIATION.type }
    }

    override fun describeContents() = 0

    fun activityHasIntensity(): Boolean {
        // This uses the same `type`-based match as the heart rate checks, here against
        // `INTENSITY`. An empty list always gives false.
        return activity.any { it.type == ActivityTrackingDataType.INTENSITY.type }
    }

    fun summaryHasIntensity(): Boolean {
        return summary.any { it.type == ActivityTrackingDataType.INTENSITY.type }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Each list is written as its size followed by the entries' names
        writeInt(activity.size)
        activity.forEach { writeString(it.name) }
        writeInt(summary.size)
        summary.forEach { writeString(it.name) }
        if (maximumHeartRate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(maximumHeartRate)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrackingData> {
            override fun createFromParcel(parcel: Parcel): TrackingData = parcel.run {
                // Reads each list's size first and then exactly that many names, with the
                // ArrayList presized to that count. A size of 0 yields an empty list and reads no
                // strings. An unknown name makes `valueOf` throw.
                TrackingData(
                    readInt().let { size ->
                        ArrayList<ActivityTrackingDataType>(size).apply {
                            repeat(size) {
                                add(ActivityTrackingDataType.valueOf(readString()!!))
                            }
                        }
                    },  
                    readInt().let { size ->
                        ArrayList<ActivityTrackingDataType>(size).apply {
                            repeat(size) {
                                add(ActivityTrackingDataType.valueOf(readString()!!))
                            }
                        }
                    },  
                    if (readInt() == 0) null else readInt()  
                )
            }

            override fun newArray(size: Int): Array<TrackingData?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingData) return false

        // List equality is order-sensitive. [INTENSITY, HEART_RATE_VARIATION] and the reverse
        // order are therefore not equal, and they also hash differently.
        if (activity != other.activity) return false
        if (summary != other.summary) return false
        if (maximumHeartRate != other.maximumHeartRate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activity.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + (maximumHeartRate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = StringBuilder().run {
        append("TrackingData(")
        append("activity=")
        append(activity)
        append(", summary=")
        append(summary)
        append(", maximumHeartRate=")
        append(maximumHeartRate)
        append(")")
        toString()
    }
}
