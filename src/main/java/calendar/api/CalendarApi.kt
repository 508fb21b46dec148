/*
 * Declares the Retrofit endpoints for calendar setup: listing providers, reading connection
 * status, reporting that setup finished, and connecting one provider by its path name. Each is a
 * suspend call returning the raw Response, so callers must check the HTTP status and body
 * themselves.
 */
package calendar.api

import calendar.connectionstatus.CalendarConnectionStatusResponse
import calendarprovider.CalendarProviderConnectResponse
import calendarprovider.CalendarProvidersResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface CalendarApi {

    @GET("v1/calendar/providers")
    suspend fun getProviders(): Response<CalendarProvidersResponse>

    @GET("v1/calendar/connection/status")
    suspend fun getConnectionStatus(): Response<CalendarConnectionStatusResponse>

    @POST("v1/dawn/setup-finished")
    suspend fun setupFinished(): Response<Unit>

    @POST("v1/calendar/{provider}/connect")
    suspend fun connectProvider(
        @Path("provider") provider: String
    ): Response<CalendarProviderConnectResponse>
}
