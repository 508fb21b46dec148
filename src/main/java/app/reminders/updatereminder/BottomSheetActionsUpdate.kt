package app.reminders.updatereminder

// Actions that are not given keep the ones of the current state.
internal fun UpdateReminderViewModel.pel_action (
    isToShowPermissionsBottomSheet: Boolean,
    primaryBottomSheetAction: (() -> Unit)? = null,
    secondaryBottomSheetAction: (() -> Unit)? = null,
) = {
        c_: UpdateReminderUiState ->
    c_.copy(
        isToShowPermissionsBottomSheet = isToShowPermissionsBottomSheet,
        primaryBottomSheetAction =
        primaryBottomSheetAction ?: (state.value as UpdateReminderUiState)
            .primaryBottomSheetAction ,
        secondaryBottomSheetAction =
        secondaryBottomSheetAction ?: (state.value as UpdateReminderUiState)
            .secondaryBottomSheetAction,
    )
}
