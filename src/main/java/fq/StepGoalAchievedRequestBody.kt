/*
 * Reports that a step goal was reached on a date, with the UTC offset, the count and the original
 * goal, as a Gson body that can also travel in a Parcel.
 */
package fq

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StepGoalAchievedRequestBody(
    @SerializedName("date")
    val date: String,
    @SerializedName("utc_offset")
    val utcOffset: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("original_goal")
    val originalGoal: Int,
) : Parcelable {

    /**
     * Reads date, offset, count and goal in the order writeToParcel writes them; a null string
     * fails the assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!, parcel.readInt(), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(utcOffset)
        parcel.writeInt(count)
        parcel.writeInt(originalGoal)
    }

    /**
     * No file descriptors inside, so no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepGoalAchievedRequestBody> {
        override fun createFromParcel(parcel: Parcel): StepGoalAchievedRequestBody {
            return StepGoalAchievedRequestBody(parcel)
        }

        override fun newArray(size: Int): Array<StepGoalAchievedRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}
