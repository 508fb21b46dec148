/*
 * Draws one routine card taken from the list at index and sends the card's edits back to the
 * list-level callbacks with that index attached.
 */
package app.routines.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.onboarding7.Routine
import app.routine.alarm.RoutineAlarm
import alarm.ui.routineAlarmCard
import routines.ui.IndexedCallbackAdapter

@Composable
fun RoutineItemContent(
    routines: List<Routine>,
    index: Int,
    onPrimaryAction: (Int, RoutineAlarm) -> Unit,
    onSecondaryAction: (Int, Boolean) -> Unit,
) {
    // This throws if index is outside the list; RoutineListSection only passes indexes from 0
    // until the list size.
    val routine = routines[index]
    // Both wrappers are remembered, keyed on their callback and the index, so each is rebuilt only
    // when one of those changes; description is always null here.
    routineAlarmCard(
        modifier = Modifier.fillMaxWidth(),
        title = routine.title,
        subtitle = routine.description,
        description = null,
        enabled = routine.enabled,
        routineAlarm = routine.alarm,
        routineAlarmStart = routine.minAlarmTime,
        routineAlarmEnd = routine.maxAlarmTime,
        onRoutineAlarmChanged = remember(onPrimaryAction, index) { IndexedCallbackAdapter(onPrimaryAction, index) },
        onEnabledChanged = remember(onSecondaryAction, index) { IndexedBoolCallback(onSecondaryAction, index) }
    )
}
