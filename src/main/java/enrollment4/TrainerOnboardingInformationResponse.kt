/*
 * Carries a trainer's profile read from JSON: four string lists plus an optional photo URL,
 * description and about text, made Parcelable via Parcelize.
 */
package enrollment4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson sets fields reflectively and does not check Kotlin nullability, so a missing list key
 * yields null despite the non-null type.
 */
@Parcelize
data class TrainerOnboardingInformationResponse (
    @field:SerializedName("specialities") val specialities: List<String>,
    @field:SerializedName("special_interests") val specialInterests: List<String>,
    @field:SerializedName("hobbies_and_loves") val hobbiesAndLoves: List<String>,
    @field:SerializedName("education_and_certifications") val educationAndCertifications: List<String>,
    @field:SerializedName("presentation_picture_url") val photo: String?,
    @field:SerializedName("profile_description") val profileDescription: String?,
    @field:SerializedName("about") val about: String?
) : Parcelable
