/*
 * Holds the single nullable string from the pt_info key for the intro section. Its parcel form is
 * just that one string, and a null value written with writeString is read back by readString as
 * null, so an absent image survives the round trip.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WizardPTIntro(
    @SerializedName("pt_info") val physicalTherapistImage: String? = null
) : ErrorResponse(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(physicalTherapistImage)
    }

    companion object CREATOR : Parcelable.Creator<WizardPTIntro> {
        override fun createFromParcel(parcel: Parcel): WizardPTIntro {
            return WizardPTIntro(parcel.readString())
        }

        override fun newArray(size: Int): Array<WizardPTIntro?> {
            return arrayOfNulls(size)
        }
    }
}
