/*
 * Declares the Retrofit endpoints for mind activities as suspend calls: reading a day's activities
 * by date, reading one activity's details within a prescription, posting session results by two
 * routes, posting a mood pulse and reading mindfulness media URLs. Every call returns the Retrofit
 * Response itself, so callers check the status first and then read the body, which is typed
 * nullable.
 */
package mind.session.wearable

import app.mind.response.MindActivitiesResponse
import app.mindfulness.audio.MindfulnessActivityAudioResponse
import app.mood.MoodPulseRequestBody
import app.mood.MoodPulseResponse
import com.talratix.guarda.mind.session.logic.details.ActivityDetailsResponse
import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import session.SessionEndRequestBody

interface MindActivityApi {

    /**
     * The date is sent as the date query parameter exactly as the caller formats it, and nothing
     * here checks it.
     */
    @GET("v2/mind/activities")
    @LanguageParameter("lang")
    @UtcOffsetParameter
    suspend fun fetchActivities(@Query("date") date: String): Response<MindActivitiesResponse?>

    @GET("v1/mind/prescriptions/{prescriptionUuid}/activities/{activityUuid}")
    @LanguageParameter("lang")
    suspend fun fetchActivityDetails(
        @Path("prescriptionUuid") prescriptionUuid: String,
        @Path("activityUuid") activityUuid: String

    ): Response<ActivityDetailsResponse?>

    @POST("v1/mind/activities/{activityUuid}/session-results")
    suspend fun postSessionResults(
        @Path("activityUuid") activityUuid: String,
        @Body sessionEndRequestBody: SessionEndRequestBody

    ): Response<Unit?>

    /**
     * Unlike postSessionResults, this route also puts the prescription UUID in the path, and both
     * send the same body type.
     */
    @POST("v1/mind/prescriptions/{prescriptionUuid}/session-results/activities/{activityUuid}")
    suspend fun postActivitySessionResult(
        @Path("prescriptionUuid") prescriptionUuid: String,
        @Path("activityUuid") activityUuid: String,
        @Body sessionEndRequestBody: SessionEndRequestBody
    ): Response<Unit?>


    @POST("v1/mind/activity/mood_pulse")
    @LanguageParameter("lang")
    suspend fun postMoodPulse(@Body moodPulseRequestBody: MoodPulseRequestBody): Response<MoodPulseResponse?>

    ////mindfulness-activities///////
    @GET("v1/mind/mindfulness-activities/{activity_subtype}/media-urls")
    suspend fun fetchMediaUrls(
        @Path("activity_subtype") activitySubtype: String,
    ): Response<MindfulnessActivityAudioResponse?>
}
