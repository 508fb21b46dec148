/*
 * Retrofit declaration of the notification endpoints: a paged listing by offset and limit, reading
 * and patching settings, and marking notifications read. Each method suspends and returns
 * Response, so HTTP error statuses reach callers as values rather than as exceptions.
 */
package app.notifications

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import requestparams.LanguageParameter

interface NotificationsApi {

    @GET("v1/notifications")
    suspend fun getNotifications(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<NotificationSource>

    @LanguageParameter
    @GET("v1/notification-settings")
    suspend fun getNotificationSettings(): Response<NotificationSettingsResponse>

    /**
     * The body is an JsonObject, unlike the typed body of setNotificationsAsRead.
     */
    @PATCH("v1/notification-settings")
    suspend fun updateNotificationSettings(
        @Body updateNotificationsRequestBody: JsonObject
    ): Response<Unit>

    @POST("v1/notifications/read")
    suspend fun setNotificationsAsRead(
        @Body setNotificationsAsReadRequestBody: SetNotificationsAsReadRequestBody
    ): Response<Unit>
}
