/*
 * Describes a therapist offered for rescheduling, with a nullable name and nullable onboarding
 * details, and moves it through a Parcel. The Parcel constructor mirrors writeToParcel: it reads
 * the name, the id, then an int flag. Only when that flag is nonzero does it hand the rest of the
 * parcel to OnboardingInformation's creator.
 */
package reschedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableTherapist(
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("onboarding_information")
    val onboardingInformation: OnboardingInformation?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else OnboardingInformation.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstname)
        parcel.writeInt(id)
        // A 0/1 marker tells whether the onboarding information follows.
        if (onboardingInformation == null) {
            parcel.writeInt(0)
            // Returning here keeps the nested write from running on null. The reader sees 0 and
            // stops after the flag.
            return
        }
        parcel.writeInt(1)
        onboardingInformation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableTherapist> {
        override fun createFromParcel(parcel: Parcel): AvailableTherapist {
            return AvailableTherapist(parcel)
        }

        override fun newArray(size: Int): Array<AvailableTherapist?> {
            return arrayOfNulls(size)
        }
    }
}
