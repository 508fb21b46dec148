/*
 * Holds one program phase that Gson decodes from the JSON keys title, icon and goals, and passes
 * it between Android components as a Parcelable. Parcel values carry no names, so writeToParcel
 * and createFromParcel must keep the same field order.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WizardProgramPhase(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("goals")
    val goals: List<String>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WizardProgramPhase> {
        override fun createFromParcel(parcel: Parcel): WizardProgramPhase {
            // Reads title, icon and then the goal list, in the order writeToParcel wrote them; a
            // list written as null comes back as null.
            return WizardProgramPhase(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<WizardProgramPhase?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(icon)
        writeStringList(goals)
    }
}
