/*
 * Wraps two notification settings calls in Result2. One maps the fetched settings into
 * NotificationSettingItem values, and the other sends a single setting change and keeps only
 * whether it succeeded.
 */
package app.notifications.manage

import academy.ServiceCodeEndpoint
import api.ApiResult
import app.ext.toEmptyResult
import app.notifications.NotificationSettingsRequestCoroutine
import app.notifications.NotificationSettingsResponse
import app.notifications.NotificationsApi
import app.result.Result2
import app.ui.helpers.ErrorMapper
import com.google.gson.JsonObject
import notifications3.NotificationSettingItem
import retrofit2.Response
import servicecode.ServiceCodeRouter

/**
 * The member's notification settings on the backend: the list (GET v1/notification-settings,
 * [settings] reports it as GET_NOTIFICATION_SETTINGS) and one setting switched (PATCH
 * v1/notification-settings with {"<id>": enabled}, [update] reports it as
 * UPDATE_NOTIFICATION_SETTINGS).
 */
class NotificationSettingsRepository(
    private val settings: ServiceCodeRouter,
    private val update: ServiceCodeEndpoint,
) {

    /**
     * A null response and a null list both become a successful empty list. Each entry passes on
     * its id, translated title, translated description, editable flag and enabled flag, in that
     * order. An ApiError is handed to ErrorMapper with its error code and data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchSetup(): Result2<List<NotificationSettingItem>> =
        when (val result = settings.apiCall(apiCall = NotificationSettingsRequestCoroutine(settings) as suspend () -> Response<Any>)) {
            is ApiResult.Success -> Result2.Success((result.value as NotificationSettingsResponse?)?.notificationSettings.orEmpty()
                .map { NotificationSettingItem(it.id, it.titleTranslated, it.descriptionTranslated, it.editable, it.enabled) })
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }

    /**
     * The body is a JSON object whose only key is the setting id; for example,
     * updateSetting("push", true) sends {"push":true}, and the result carries only Unit.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateSetting(id: String, enabled: Boolean): Result2<Unit> =
        update.apiCall {
            (update.endpoint as NotificationsApi).updateNotificationSettings(JsonObject().apply { addProperty(id, enabled) }) as Response<Any>
        }.toEmptyResult()
}
