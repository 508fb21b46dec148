/*
 * Carries the fields the client sends when it updates a session result (pauses, leave flag, stars,
 * duration, end time, calories, source and heart-rate samples), serialized by Gson under the keys
 * shown. The Parcel layout puts a 0/1 int before each nullable number, Boolean or list, writes
 * duration as a plain int, and writes nullable strings directly. Every property is private, so
 * after construction the content can be seen only through equals, hashCode, toString, the Parcel
 * and Gson.
 */
package workout.session

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UpdateWorkoutSessionRequestBody(
    @SerializedName("pause_count") private val timesPaused: Int?,
    @SerializedName("leave_session") private val manuallyFinished: Boolean?,
    @SerializedName("achieved_stars") private val achievedStars: Int?,
    @SerializedName("duration") private val duration: Int,
    @SerializedName(value = "ended_at", alternate = ["endedAt"]) private val endedAt: String?,
    @SerializedName("calories") private val totalCalories: Int?,
    @SerializedName("source") private val source: String?,
    @SerializedName("heart_rate") private val heartRateReads: List<HeartRateRead>?
) : Parcelable {

    // Reads the fields in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        timesPaused = if (parcel.readInt() == 0) null else parcel.readInt(),
        manuallyFinished = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        achievedStars = if (parcel.readInt() == 0) null else parcel.readInt(),
        duration = parcel.readInt(),
        endedAt = parcel.readString(),
        totalCalories = if (parcel.readInt() == 0) null else parcel.readInt(),
        source = parcel.readString(),
        heartRateReads = if (parcel.readInt() == 0) null else {
            // Reached only after a non-zero flag. The size read here is the count written before
            // the samples, and each sample is rebuilt by HeartRateRead.CREATOR, which reads a
            // timestamp and then a reading.
            val size = parcel.readInt()
            val list = ArrayList<HeartRateRead>(size)
            for (i in 0 until size) {
                list.add(HeartRateRead.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order (pauses, leave flag, stars, duration, end time, calories, source,
        // samples) must match the private constructor's read order exactly; reordering one side
        // shifts every field after it.
        if (timesPaused == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(timesPaused)
        }
        if (manuallyFinished == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (manuallyFinished) 1 else 0)
        }
        if (achievedStars == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(achievedStars)
        }
        parcel.writeInt(duration)
        // endedAt and source both go through writeString, which accepts null, so neither needs its
        // own presence flag.
        parcel.writeString(endedAt)
        if (totalCalories == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(totalCalories)
        }
        parcel.writeString(source)
        // A null list writes only 0, while a list of two samples writes 1, 2 and then each
        // sample's timestamp and reading.
        if (heartRateReads == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(heartRateReads.size)
            for (element in heartRateReads) {
                element.writeToParcel(parcel, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateWorkoutSessionRequestBody) return false

        if (timesPaused != other.timesPaused) return false
        if (manuallyFinished != other.manuallyFinished) return false
        if (achievedStars != other.achievedStars) return false
        if (duration != other.duration) return false
        if (endedAt != other.endedAt) return false
        if (totalCalories != other.totalCalories) return false
        if (source != other.source) return false
        if (heartRateReads != other.heartRateReads) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the pause count itself, with null counted as 0, then folds in each later
        // field with a multiplier of 31 in declaration order.
        var result = timesPaused ?: 0
        result = 31 * result + (manuallyFinished?.hashCode() ?: 0)
        result = 31 * result + (achievedStars ?: 0)
        result = 31 * result + duration
        result = 31 * result + (endedAt?.hashCode() ?: 0)
        result = 31 * result + (totalCalories ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (heartRateReads?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateWorkoutSessionRequestBody(timesPaused=$timesPaused, manuallyFinished=$manuallyFinished, achievedStars=$achievedStars, duration=$duration, endedAt=$endedAt, totalCalories=$totalCalories, source=$source, heartRateReads=$heartRateReads)"
    }

    class UpdateWorkoutSessionRequestBodyCreator : Parcelable.Creator<UpdateWorkoutSessionRequestBody> {
        override fun createFromParcel(parcel: Parcel): UpdateWorkoutSessionRequestBody {
            return UpdateWorkoutSessionRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<UpdateWorkoutSessionRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateWorkoutSessionRequestBody> = UpdateWorkoutSessionRequestBodyCreator()
    }
}
