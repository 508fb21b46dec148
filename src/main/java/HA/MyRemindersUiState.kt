/*
 * Reminders screen state: a loading flag plus a count of days still missing a reminder, both
 * defaulting to empty.
 */
package HA

import uistate.UiState

data class MyRemindersUiState(
    val isLoading: Boolean = false,
    val missingDaysWithReminders: Int = 0,
) : UiState()
