/*
 * Starts a reminder save for the view model. It first sets the state to loading with the error
 * toast cleared, then launches SaveReminderSuspend with a runner built from context and onDone.
 * The calendar flag passed on is true only when the state asks to add to the calendar and enabled
 * is also true.
 */
package app.reminders2

import android.content.Context
import app.reminder.save.NewReminderViewModel
import app.reminder.save.SaveReminderSuspend
import kotlin.jvm.internal.Ref

class ReminderToggleAction(
    val viewModel: NewReminderViewModel,
    val enabled: Boolean,
    val context: Context,
    val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val runner = MultiActionRunner(0, context, onDone)
        val failureMessage = Ref.IntRef()
        // The value is held in an IntRef, so SaveReminderSuspend shares one mutable slot instead
        // of receiving a plain int.
        failureMessage.element = 2131968909
        val userConsentGiven = kotlin.jvm.internal.C_2()
        val isAddToCalendar = viewModel.state.value.isAddToCalendar
        val hasCalendarPermission = isAddToCalendar && enabled
        val stateHolder = viewModel.state
        stateHolder.value.value = stateHolder.value.value.copy(
            syncRemindersLoading = true,
            isErrorToast = false,
        )
        rL.f_2.c(
            androidx.lifecycle.W_2.a(viewModel),
            null,
            null,
            SaveReminderSuspend(viewModel, failureMessage, enabled, hasCalendarPermission, userConsentGiven, runner, null),
            3,
        )
    }
}
