/*
 * Holds optional therapist profile details. Every field is nullable and defaults to null, so a
 * missing JSON key leaves its field null. It is parceled as three string lists, three strings and
 * a final string list, and the Parcel constructor reads the same seven slots in the same order.
 */
package reschedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingInformation(
    @SerializedName("education_and_certifications")
    val educationAndCertifications: List<String>? = null,
    @SerializedName("hobbies_and_loves")
    val hobbiesAndLoves: List<String>? = null,
    @SerializedName("languages")
    val languages: List<String>? = null,
    @SerializedName("located_currently_state")
    val locatedCurrentlyState: String? = null,
    @SerializedName("presentation_picture_url")
    val presentationPictureUrl: String? = null,
    @SerializedName("profile_description")
    val profileDescription: String? = null,
    @SerializedName("specialities")
    val specialities: List<String>? = null
) : Parcelable {
    /**
     * createStringArrayList and readString return null for slots written from null values, which
     * is why these parameters accept null instead of using !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists and strings alternate by position. Adding a field means changing both this method
        // and the Parcel constructor at the same index.
        parcel.writeStringList(educationAndCertifications)
        parcel.writeStringList(hobbiesAndLoves)
        parcel.writeStringList(languages)
        parcel.writeString(locatedCurrentlyState)
        parcel.writeString(presentationPictureUrl)
        parcel.writeString(profileDescription)
        parcel.writeStringList(specialities)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingInformation> {
        override fun createFromParcel(parcel: Parcel): OnboardingInformation {
            return OnboardingInformation(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingInformation?> {
            return arrayOfNulls(size)
        }
    }
}
