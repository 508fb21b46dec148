/*
 * Carries one goal id and its achieved flag, serialized by Gson under goal_id and is_achieved and
 * passed between Android components as a Parcelable.
 */
package prirovel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PersonalGoalToMark(
    @SerializedName("goal_id")
    private val id: String,
    @SerializedName("is_achieved")
    private val isAchieved: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        with(dest) {
            writeString(id)
            // The flag is written as an int, 1 for true and 0 for false; createFromParcel turns
            // any non-zero value back into true.
            writeInt(if (isAchieved) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PersonalGoalToMark> {
        override fun createFromParcel(src: Parcel): PersonalGoalToMark {
            // Reads must follow the write order, string then int; the !! throws if the string read
            // back is null.
            return PersonalGoalToMark(
                id = src.readString()!!,
                isAchieved = src.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PersonalGoalToMark?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Equality and hashCode both use id and isAchieved, so equal objects always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalGoalToMark) return false
        if (id != other.id) return false
        return isAchieved == other.isAchieved
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isAchieved.hashCode()
        return result
    }

    override fun toString() = "PersonalGoalToMark(id=$id, isAchieved=$isAchieved)"
}
