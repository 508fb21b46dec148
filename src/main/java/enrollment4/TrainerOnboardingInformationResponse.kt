package enrollment4

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * The four lists are non-null while photo and the text fields may be null. photo is read from
 * presentation_picture_url.
 */
@Parcelize
data class TrainerOnboardingInformationResponse (
    @field:b_2("specialities") val specialities: List<String>,
    @field:b_2("special_interests") val specialInterests: List<String>,
    @field:b_2("hobbies_and_loves") val hobbiesAndLoves: List<String>,
    @field:b_2("education_and_certifications") val educationAndCertifications: List<String>,
    @field:b_2("presentation_picture_url") val photo: String?,
    @field:b_2("profile_description") val profileDescription: String?,
    @field:b_2("about") val about: String?
) : Parcelable
