/*
 * Drives the reminder-editing screen by replacing its UpdateReminderUiState with copies that
 * change only the affected fields. A chosen notify-me option travels as an enum name through
 * selectedOptionState, becomes a NotifyMeTimeOption and is written back into the edited reminder.
 * Saving and confirming mark the request in progress, pick a toast string, then launch the save or
 * confirm step in viewModelScope. Navigation can be guarded by comparing the edited reminder with
 * savedReminder.
 */
package com.talratix.guarda.reminders.ui.updatereminder

import analytics.ReminderAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.talratix.guarda.R
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import deeplink.DeeplinkProvider
import dialog.DialogState
import flows.toStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import model.Reminder
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.Result2 as Result
import uistate.UiState
import usecase.GetReminderUseCase
import usecase.ReminderConfig
import usecase.ReminderRepository
import usecase.ReminderUseCase
import usecase.SetReminderUseCase
import usecase.TimeOptionUseCase

class UpdateReminderViewModel(
    val savedStateHandle: SavedStateHandle,
    val appSharedPreferences: AppSharedPreferences,
    val reminderAnalytics: ReminderAnalytics,
    val setReminderUseCase: SetReminderUseCase,
    val reminderUseCase: ReminderUseCase,
    val timeOptionUseCase: TimeOptionUseCase,
    val getReminderUseCase: GetReminderUseCase,
    val reminderTimeFormatter: DeeplinkProvider,
    val reminderConfig: ReminderConfig,
    val reminderRepository: ReminderRepository,
): BaseViewModel<UiState>() {

    /**
     * Every method casts state.value to UpdateReminderUiState, so this and every later setState
     * must keep that type or the casts throw.
     */
    override fun initialState(): UiState = UpdateReminderUiState(0)

    val unsavedChangesDialog = DialogState()

    /**
     * While null, runIfNoUnsavedChanges treats the screen as unchanged and runs its block.
     */
    var savedReminder: Reminder? = null

    /**
     * Holds an enum name taken from the reminder present at construction, or SESSION_TIME if there
     * is none. A name that is not a NotifyMeTimeOption makes valueOf throw in uiState, and with no
     * reminder the write-back keeps the reminder null.
     */
    val selectedOptionState = MutableStateFlow(
        (state.value as UpdateReminderUiState).reminder?.notifyMeTimeOption?.name ?: "SESSION_TIME"
    )

    // Every selected option is written back into the reminder being edited.
    val uiState = selectedOptionState
        .transform { emit(it) }
        .map { optionId -> NotifyMeTimeOption.valueOf(optionId) }
        .onEach { option ->
            setState(
                (state.value as UpdateReminderUiState).copy(
                    reminder = (state.value as UpdateReminderUiState).reminder?.copy(notifyMeTimeOption = option)
                )
            )
        }.toStateFlow(viewModelScope, NotifyMeTimeOption.SESSION_TIME)

    init {
        viewModelScope.launch {
            loadReminder()
        }
    }

    private fun loadReminder() {

    }

    private suspend fun runSaveReminder(
        reminder: Reminder,
        withTime: Boolean,
        successMessageId: Int,
        applyTime: Boolean,
        hasError: Boolean,
        onSuccess: () -> Unit
    ) {

    }

    private suspend fun runConfirmReminder(
        reminder: Reminder,
        hasError: Boolean,
        successMessageId: Int,
        onSuccess: () -> Unit
    ) {

    }

    companion object {

        // Stores the given actions (or keeps the current ones) and, when saving ended, stops loading.
        fun UpdateReminderViewModel.applyStateUpdate(
            endSaving: Boolean = false,
            onConfirm: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
        ) {
            // Switching loading off first lets the copy below keep isLoading false. isSaveFinished
            // takes endSaving on every call, so a call with defaults clears it, and a null action
            // never clears a stored one.
            if (endSaving) setLoading(false)
            setState(
                (state.value as UpdateReminderUiState).copy(
                    isSaveFinished = endSaving,
                    onConfirm = onConfirm ?: (state.value as UpdateReminderUiState).onConfirm,
                    onDismiss = onDismiss ?: (state.value as UpdateReminderUiState).onDismiss
                )
            )
        }

    }

    fun confirmReminder(onSuccess: () -> Unit, removeExisting: Boolean) {
        val reminder = (state.value as UpdateReminderUiState).reminder ?: return
        // With an id and removeExisting false, the toast is toast_7 and the use case is skipped.
        // With removeExisting true, it becomes toast_6 on Success, or toast_8 with hasError on
        // ErrorResult. Without an id, toast_5 stays. E.g. id 5, removeExisting true and
        // ErrorResult give toast_8.
        var toastMessageId = R.string.set_reminder_success_toast_5
        var hasError = false
        setState((state.value as UpdateReminderUiState).copy(requestState = RequestState.InProgress))
        if ((state.value as UpdateReminderUiState).reminder?.id != null && !removeExisting) {
            toastMessageId = R.string.set_reminder_success_toast_7
        } else {
            val id = reminder.id
            if (id != null) {
                // Any result other than Success or ErrorResult leaves toast_5 and hasError false.
                val result: Result<Unit> = reminderUseCase.execute(id)
                if (result is Result.Success) {
                    toastMessageId = R.string.set_reminder_success_toast_6
                }
                if (result is Result.ErrorResult) {
                    toastMessageId = R.string.set_reminder_success_toast_8
                    hasError = true
                }
            }
        }
        viewModelScope.launch {
            runConfirmReminder(reminder, hasError, toastMessageId, onSuccess)
        }
    }

    fun setLoading(isLoading: Boolean) {
        setState((state.value as UpdateReminderUiState).copy(isLoading = isLoading))
    }

    fun runIfNoUnsavedChanges(block: () -> Unit) {
        val current = (state.value as UpdateReminderUiState).reminder
        val saved = savedReminder

        // Reminders are compared with !=; a null current or saved reminder counts as unchanged and
        // block runs at once.
        if (current != null && saved != null && current != saved) {
            unsavedChangesDialog.setVisible(true)
        } else {
            block()
        }
    }

    /**
     * Only records the choice; saveReminder later reads triggerSave to decide applyTime.
     */
    fun onTimeChanged(newOptionId: Int, triggerSave: Boolean) {
        setState(
            (state.value as UpdateReminderUiState).copy(
                isTimeChanged = true,
                triggerSave = triggerSave,
                selectedTimeId = newOptionId
            )
        )
    }

    fun saveReminder(onSuccess: () -> Unit, withTime: Boolean) {
        // Without a reminder the call returns before changing state, so onSuccess is not passed
        // on.
        val reminder = (state.value as UpdateReminderUiState).reminder ?: return
        val toastMessageId = R.string.set_reminder_success_toast_1
        val hasError = false
        // True only when the state's triggerSave and withTime are both true; e.g. onTimeChanged(3,
        // false) followed by saveReminder(cb, true) gives false.
        val applyTime = (state.value as UpdateReminderUiState).triggerSave && withTime
        setState(
            (state.value as UpdateReminderUiState).copy(
                requestState = RequestState.InProgress,
                isSaveFinished = false
            )
        )
        viewModelScope.launch {
            runSaveReminder(reminder, withTime, toastMessageId, applyTime, hasError, onSuccess)
        }
    }

}
