/*
 * Describes one personal goal by three non-null strings: icon, description key and raw answer.
 * They are parcelled in that order, and WizardPriroVel writes and reads lists of these goals.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WizardPersonalGoal(
    @SerializedName("goal_icon") val icon: String,
    @SerializedName("goal_description_key") val descriptionKey: String,
    @SerializedName("goal_raw_answer") val rawAnswer: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(descriptionKey)
        dest.writeString(rawAnswer)
    }

    companion object CREATOR : Parcelable.Creator<WizardPersonalGoal> {
        override fun createFromParcel(parcel: Parcel): WizardPersonalGoal {
            // The !! assertions hold because writeToParcel only writes non-null strings; a parcel
            // with a null in one of these positions throws NullPointerException.
            return WizardPersonalGoal(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WizardPersonalGoal?> {
            return arrayOfNulls(size)
        }
    }
}
