/*
 * Renders one routine as an alarm card inside a lazy list. It reads the item by index and wraps
 * the list-level click and toggle callbacks so each card reports its own index.
 */
package routines.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.routine.alarm.RoutineAlarm
import alarm.ui.routineAlarmCard
import app.onboarding7.Routine
import androidx.compose.ui.Modifier

class RoutineItemRenderer(
    private val items: List<Routine>,
    private val onItemClick: (Int, RoutineAlarm) -> Unit,
    private val onToggle: (Int, Boolean) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must fall within items; an out-of-range index throws.
        val item = items[index]
        // Each adapter is remembered with the callback and index as keys, so recomposition reuses
        // the same instance unless either key changes.
        routineAlarmCard(
            modifier = Modifier.fillMaxWidth(1F),
            alarmTitle = item.title,
            alarmDescription = item.description,
            logoUrl = item.iconUrl,
            isEnabled = item.enabled,
            alarm = item.alarm,
            minTimeLimit = item.minAlarmTime,
            maxTimeLimit = item.maxAlarmTime,
            onItemClicked = remember(onItemClick, index) { ItemSelectAdapter(onItemClick, index) },
            onSwitchChanged = remember(onToggle, index) { IndexedCallbackAdapter(onToggle, index) },
        )
    }
}
