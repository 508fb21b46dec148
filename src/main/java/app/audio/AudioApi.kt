package app.audio

import academy.survey.SurveyBody
import app.academy.AcademyResponse
import personal.interests.PersonalInterestsBody
import personal.interests.PersonalInterestsResponse
import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The academy's content service: the academy home (tags, sections, survey), the member's
 * personal interests, read and saved, and the academy survey's answers and its being seen. The tree names no REST path for any of these calls; the paths are reconstructed
 * in the form of the academy's other calls (README).
 */
interface AudioApi {

    @GET("v3/academy/home")
    @LanguageParameter
    suspend fun getAcademySections(): Response<AcademyResponse>

    @GET("v1/academy/personal-interests")
    @LanguageParameter
    suspend fun fetchPersonalInterests(): Response<PersonalInterestsResponse>

    @PUT("v1/academy/personal-interests")
    suspend fun updatePersonalInterests(@Body body: PersonalInterestsBody): Response<Unit>

    @POST("v1/academy/surveys/{surveyId}/answers")
    suspend fun submitAcademySurvey(@Path("surveyId") surveyId: Int, @Body body: SurveyBody): Response<Unit>

    @POST("v1/academy/surveys/{surveyId}/seen")
    suspend fun markAcademySurveySeen(@Path("surveyId") surveyId: Int): Response<Unit>
}
