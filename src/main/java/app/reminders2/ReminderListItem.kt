package app.reminders2

import reminders2.Reminder
import app.reminders.nav.NotifyMeComposablesKt
import app.reminders.nav.ReminderDaysComposables
import app.reminders.nav.WeeklyGoalSummary
import app.ui.dimens11.Dimens
import app.ui.components.Spacers
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption

class ReminderListItem(
    val columnCount: Int,
    val items: List<*>,
    val state: Reminder,
    val onChange: (Any?, Any?) -> Unit,
    val selectedOption: NotifyMeTimeOption,
    val enabled: Boolean,
    val onSelect: (NotifyMeTimeOption) -> Unit,
    val onDismiss: (Any?) -> Unit,
    val onConfirm: (Any?) -> Unit,
) : (v0.f_2, S0.o, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: v0.f_2, composer: S0.o, changed: Int) {
        // Whether this pass renders depends on bit 0 and the 0x11 mask. For example, changed =
        // 0x10 masks to 16, so the second argument is false. When r returns false, H() runs
        // instead.
        if (composer.r(changed and 1, (changed and 0x11) != 16)) {
            val headerSpacing = Dimens.headerSpacing
            val modifier = h1.k_2.a_2.a
            Spacers.spacer(composer, t0.E0_2.f(modifier, headerSpacing))
            val size = items.size
            // The summary receives the number of items, not the list itself.
            WeeklyGoalSummary.render(columnCount, composer, size, 0)
            val sectionSpacing = Dimens.sectionSpacing
            Spacers.spacer(composer, t0.E0_2.f(modifier, sectionSpacing))
            ReminderDaysComposables.dayPicker(state.days, onChange, items, composer, 3072)
            Spacers.spacer(composer, t0.E0_2.f(modifier, sectionSpacing))
            val time = state.time
            // Reuse the remembered callback unless its inputs changed
            val inputsChanged = composer.O(onSelect) or composer.e(selectedOption.ordinal)
            var onTimeSelected = composer.z()
            // The sentinel means nothing has been stored yet, as on the first pass.
            if (inputsChanged || onTimeSelected === S0.o.a_2.a) {
                onTimeSelected = ReminderAction(0, onSelect, selectedOption)
                composer.s(onTimeSelected)
            }
            NotifyMeComposablesKt.notifyMeSection(
                selectedOption,
                time,
                enabled,
                onTimeSelected as () -> Unit,
                onDismiss,
                onConfirm,
                composer,
                0,
            )
        } else {
            composer.H()
        }
    }
}
