package app.audio

import academy.survey.SurveyBody
import academy3.Episode
import app.academy.AcademyResponse
import app.academy.watchedtime.WatchedTimeBody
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
 * personal interests, read and saved, the academy survey's answers and its being seen, and a short's or an audio's
 * fetch, watch and watched time (the shorts player's). The tree names no REST path for any of these calls; the paths are reconstructed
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

    /** A short as the player plays it (its stream in metadata.own.hls). */
    @GET("v1/academy/shorts/{shortId}")
    @LanguageParameter
    suspend fun fetchShort(@Path("shortId") shortId: Int): Response<Episode>

    @POST("v1/academy/shorts/{shortId}/watch")
    suspend fun watchShort(@Path("shortId") shortId: Int): Response<Unit>

    @POST("v1/academy/shorts/{shortId}/watched-time")
    suspend fun sendWatchedTime(@Path("shortId") shortId: Int, @Body body: WatchedTimeBody): Response<Unit>

    @GET("v1/academy/audios/{audioId}")
    @LanguageParameter
    suspend fun fetchAudio(@Path("audioId") audioId: Int): Response<Episode>

    @POST("v1/academy/audios/{audioId}/watch")
    suspend fun watch(@Path("audioId") audioId: Int): Response<Unit>

    @POST("v1/academy/audios/{audioId}/watched-time")
    suspend fun updateWatchedTime(@Path("audioId") audioId: Int, @Body body: WatchedTimeBody): Response<Unit>
}
