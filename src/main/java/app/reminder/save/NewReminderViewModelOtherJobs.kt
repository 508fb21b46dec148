package app.reminder.save

// Another version's permission-dialog settings of the new-reminder view model, moved out unchanged:
// its state fields (permissionDialogVisible, permissionState, pendingReminder) and app.reminder.model
// (ExpressionState, ReminderInput) stand nowhere in the tree, and nothing in this version calls it.
// This file is not on the build list.

import app.reminder.model.ExpressionState
import app.reminder.model.ReminderInput

private fun NewReminderViewModel.updateReminderSettings(
    settings: Boolean = false,
    onlySaveReminder: Boolean = false,
    showPermissionDialog: ExpressionState? = null,
    reminder: ReminderInput? = null,
) {
    // settings takes precedence, so when both flags are true the onlySaveReminder branch is
    // skipped.
    if (settings) {
        appSharedPreferences.isNotificationSettingsEnabled = true
        updateState { copy(isLoading = true) }
    } else if (onlySaveReminder) {
        updateState { copy(permissionDialogVisible = false) }
    }

    // This runs on every call, so leaving either argument null clears that field.
    updateState {
        copy(
            permissionState = showPermissionDialog,
            pendingReminder = reminder,
        )
    }
}

