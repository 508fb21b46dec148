/*
 * Acts as a state-transform function: given a NewReminderUiState, it returns a copy with the
 * permissions bottom-sheet flag set and its two actions replaced.
 */
package app.reminder.save

class BottomSheetStateUpdater(
    private val showPermissionsBottomSheet: Boolean,
    private val primaryAction: (() -> Unit)?,
    private val viewModel: NewReminderViewModel,
    private val secondaryAction: (() -> Unit)?
) : (NewReminderUiState) -> NewReminderUiState {
    override fun invoke(currentState: NewReminderUiState): NewReminderUiState {
        // A null action keeps the one in viewModel.state, not the one in currentState.
        return currentState.copy(
            isToShowPermissionsBottomSheet = showPermissionsBottomSheet,
            primaryBottomSheetAction =
                primaryAction ?: viewModel.state.value.primaryBottomSheetAction,
            secondaryBottomSheetAction =
                secondaryAction ?: viewModel.state.value.secondaryBottomSheetAction
        )
    }
}
