/*
 * Exposes the reminder list and the days that have session reminders as state values, and keeps
 * the screen state in step as each stream emits. Every emission of the days list recomputes how
 * many more days the preference limit still allows. The reminders stream sets a first-fetch flag
 * to false when collection starts and to true on each emission. Both streams write to the same
 * state, each through a copy of its current value.
 */
package com.talratix.guarda.reminders.ui.myreminders

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import deeplink.DeeplinkProvider
import events.ReminderEvents
import extensions.stateIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import permissions.NotificationPermissions
import app.preferences2.MemberPreferences as AppSharedPreferences
import reminderdata.ReminderRepository
import reminderstate.MyRemindersState
import kotlin.math.max

class MyRemindersViewModel(
    val notificationPermissions: NotificationPermissions,
    val reminderEvents: ReminderEvents,
    appSharedPreferences: AppSharedPreferences,
    reminderRepository: ReminderRepository,
    plannedSessionsRepository: DeeplinkProvider,
) : BaseViewModel<MyRemindersState>() {

    /**
     * Read once when the view model is built, so a later change to the preference is not seen
     * here.
     */
    val maxReminderDays: Int = appSharedPreferences.maxReminderDays

    override fun initialState(): MyRemindersState = MyRemindersState(false, 0)

    val daysWithSessionReminders =
        plannedSessionsRepository
            .observeDaysWithSessionReminders()
            .onEach {
                // Clamped at zero: with a limit of 7 and 3 days, 4 remain; with 9 days, 0 remain
                // rather than -2.
                val remaining = max(maxReminderDays - it.size, 0)
                setState(state.value.copy(maxReminderDaysAllowed = remaining))
            }
            .stateIn(viewModelScope, emptyList())

    val reminders =
        reminderRepository
            .observeReminders()
            .onStart {
                setState(state.value.copy(isFirstRemindersFetchDone = false))
            }
            .onEach {
                // Set on any emission, including an empty list, so it marks a completed fetch
                // rather than the presence of reminders.
                setState(state.value.copy(isFirstRemindersFetchDone = true))
            }
            .stateIn(viewModelScope, null)
}
