/*
 * Holds the personal-goals section: a pt_info string and an optional list of WizardPersonalGoal.
 * The list is parcelled as a presence flag, then its size, then each goal, and the CREATOR reads
 * those values back in the same order.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WizardPriroVel(
    @SerializedName("pt_info") val physicalTherapistImage: String? = null,
    @SerializedName("goals") val goals: List<WizardPersonalGoal>? = null
) : ErrorResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(physicalTherapistImage)
        // Presence flag, then the list size and each goal.
        if (goals == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(goals.size)
        // Goals are written back to back with no separators, so the reader depends on the size to
        // know how many to read.
        for (goal in goals) {
            goal.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WizardPriroVel> {
        override fun createFromParcel(parcel: Parcel): WizardPriroVel {
            val physicalTherapistImage = parcel.readString()
            val goals: ArrayList<WizardPersonalGoal>?
            if (parcel.readInt() == 0) {
                goals = null
            } else {
                // Example: an empty list writes flag 1 and size 0, and comes back as an empty
                // ArrayList rather than null.
                val size = parcel.readInt()
                goals = ArrayList(size)
                repeat(size) {
                    goals.add(WizardPersonalGoal.CREATOR.createFromParcel(parcel))
                }
            }
            return WizardPriroVel(physicalTherapistImage, goals)
        }

        override fun newArray(size: Int): Array<WizardPriroVel?> {
            return arrayOfNulls(size)
        }
    }
}
