/*
 * Holds one activity record whose fields Gson fills from the JSON names in the annotations, and
 * passes it between Android components as a Parcelable. writeToParcel lays the fields out in a
 * fixed order, and ActivityResponseCreator reads them back in that same order, so the two must
 * change together. Nullable strings go straight through writeString, while each nullable Int is
 * written as a presence flag followed by its value when present.
 */
package activity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * type, startAt and endAt are the only non-null strings, and the creator reads them back with !!,
 * so the parcel layout must keep a string in each of their slots.
 */
data class ActivityResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("from_time")
    val startAt: String,
    @SerializedName("to_time")
    val endAt: String,
    @SerializedName("activity_id")
    val id: String?,
    @SerializedName("started_by")
    val startedBy: String?,
    @SerializedName("session_key")
    val sessionKey: String?,
    @SerializedName("focus")
    val focus: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("calories")
    val calories: Int?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("max_stars")
    val maxStars: Int?,
    @SerializedName("achieved_stars")
    val achievedStars: Int?,
    @SerializedName("exercise_count")
    val exerciseCount: Int?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(name)
            it.writeString(type)
            it.writeString(startAt)
            it.writeString(endAt)
            it.writeString(id)
            it.writeString(startedBy)
            it.writeString(sessionKey)
            it.writeString(focus)

            // Nullable Int encoding: flag 0 means null and nothing else is written, flag 1 is
            // followed by the value. For example, duration = 45 writes 1 then 45, while duration =
            // null writes only 0. The reader must therefore check the flag before it reads a
            // second int.
            if (duration == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(duration)
            }

            if (calories == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(calories)
            }

            // source sits between calories and maxStars in the stream, matching the reader's
            // order; moving it here alone would shift every later read.
            it.writeString(source)

            if (maxStars == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(maxStars)
            }

            if (achievedStars == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(achievedStars)
            }

            if (exerciseCount == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(exerciseCount)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResponse> = ActivityResponseCreator()
    }

    class ActivityResponseCreator : Parcelable.Creator<ActivityResponse> {
        override fun createFromParcel(parcel: Parcel): ActivityResponse {
            // Kotlin evaluates named arguments in the order they appear at the call site, so the
            // reads run top to bottom and mirror the write order in writeToParcel.
            return ActivityResponse(
                name = parcel.readString(),
                type = parcel.readString()!!,
                startAt = parcel.readString()!!,
                endAt = parcel.readString()!!,
                id = parcel.readString(),
                startedBy = parcel.readString(),
                sessionKey = parcel.readString(),
                focus = parcel.readString(),
                duration = with(parcel) { if (readInt() == 0) null else readInt() },
                calories = with(parcel) { if (readInt() == 0) null else readInt() },
                source = parcel.readString(),
                maxStars = with(parcel) { if (readInt() == 0) null else readInt() },
                achievedStars = with(parcel) { if (readInt() == 0) null else readInt() },
                exerciseCount = with(parcel) { if (readInt() == 0) null else readInt() },
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ActivityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
