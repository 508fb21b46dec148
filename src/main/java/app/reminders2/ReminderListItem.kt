/*
 * Draws the body of one reminder list item in a fixed order: header spacer, weekly goal summary,
 * spacer, day picker over state.days, spacer, and the notify-me section for the selected time
 * option. The section's selection callback lives in the composer's remembered slot and is rebuilt
 * only when onSelect or the option changes, so recompositions with equal inputs reuse one
 * instance. When the composer reports nothing to execute, the whole group is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.reminders2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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
) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val headerSpacing = Dimens.headerSpacing
            val modifier = Modifier
            Spacers.spacer(composer, modifier.height(headerSpacing))
            // The summary receives the item count, so an empty list passes 0.
            val size = items.size
            WeeklyGoalSummary.render(columnCount, composer, size, 0)
            val sectionSpacing = Dimens.sectionSpacing
            Spacers.spacer(composer, modifier.height(sectionSpacing))
            ReminderDaysComposables.dayPicker(state.days, onChange, items, composer, 3072)
            Spacers.spacer(composer, modifier.height(sectionSpacing))
            val time = state.time
            // Reuse the remembered callback unless its inputs changed
            val inputsChanged = composer.changedInstance(onSelect) or composer.changed(selectedOption.ordinal)
            var onTimeSelected = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, as on first composition. The option is
            // compared by ordinal, not as an object.
            if (inputsChanged || onTimeSelected === Composer.Empty) {
                // ReminderAction kind 0 calls onSelect with selectedOption when invoked.
                onTimeSelected = ReminderAction(0, onSelect, selectedOption)
                composer.updateRememberedValue(onTimeSelected)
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
            composer.skipToGroupEnd()
        }
    }
}
