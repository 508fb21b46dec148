/*
 * Gson-mapped activation journey payload with six nullable sections, made Parcelable by hand so it
 * can travel inside Android Parcels. writeToParcel and CREATOR.createFromParcel must walk the
 * fields in the same order. Each nested object gets a presence int first, while the date string
 * relies on writeString, which carries null itself. Nested sections are written through their own
 * writeToParcel and read back through their own CREATOR, so each nested layout must also stay in
 * step with this one.
 */
package activation.journey

import android.os.Parcel
import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName

data class ActivationJourneyResponse(
    @SerializedName("pt_info") val ptInfo: PtInfoResponse?,
    @SerializedName("intake_specialist") val intakeSpecialist: IntakeSpecialistResponse?,
    @SerializedName("onboarding_call_date") val onBoardingCallDate: String?,
    @SerializedName("program") val program: ProgramResponse?,
    @SerializedName("kit") val kit: KitResponse?,
    @SerializedName("streaks") val streaks: StreaksResponse?
) : ErrorResponse(), Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: 0 means null and nothing more follows for this field, and 1 means the
        // nested object's own fields come next.
        if (ptInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ptInfo.writeToParcel(parcel, flags)
        }
        if (intakeSpecialist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            intakeSpecialist.writeToParcel(parcel, flags)
        }
        // No flag here: writeString stores a null marker, and readString returns null for it.
        parcel.writeString(onBoardingCallDate)
        if (program == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            program.writeToParcel(parcel, flags)
        }
        if (kit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kit.writeToParcel(parcel, flags)
        }
        if (streaks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            streaks.writeToParcel(parcel, flags)
        }
    }

    /**
     * The reader mirrors the writer's order exactly. Adding, removing or reordering a field in one
     * without the other shifts every later read and corrupts the object.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationJourneyResponse> =
            object : Parcelable.Creator<ActivationJourneyResponse> {
                override fun createFromParcel(parcel: Parcel): ActivationJourneyResponse {
                    return ActivationJourneyResponse(
                        ptInfo = if (parcel.readInt() == 0) {
                            null
                        } else {
                            PtInfoResponse.CREATOR.createFromParcel(parcel)
                        },
                        intakeSpecialist = if (parcel.readInt() == 0) {
                            null
                        } else {
                            IntakeSpecialistResponse.CREATOR.createFromParcel(parcel)
                        },
                        onBoardingCallDate = parcel.readString(),
                        program = if (parcel.readInt() == 0) {
                            null
                        } else {
                            ProgramResponse.CREATOR.createFromParcel(parcel)
                        },
                        kit = if (parcel.readInt() == 0) {
                            null
                        } else {
                            KitResponse.CREATOR.createFromParcel(parcel)
                        },
                        streaks = if (parcel.readInt() == 0) {
                            null
                        } else {
                            StreaksResponse.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<ActivationJourneyResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
