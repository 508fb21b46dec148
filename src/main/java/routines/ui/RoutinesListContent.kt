/*
 * Builds the lazy list body from the current routines state, emitting one item per routine and
 * drawing each one through a shared renderer.
 */
package routines.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.routine.alarm.RoutineAlarm

class RoutinesListContent(
    private val state: RoutinesUiState,
    private val onItemClick: (Int, RoutineAlarm) -> Unit,
    private val onToggle: (Int, Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = state.routines
        // One renderer is created each time the list is built, and every item uses it.
        val itemRenderer = RoutineItemRenderer(items, onItemClick, onToggle)
        scope.items(
            count = items.size,
            contentType = ListItemGetter(items),
            itemContent = { index -> itemRenderer(this, index) },
        )
    }
}
