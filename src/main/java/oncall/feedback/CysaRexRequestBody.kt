/*
 * Carries the on-call feedback that Gson sends as stars plus two medical-assistance booleans, and
 * parcels all three as ints.
 */
package oncall.feedback

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request body for the on-call feedback: the star rating and the medical assistance flags.
 */
data class CysaRexRequestBody(
    @SerializedName("stars") val stars: Int,
    @SerializedName("required_medical_assistance") val requiredMedicalAssistance: Boolean,
    @SerializedName("required_medical_assistance_if_not_used_on_call") val requiredMedicalAssistanceIfNotUsedOnCall: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(stars)
        // A true flag is written as 1 and false as 0; the reader treats any nonzero int as true.
        dest.writeInt(if (requiredMedicalAssistance) 1 else 0)
        dest.writeInt(if (requiredMedicalAssistanceIfNotUsedOnCall) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CysaRexRequestBody> {
            // Reads the ints in the order written: stars, then requiredMedicalAssistance, then
            // requiredMedicalAssistanceIfNotUsedOnCall; reading them in another order would swap
            // the two flags or mix a flag with the stars.
            override fun createFromParcel(parcel: Parcel) = CysaRexRequestBody(
                stars = parcel.readInt(),
                requiredMedicalAssistance = parcel.readInt() != 0,
                requiredMedicalAssistanceIfNotUsedOnCall = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<CysaRexRequestBody?> = arrayOfNulls(size)
        }
    }
}
