package com.talratix.guarda.member.app.unified.lib.calibration

import app.releasenotes.ReleaseNotesDao
import com.talratix.guarda.locale.AppLocaleResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import wearos.message.WearOSLiveMessenger
import app.wear.data.NotificationListSync

/**
 * Repository for notification content localized to the app's current language.
 */
class NotificationRepository(
    private val dataSource: ReleaseNotesDao,
    private val localeManager: AppLocaleResolver
) {
    /**
     * The language is read once per call, so the returned flow keeps the language from the time of
     * the call. It emits the first row of each query result, or null when the result is empty.
     * distinctUntilChanged drops repeats of an equal value.
     */
    fun localizeUnit(unit: String): Flow<ReleaseNotes?> {
        val language = localeManager.resolveAppLocale().language
        /*
        query for localized content of this unit and default english content of this unit
        in order to provide default english content for units with no content for current locale
         */
        return dataSource.observeReleaseNotes(
            unitId = unit,

            currentLocaleLangCode = language,
            defaultLocaleLangCode = "en"
        )
            .map { it.firstOrNull() }
            .distinctUntilChanged()
    }
}

/**
 * Requests the unread notifications through the messenger and emits the given notifications.
 */
class UnreadNotificationsFetcher(
    private val messenger: WearOSLiveMessenger,
    private val notificationsCollector: FlowCollector<List<ReleaseNotes>>,
) {
    /**
     * The messenger request and the emission are independent. The collector receives
     * notificationsStorage exactly as passed in.
     */
    suspend fun fetchUnreadNotifications(
        memberId: String,
        notificationsStorage: List<ReleaseNotes>,
    ) {
        // The request carries an empty item list and is not in recovery mode.
        val message: WearOSLiveMessenger.OutputMessage = NotificationListSync(
            recoveryMode = false,
            items = listOf(),
        )

        messenger.sendMessage2(memberId, "/get-notifications-unread", message)
        // This runs only after sendMessage2 returns. If sending throws, nothing is emitted.
        notificationsCollector.emit(notificationsStorage)
    }
}
