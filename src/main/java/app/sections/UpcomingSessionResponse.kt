/*
 * Upcoming-session data mapped from JSON by Gson and made Parcelable. Three things are written in
 * order: two ints, the nullable newExercises encoded as a flag plus an optional value, and the
 * material names as a string list. CREATOR reads them back in the same order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class UpcomingSessionResponse(
    @SerializedName("duration_in_seconds")
    private val durationInSeconds: Int,
    @SerializedName("total_exercises")
    private val totalExercises: Int,
    @SerializedName("new_exercises")
    private val newExercises: Int?,
    @SerializedName("materials")
    private val materials: List<String>
) : Parcelable {
    fun getDurationInSeconds(): Int {
        return durationInSeconds
    }

    fun getTotalExercises(): Int {
        return totalExercises
    }

    fun getNewExercises(): Int? {
        return newExercises
    }

    fun getMaterials(): List<String> {
        return materials
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpcomingSessionResponse> = object : Parcelable.Creator<UpcomingSessionResponse> {
            // The third value is a presence flag. 0 means newExercises is null, and anything else
            // means its value follows. The string list is rebuilt by createStringArrayList, and
            // `!!` rejects a null list.
            override fun createFromParcel(`in`: Parcel): UpcomingSessionResponse {
                return UpcomingSessionResponse(
                    `in`.readInt(),
                    `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<UpcomingSessionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, newExercises = 5 is written as 1 then 5, and null as a single 0. Without the
     * flag, the reader could not tell whether the next int belongs to newExercises.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(durationInSeconds)
        dest.writeInt(totalExercises)
        if (newExercises == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(newExercises)
        }
        // Writes the size followed by each string, which is the layout createStringArrayList reads
        // back.
        dest.writeStringList(materials)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpcomingSessionResponse) return false

        if (durationInSeconds != other.durationInSeconds) return false
        if (totalExercises != other.totalExercises) return false
        if (newExercises != other.newExercises) return false
        if (materials != other.materials) return false

        return true
    }

    override fun hashCode(): Int {
        var result = durationInSeconds.hashCode()
        result = 31 * result + totalExercises.hashCode()
        // Adds the value itself, or 0 when null; this equals the Int's own hash.
        result = 31 * result + (newExercises ?: 0)
        result = 31 * result + materials.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpcomingSessionResponse(durationInSeconds=$durationInSeconds, totalExercises=$totalExercises," +
            " newExercises=$newExercises, materials=$materials)"
    }
}
