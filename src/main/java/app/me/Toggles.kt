/*
 * Holds one optional setting, activation_experience, which Gson fills from JSON and Android passes
 * as a Parcelable; a missing key leaves it null.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Toggles(
    @SerializedName("activation_experience")
    val activationExperience: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activationExperience)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Toggles> {
        override fun createFromParcel(parcel: Parcel): Toggles {
            // Reads back the single string that writeToParcel writes, so a null written there is
            // restored as null.
            return Toggles(parcel.readString())
        }

        override fun newArray(size: Int): Array<Toggles?> {
            return arrayOfNulls(size)
        }
    }
}
