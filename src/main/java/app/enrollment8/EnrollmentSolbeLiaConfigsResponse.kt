/*
 * Gson models of the therapist selection configs, made Parcelable so they can travel in a bundle.
 * The response wraps an options holder, which in turn wraps the list of therapist options.
 */
package app.enrollment8

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Configs of the therapist selection step: the therapists offered, with what the picker shows of
 * each.
 */
@Parcelize
data class EnrollmentSolbeLiaConfigsResponse(
    @SerializedName("therapists") val therapists: TherapistOptionsResponse?
) : Parcelable {

    /**
     * options is nullable, so a missing key gives null rather than an empty list.
     */
    @Parcelize
    data class TherapistOptionsResponse(
        @SerializedName("options") val options: List<TherapistOptionResponse>?
    ) : Parcelable

    /**
     * id, picture URL, first name, languages and current state are non-null in Kotlin. Gson fills
     * fields by reflection, though, so a key missing from the JSON still leaves null in them.
     */
    @Parcelize
    data class TherapistOptionResponse(
        @SerializedName("id") val id: Int,
        @SerializedName("presentation_picture_url") val presentationPictureUrl: String,
        @SerializedName("firstname") val firstname: String,
        @SerializedName("languages") val languages: List<String>,
        @SerializedName("description") val description: String?,
        @SerializedName("hobbies_and_loves") val hobbiesAndLoves: List<String>?,
        @SerializedName("current_state") val currentState: String,
        @SerializedName("specialities") val specialities: List<String>?,
        @SerializedName("education_and_certifications") val educationAndCertifications: List<String>?,
    ) : Parcelable
}
