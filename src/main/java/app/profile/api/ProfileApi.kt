/*
 * Declares the profile endpoints as suspend Retrofit calls that return the raw Response. Callers
 * therefore check the status code and body themselves, because a non-2xx reply arrives as a
 * Response rather than as a thrown HTTP exception.
 */
package app.profile.api

import retrofit2.Response
import requestparams.LanguageParameter
import app.profile2.InsuranceInfoBody
import app.profile2.ProfileResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

/**
 * Retrofit service in which every call returns a Response wrapper.
 */
interface ProfileApi {
    /**
     * Only this call carries the LanguageParameter annotation, naming lang as its parameter.
     */
    @GET("v2/profile")
    @LanguageParameter(parameter = "lang")
    suspend fun getProfile(): Response<ProfileResponse>

    @POST("v1/profile/generate-summary")
    suspend fun generateSummary(): Response<Unit>

    /**
     * Retrofit skips a null multipart part, so the profile body can be sent without a file part.
     */
    @Multipart
    @PUT("v2/profile")
    suspend fun updateProfile(
        @Part multiPartFilePart: MultipartBody.Part?,
        @Part multiPartBodyPart: MultipartBody.Part
    ): Response<Unit>

    @DELETE("v1/profile/picture")
    suspend fun deletePicture(): Response<Unit>

    /**
     * Uses HTTP PATCH, with the body serialized by the configured Retrofit converter.
     */
    @PATCH("v1/insurance-info")
    suspend fun postInsuranceInfo(
        @Body insuranceInfoBody: InsuranceInfoBody
    ): Response<Unit>
}
