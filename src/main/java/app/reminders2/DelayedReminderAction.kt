/*
 * Packs two callbacks behind one no-argument function, chosen by kind. Kind 0 records that
 * calendar permission was asked, both in shared preferences and in the view model's state, and
 * then closes with true. Every other kind runs confirm, then dismiss, then clears the story view
 * model. Each branch casts the untyped fields, so they must match the kind or invoke throws
 * ClassCastException.
 */
package app.reminders2

import androidx.compose.runtime.MutableState
import app.reminder.save.NewReminderViewModel
import app.effects2.StoryViewModelBase

class DelayedReminderAction(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val onDismiss = first as NewReminderViewModel
                val reminderEnabled = second as MutableState<Boolean>
                val dismiss = third as Function1<Boolean, *>
                onDismiss.appSharedPreferences.hasAskedCalendarPermission = true
                val stateHolder = onDismiss.stateHolder
                stateHolder.value.value = stateHolder.value.value.copy(hasAskedCalendarPermission = true)
                onDismiss.updateReminderSettings(false)
                // Re-enables the reminder only if the caller's state was on. This runs after
                // updateReminderSettings(false), so the final state reflects that state.
                if (reminderEnabled.value) {
                    stateHolder.value.value = stateHolder.value.value.copy(isReminderEnabled = true)
                }
                dismiss.invoke(true)
            }
            else -> {
                val onConfirm = first as Function0<*>
                val dismiss = second as Function0<*>
                val viewModel = third as StoryViewModelBase
                onConfirm()
                dismiss()
                viewModel.clearState()
            }
        }
    }
}
