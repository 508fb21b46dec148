/*
 * Binds the reminder content view model to ReminderContentScreen inside a padded scaffold slot.
 * The screen draws the view model's current UI state, and user events go to the view model's
 * handlers. One event instead sets a shared flag that shows the bottom sheet.
 */
package app.reminders.nav

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.reminders.content.ReminderContentScreen
import app.reminders.content.ReminderContentViewModel

internal class ReminderContentLambda(
    private val viewModel: ReminderContentViewModel,
    private val onBack: () -> Unit,
    private val bottomSheetVisible: MutableState<Boolean>,
) {

    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The arguments are positional, so they must follow ReminderContentScreen's parameter
        // order; handlers of the same type could be swapped without a compile error.
        ReminderContentScreen(
            Modifier.padding(paddingValues),
            onBack,
            viewModel.uiState.value,
            viewModel::onTimeSelected,
            viewModel::onDaySelected,
            viewModel::onOptionSelected,
            viewModel::onSaveClick,
            { bottomSheetVisible.value = true },
            viewModel::onDeleteClick,
            viewModel::onDeleteConfirmed,
            viewModel::onDialogDismissed,
            viewModel::onOpenSettingsClick,
        )
    }
}
