/*
 * Packs several unrelated one-argument callbacks into one class and picks the behaviour from the
 * integer `source` fixed at construction. `target` holds the captured object, and the `invoke`
 * argument carries the per-call input. Branches that only cause side effects return Unit, while
 * the others return a new value built from the argument and the target. Every cast is unchecked,
 * so the caller must pair each `source` with the matching target and argument types or a
 * ClassCastException is thrown.
 */
package app.screens4

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import app.workout.whiteboard.WhiteboardWorkoutUiState
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import app.ui.dimens11.Dimens
import entries.EntryItem
import footer.FooterItem
import header.HeaderItem
import intro.IntroItem
import lists.ItemContentType
import listspacing.spacerItem
import overview.OverviewState
import schedule.ScheduleSelection
import schedule.ScheduleUiState
import java.util.Calendar

/** One-argument callback whose behaviour is chosen by [source]. */
class ActionHandler(
    private val target: Any?,
    private val source: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(offset: Any?): Any? {
        // Sources 0 to 5 have their own branches; any other value, including a negative one, falls
        // through to the schedule-selection branch.
        when (source) {
            // DraraRoImageContent uses this case as its anchor callback, storing each reported
            // Offset into `anchorOffset`.
            0 -> {
                (target as MutableState<Offset>).value = offset as Offset
                return Unit
            }
            1 -> {
                val viewModel = target as WhiteboardWorkoutViewModel
                val state = offset as WhiteboardWorkoutUiState
                // The counter comes from the view model's current state and not from the argument,
                // so the result is the argument's fields with counter set to the live counter plus
                // one, e.g. 4 becomes 5.
                return state.copy(
                    counter = (viewModel.uiState.value as WhiteboardWorkoutUiState).counter + 1
                )
            }
            // Emits the lazy list in a fixed order: header, spacer, intro, one row per entry, then
            // an optional footer.
            2 -> {
                val overview = target as OverviewState
                val scope = offset as LazyListScope
                scope.item(content = ComposableLambda(-1995987076, HeaderItem(overview, 3), true))
                spacerItem(scope, Dimens.spacingHorizontal)
                scope.item(content = ComposableLambda(-1916847707, IntroItem(overview, 1), true))
                val entries = overview.entries
                val size = entries.size
                // The row count equals `entries.size`, so an empty list adds no rows; with a null
                // key, rows are keyed by position.
                scope.items(size, null, ItemContentType(entries, 1), ComposableLambda(802480018, EntryItem(entries), true))
                // The footer item is added only when there is at least one footer entry.
                if (!overview.footerItems.isEmpty()) {
                    scope.item(content = ComposableLambda(1986968065, FooterItem(overview, 2), true))
                }
                return Unit
            }
            3 -> {
                (target as FocusManager).clearFocus(false)
                return Unit
            }
            4 -> {
                val calendar = offset as Calendar
                // Working on a clone leaves both the target and the argument calendar unchanged;
                // the clone keeps the target's settings but takes the argument's instant.
                val calendarClone = (target as Calendar).clone() as Calendar
                calendarClone.time = calendar.time
                // `add` carries over month and year boundaries, so the last day of a month becomes
                // the first day of the next.
                calendarClone.add(Calendar.DAY_OF_MONTH, 1)
                return calendarClone
            }
            5 -> {
                (target as LinkedHashSet<String>).add(offset as String)
                return Unit
            }
            else -> {
                // Only `selection` is replaced; every other field of the schedule state is copied
                // unchanged.
                val selection = target as ScheduleSelection
                return (offset as ScheduleUiState).copy(selection = selection)
            }
        }
    }
}
