/*
 * Backs the new-reminder screen with state of type RemoteFeatureToggle. The chosen notify-me
 * option is kept as an enum name in a mutable flow, then mapped to NotifyMeTimeOption and copied
 * into the state's newReminder. The days stream raises a loading flag when collection starts and
 * clears it on each emission. The init block seeds the day limit and the seen-info flag from
 * preferences. The remaining methods record a permission denial, log it, and mark the saving and
 * saved steps, persisting the seen-info flag as they go.
 */
package com.talratix.guarda.reminders.ui.newreminder

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import deeplink.DeeplinkProvider
import events.ReminderEvents
import extensions.stateIn
import featuretoggles.RemoteFeatureToggle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import notifications.NotificationSettings
import app.preferences2.MemberPreferences as AppSharedPreferences
import reminderdata.ReminderNotificationRepository
import reminderdata.ReminderScheduler

class NewReminderViewModel(
    val reminderEvents: ReminderEvents,
    val appSharedPreferences: AppSharedPreferences,
    val notificationSettings: NotificationSettings,
    val reminderScheduler: ReminderScheduler,
    val plannedSessionsRepository: DeeplinkProvider,
    val reminderRepository: ReminderNotificationRepository,
) : BaseViewModel<RemoteFeatureToggle>() {

    override fun initialState(): RemoteFeatureToggle = RemoteFeatureToggle()

    // Holds the selected notify-me option by its enum name
    val sessionTimeKey = MutableStateFlow("SESSION_TIME")

    /**
     * NotifyMeTimeOption.valueOf throws IllegalArgumentException for a name that matches no
     * constant, so sessionTimeKey must only ever hold exact enum names; the transform step passes
     * each value through unchanged.
     */
    val notifyMeSelected =
        sessionTimeKey
            .transform { value -> emit(value) }
            .map { NotifyMeTimeOption.valueOf(it) }
            .onEach {
                setState(
                    state.value.copy(
                        newReminder = state.value.newReminder.copy(notifyMeTimeOption = it),
                    )
                )
            }
            .stateIn(viewModelScope, NotifyMeTimeOption.SESSION_TIME)

    val daysWithSessionReminderSchedulers =
        plannedSessionsRepository
            .observeDaysWithSessionReminders()
            .onStart { setState(state.value.copy(isLoadingDays = true)) }
            .onEach { setState(state.value.copy(isLoadingDays = false)) }
            .stateIn(viewModelScope, emptyList())

    /**
     * Copies the preference values into state once, so the screen starts with the stored limit and
     * seen flag.
     */
    init {
        setState(
            state.value.copy(
                maxReminderDaysAllowed = appSharedPreferences.maxReminderDays,
                hasSeenSessionTimeInfo = appSharedPreferences.hasSeenSessionTimeInfo,
            )
        )
    }

    /**
     * Clears the requesting flag, sets the denied flag, and stores both arguments in the state
     * unchanged.
     */
    fun showPermissionDenied(
        allowStartReminders: Boolean,
        currentNumberSchedulers: Int
    ) {
        setState(
            state.value.copy(
                isRequestingPermission = false,
                isPermissionDenied = true,
                allowOneInstanceSelection = allowStartReminders,
                reminderExtraDays = currentNumberSchedulers
            )
        )
    }

    fun logNoPermissionEvent(
        fromSettings: Boolean = false,
        onlySaveReminder: Boolean = false
    ) {
        // Booleans are sent as the strings "true" or "false", because the params map holds
        // strings.
        val params = hashMapOf(
            "settings" to fromSettings.toString(),
            "only_save_reminder" to onlySaveReminder.toString(),
        )
        reminderEvents.tracker.logEvent("MA_reminders_no_permission", "Session Reminders", params)
    }

    fun updateState(
        hasSavedReminder: Boolean = false,
        scheduledNotification: (() -> Unit)? = null,
        createReminderParams: (() -> Unit)? = null,
    ) {
        // When true, the seen flag is persisted and saving is cleared before the final write; when
        // false, hasSavedReminder is reset to false.
        val isFirstReminder = hasSavedReminder
        if (isFirstReminder) {
            markSessionTimeSeen()
            setSaving(false)
        }
        // The copy below is built from uiState's current value, and a null callback keeps the one
        // already stored.
        val state = uiState
        setState(
            state.value.copy(
                hasSavedReminder = isFirstReminder,
                scheduledNotification = scheduledNotification ?: state.value.scheduledNotification,
                createRequestModel = createReminderParams ?: state.value.createRequestModel,
            )
        )
    }

    fun setSaving(isSaving: Boolean) {
        setState(state.value.copy(isSaving = isSaving))
    }

    fun markSessionTimeSeen() {
        // Written to preferences before state, so the stored flag and the screen agree once this
        // returns.
        appSharedPreferences.hasSeenSessionTimeInfo = true
        setState(state.value.copy(hasSeenSessionTimeInfo = true))
    }
}
