/*
 * Declares the Retrofit endpoints for session dates, one session's details and upcoming
 * physical-therapy sessions. Each call is suspend and returns a Retrofit Response, so callers must
 * check the HTTP status themselves.
 */
package session.mapping

import sessions.AllSessionsResponse
import requestparams.UtcOffsetParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.model4.SessionDetailsResponse
import app.sessiondetails.upcoming.UpcomingSessionDetailsResponse

interface SessionApi {
    @GET("v2/results/all-sessions-date")
    @UtcOffsetParameter
    suspend fun fetchSessionDates(): Response<AllSessionsResponse>

    /**
     * The session id goes into the URL path, and the group is sent as a query parameter.
     */
    @GET("v2/results/session-details/{session_id}")
    @UtcOffsetParameter
    suspend fun fetchSessionDetails(
        @Path("session_id") sessionId: String,
        @Query("group") sessionGroup: String
    ): Response<SessionDetailsResponse>

    @GET("v1/physical-therapy/upcoming-session")
    @UtcOffsetParameter
    suspend fun fetchUpcomingSessions(): Response<UpcomingSessionDetailsResponse>
}
