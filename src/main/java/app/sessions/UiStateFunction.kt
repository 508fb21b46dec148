/*
 * Holds stateless callbacks chosen by an integer kind; each invoke casts its one argument as that
 * kind expects and returns a value, null or Unit. The branches read the stored session type, test
 * a result for loading, build a fade transition, scale a height, and copy or build UI states.
 */
package app.sessions

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.db.DbConnection
import app.enrollment3.SpecialConditionConfig
import app.game.model.GameUiState
import app.navigation13.IntroMBandWearableUiState
import app.result.Result2
import app.ui.textfields.EmailTextFieldState
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType
import com.talratix.guarda.game.ui.gameengine.state.GameState

/**
 * Stateless callbacks for UI state updates and small queries; [kind]
 * selects which one runs.
 */
class UiStateFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds beyond 7, and negatives, all reach the else branch, which copies a game UI state with
     * gameState set to CALIBRATION.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val statement = (p1 as DbConnection).prepare("SELECT sessionType FROM session_configs WHERE sessionId is 1")
            try {
                // Returns null both when no row matches and when the stored sessionType is NULL.
                if (statement.step() && !statement.isNull(0)) statement.getText(0) else null
            } finally {
                statement.close()
            }
        }
        1 -> {
            val result = p1 as Result2
            // Only the Loading case gives false; every other Result2 gives true.
            result !is Result2.Loading
        }
        2 -> {
            fadeIn() togetherWith fadeOut()
        }
        3 -> {
            val height = p1 as Float
            // Takes 20 percent of the height, so 500f becomes 100f.
            height * 0.2f
        }
        4 -> {
            val state = p1 as IntroMBandWearableUiState
            state.copy(
                showRationaleBottomSheet = true
            )
        }
        5 -> {
            val values = p1 as Map<*, *>
            // Both keys must be present with the right types, since a missing or null entry fails
            // the non-null cast.
            val email = values["email"] as String
            val errorType = values["errorType"] as EmailTextFieldErrorType
            EmailTextFieldState(email, errorType)
        }
        6 -> {
            Unit
        }
        7 -> {
            val specialCondition = p1 as SpecialConditionConfig
            specialCondition.key
        }
        else -> {
            (p1 as GameUiState).copy(
                gameState = GameState.CALIBRATION
            )
        }
    }
}
