/*
 * Holds the personal goals section: a description, the goal list and the highlighted phrases. The
 * JSON field "personal_goals" maps to priroVel. It writes itself to a Parcel in its own order,
 * which CREATOR must follow, and it supplies hashCode and toString alongside the generated equals.
 */
package sytenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyteNixPriroVelResponse(
    @SerializedName("description") val description: String,
    @SerializedName("personal_goals") val priroVel: List<PersonalGoalResponse>,
    @SerializedName("description_highlighted") val descriptionHighlighted: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashes priroVel, description and descriptionHighlighted in that order with multiplier
     * 31, covering every property the generated equals compares.
     */
    override fun hashCode(): Int {
        var result = priroVel.hashCode()
        result = result * 31 + description.hashCode()
        return result * 31 + descriptionHighlighted.hashCode()
    }

    override fun toString(): String {
        return "SyteNixPriroVelResponse(priroVel=" + priroVel +
            ", description=" + description + ", descriptionHighlighted=" + descriptionHighlighted + ")"
    }

    /**
     * The Parcel order is goals, description, descriptionHighlighted, while the constructor takes
     * description first; createFromParcel reads in Parcel order and then reorders the values when
     * it builds the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Goal count followed by each goal, without per-item null markers
        parcel.writeInt(priroVel.size)
        for (personalGoal in priroVel) {
            personalGoal.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeStringList(descriptionHighlighted)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyteNixPriroVelResponse> = object : Parcelable.Creator<SyteNixPriroVelResponse> {
            override fun createFromParcel(parcel: Parcel): SyteNixPriroVelResponse {
                // For example, a count of 3 means three goal records follow, each read in full by
                // PersonalGoalResponse.CREATOR before the description is read.
                val goalCount = parcel.readInt()
                val priroVel = ArrayList<PersonalGoalResponse>(goalCount)
                for (index in 0 until goalCount) {
                    priroVel.add(PersonalGoalResponse.CREATOR.createFromParcel(parcel))
                }
                // Throws NullPointerException if the Parcel holds a null string here.
                val description = parcel.readString()!!
                return SyteNixPriroVelResponse(
                    description,
                    priroVel,
                    parcel.createStringArrayList() as List<String>
                )
            }

            override fun newArray(size: Int): Array<SyteNixPriroVelResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
