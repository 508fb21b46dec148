/*
 * Saves the reminder held in the view model's state and reports the outcome through that state's
 * toast fields. It first chooses a reminder and a message resource, creating a calendar event in
 * one case, then passes the reminder to reminderSettings. If that succeeds, it asks the repository
 * to assign a badge from the committed session count and the number of days with session
 * reminders. The two Ref parameters carry the chosen message and the error flag into every later
 * toast update.
 */
package app.reminder.save

import app.ext.getLogger
import app.logging.error
import app.navigation18.NavDefaults
import app.reminders2.MultiActionRunner
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2.ErrorResult
import app.result.Result2.Loading
import app.result.Result2.Success
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

suspend fun NewReminderViewModel.saveReminderSuspend(
    messageRes: IntRef,
    resultFlag: BooleanRef,
    isEdit: Boolean,
    shouldNotify: Boolean,
    onComplete: MultiActionRunner,
) {
    // Picks the toast message resource and the reminder to store
    val reminder = when {
        // With adding to the calendar turned off, no calendar event is made and the state's
        // reminder is stored unchanged.
        !state.value.isAddToCalendar -> {
            messageRes.element = 2131968909
            state.value.reminder
        }
        !isEdit -> {
            messageRes.element = 2131968911
            state.value.reminder
        }
        // Only an edit that should notify creates a calendar event. A Success swaps in the
        // reminder returned by the event, while an ErrorResult keeps the original reminder and
        // marks the toast as an error. Loading leaves both refs unchanged.
        shouldNotify -> {
            val reminderData = reminderScheduler.createCalendarEvent(state.value.reminder)
            var reminder = state.value.reminder
            if(reminderData is Success<*>) {
                messageRes.element = 2131968910
                reminder = reminderData.data as reminders2.Reminder
            }

            if(reminderData is ErrorResult) {
                messageRes.element = 2131968912
                resultFlag.element = true
            }
            reminder
        }
        else -> {
            state.value.reminder
        }
    }
    // Only a Success from storing the reminder goes on to the badge step. Error and Loading
    // results pass through unchanged.
    val result = reminderSettings(reminder, shouldNotify)
    val storeReminderResult = try {
        when (result) {
            is Success<*> -> {
                // The day count comes from the first value the flow emits, so this suspends until
                // one is available.
                val committedSessions =
                    reminderRepository.assignRemindersBadgeIfNeeded(
                        state.value.numOfCommittedSessions,
                        (dispatcherProvider.getDaysWithSessionReminder().first() as List<*>).size
                    )
                // A failed badge still shows the toast with the message chosen earlier. A
                // network-unavailable error navigates with the default options instead of running
                // onComplete.
                if (committedSessions is ErrorResult) {
                    updateToastState(resultFlag.element, messageRes.element)
                    when (committedSessions) {
                        is NetworkUnavailableResult -> navigateTo(NavDefaults.defaultOptions)
                        else -> onComplete.invoke()
                    }
                }
                if (committedSessions is Success<*>) {
                    updateToastState(resultFlag.element, messageRes.element)
                    onComplete.invoke()
                }
                // The badge outcome was handled above, so the store's result goes on.
                result
            }
            is ErrorResult -> result
            is Loading -> result
        }
    } catch (e: Exception) {
        // Any exception from the badge step, including a failed cast of the flow value, is logged
        // and replaces the outcome with ApiResultFallback.
        getLogger().error("failed to map result: ${e.message}")
        ApiResultFallback
    }
    // Store errors get their toast here. Success paths already set it in the badge step, and
    // Loading ends without any toast update.
    if (storeReminderResult is ErrorResult) {
        updateToastState(resultFlag.element, messageRes.element)
        when (storeReminderResult) {
            is NetworkUnavailableResult -> navigateTo(NavDefaults.defaultOptions)
            else -> onComplete.invoke()
        }
    }
}

/**
 * Because this uses copy, every field not listed keeps its value. The loading flag is cleared and
 * the bottom sheet action becomes a no-op.
 */
private fun NewReminderViewModel.updateToastState(isErrorToast: Boolean, toastMessageRes: Int) {
    state.value = state.value.copy(
        syncRemindersLoading = false,
        isErrorToast = isErrorToast,
        toastMessageRes = toastMessageRes,
        primaryBottomSheetAction = {},
    )
}
