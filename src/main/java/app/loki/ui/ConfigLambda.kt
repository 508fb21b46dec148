/*
 * A single function class whose integer kind picks one transformation of its argument: negating an
 * Int, copying a UI state with flags set, configuring navigation options, or casting a list and
 * returning Unit.
 */
package app.loki.ui

import androidx.navigation.NavOptionsBuilder
import app.compose.LokiOverlayUiState
import app.exercise.history.ExerciseHistoryUiState
import app.reminder.save.NewReminderUiState
import app.navigation.compose2.TroubleshootingRoute

class ConfigLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // For example, 5 gives -5; an argument of the wrong type throws ClassCastException.
        0 -> -(p1 as Int)
        1 -> (p1 as NewReminderUiState).copy(isToShowToast = true)
        2 -> {
            p1 as List<*>
            Unit
        }
        3 -> {
            val builder = p1 as NavOptionsBuilder
            // Inclusive popping also removes the TroubleshootingRoute entry itself from the back
            // stack.
            builder.popUpTo(TroubleshootingRoute::class) { inclusive = true }
            builder.launchSingleTop = true
            Unit
        }
        4 -> (p1 as ExerciseHistoryUiState).copy(isLoading = true, isRefreshing = true)
        else -> (p1 as LokiOverlayUiState).copy(isLokiOverlayVisible = false, isLokiInteractionFinished = true)
    }
}
