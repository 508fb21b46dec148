package HA

import app.layout.RemappingEncoder

/**
 * The defaults describe an idle screen with no days missing reminders.
 */
data class MyRemindersUiState(
    val isLoading: Boolean = false,
    val missingDaysWithReminders: Int = 0,
) : RemappingEncoder(5)
