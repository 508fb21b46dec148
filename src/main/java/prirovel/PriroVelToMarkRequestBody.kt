/*
 * Wraps a list of PersonalGoalToMark as a request body, serialized by Gson under goals and
 * parcelled as a count followed by each goal's own fields.
 */
package prirovel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PriroVelToMarkRequestBody(
    @SerializedName("goals")
    private val goals: List<PersonalGoalToMark>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        with(dest) {
            // The size goes first so createFromParcel knows how many goals to read; two goals give
            // int 2, then a string and an int for each.
            writeInt(goals.size)
            goals.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PriroVelToMarkRequestBody> {
        override fun createFromParcel(src: Parcel): PriroVelToMarkRequestBody {
            val size = src.readInt()
            val goals = ArrayList<PersonalGoalToMark>(size).apply {
                repeat(size) {
                    // Each goal is read by calling PersonalGoalToMark's creator directly, matching
                    // the element-by-element write, which stores no type marker.
                    add(PersonalGoalToMark.createFromParcel(src))
                }
            }
            return PriroVelToMarkRequestBody(goals)
        }

        override fun newArray(size: Int): Array<PriroVelToMarkRequestBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriroVelToMarkRequestBody) return false
        // List equality compares element by element in order, using PersonalGoalToMark.equals.
        if (goals != other.goals) return false
        return true
    }

    override fun hashCode(): Int {
        return goals.hashCode()
    }

    override fun toString() = "PriroVelToMarkRequestBody(goals=$goals)"
}
