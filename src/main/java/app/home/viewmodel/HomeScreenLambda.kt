/*
 * Builds composable lambdas for the home screen: one wraps the screen content in the app theme,
 * the other draws the total-stars row through statColumns.
 */
package app.home.viewmodel

import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import app.exercise.history.statColumns
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.sections.HomeSectionsResult
import actions.ScreenActions
import content.ScreenContent
import state.ScreenState

internal fun themedScreen(
    state: ScreenState,
    actions: ScreenActions,
): @Composable () -> Unit = {
    ThemeLocals.AppTheme {
        ScreenContent(state, actions)
    }
}

/**
 * Passes null as the first argument and fixed label and value keys, then forwards value and total
 * unchanged.
 */
internal fun totalStarsStat(
    value: String,
    total: String,
): @Composable () -> Unit = {
    statColumns(
        null,
        "exercise_history_results_total_stars_label",
        "exercise_history_results_total_stars_value",
        value,
        total
    )
}
