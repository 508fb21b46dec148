package app.notifications

import com.google.gson.s_2
import hO.D_2
import jO.a_2
import jO.f_2
import jO.n_2
import jO.o
import jO.t_2
import requestparams.LanguageParameter

interface NotificationsApi {

    /**
     * offset and limit are forwarded unchanged, and no bounds are checked here.
     */
    @f_2("v1/notifications")
    suspend fun getNotifications(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
    ): D_2<NotificationSource>

    @LanguageParameter
    @f_2("v1/notification-settings")
    suspend fun getNotificationSettings(): D_2<NotificationSettingsResponse>

    /**
     * The body is an s_2, unlike the typed body of setNotificationsAsRead.
     */
    @n_2("v1/notification-settings")
    suspend fun updateNotificationSettings(
        @a_2 updateNotificationsRequestBody: s_2
    ): D_2<Unit>

    @o("v1/notifications/read")
    suspend fun setNotificationsAsRead(
        @a_2 setNotificationsAsReadRequestBody: SetNotificationsAsReadRequestBody
    ): D_2<Unit>
}
