/*
 * Holds the program section: a pt_info string, sessions_performed kept as a string, and an
 * optional list of WizardProgramPhase. Parcelling writes the two strings, then a presence flag,
 * then the size, and then each phase through the phase's own writeToParcel. createFromParcel reads
 * them back in that same order.
 */
package app.mapping

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class WizardProgram(
    @SerializedName("pt_info") val physicalTherapistImage: String? = null,
    @SerializedName("sessions_performed") val sessionsPerformed: String? = null,
    @SerializedName("phases") val phases: List<WizardProgramPhase>? = null
) : ErrorResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(physicalTherapistImage)
        dest.writeString(sessionsPerformed)
        // Presence flag, then the list size and each phase.
        if (phases == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(phases.size)
        for (phase in phases) {
            phase.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WizardProgram> {
        override fun createFromParcel(parcel: Parcel): WizardProgram {
            val physicalTherapistImage = parcel.readString()
            val sessionsPerformed = parcel.readString()
            val phases: ArrayList<WizardProgramPhase>?
            if (parcel.readInt() == 0) {
                phases = null
            } else {
                // Example: two phases give flag 1, size 2 and then two phase records; the reader
                // allocates ArrayList(2) and calls WizardProgramPhase.CREATOR twice.
                val size = parcel.readInt()
                phases = ArrayList(size)
                repeat(size) {
                    phases.add(WizardProgramPhase.CREATOR.createFromParcel(parcel))
                }
            }
            return WizardProgram(physicalTherapistImage, sessionsPerformed, phases)
        }

        override fun newArray(size: Int): Array<WizardProgram?> {
            return arrayOfNulls(size)
        }
    }
}
