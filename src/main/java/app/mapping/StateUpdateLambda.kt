/*
 * Applies one fixed update or mapping for each kind given at construction. Most kinds copy UI
 * state and reset a single field; the others map a weekly goal, box an Int or register a Ktor
 * plugin hook.
 */
package app.mapping

import AI.c_2
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import app.content.ContentUiState
import app.goals.WeeklyGoalDetails
import app.settings.SettingsUiState
import chat.ui.ChatUiState
import app.values.IntWrapper
import io.ktor.client.plugins.api.ClientPluginBuilder
import zI.`B_2$b`

class StateUpdateLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> {
            p1 as Boolean
            Unit
        }
        0 -> {
            // ptInfo fills the first argument of WeeklyGoalDetails, and the goal and session days
            // pass through unchanged.
            val x = p1 as WizardWeeklyGoal
            WeeklyGoalDetails(
                x.ptInfo,
                x.weeklyGoal,
                x.sessionDays
            )
        }

        5 -> IntWrapper(p1 as Int)
        4 -> (p1 as ChatUiState).copy(user = null)
        6 -> (p1 as SettingsUiState).copy(isError = false)
        7 -> {
            p1 as Placeable.PlacementScope
            Unit
        }
        1 -> {
            val state = p1 as ContentUiState
            // A null toast config stays null; otherwise only its visibility is switched off.
            state.copy(toastDataConfig = state.toastDataConfig?.copy(isVisible = false))
        }
        else -> {
            val builder = p1 as ClientPluginBuilder<*>
            builder.on(AI.j_2.a, `B_2$b`(builder, null))
            Unit
        }
    }
}
