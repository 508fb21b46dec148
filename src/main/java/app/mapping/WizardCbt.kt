/*
 * Carries the cbt wizard section: a string from pt_info and an optional CbtProgram. It is
 * parcelled as the string, then a presence flag, then, when a program is set, the program's own
 * parcel data.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WizardCbt(
    @SerializedName("pt_info") val physicalTherapistImage: String? = null,
    @SerializedName("program") val program: CbtProgram? = null
) : ErrorResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(physicalTherapistImage)
        // Presence flag, then the program itself.
        if (program == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        program.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WizardCbt> {
        override fun createFromParcel(parcel: Parcel): WizardCbt {
            // Reads back in the order things were written: the string first, then the flag decides
            // whether CbtProgram.CREATOR consumes the following data.
            return WizardCbt(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CbtProgram.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WizardCbt?> {
            return arrayOfNulls(size)
        }
    }
}
