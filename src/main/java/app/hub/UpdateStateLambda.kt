/*
 * Seven id-selected callbacks: hub and game state reducers, integer halving, a builder that turns
 * a map into a field state, an identity, a no-op and a colon test.
 */
package app.hub

import app.game.model.GameUiState
import app.ui.composables.CustomClickableFormTextFieldState
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType

/** Holds several small lambdas; [id] selects which one [invoke] runs. */
class UpdateStateLambda(val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (this.id) {
            0 -> (p1 as HubUiState).copy(isLoading = false)
            1 -> {
                val i = p1 as Int
                // Integer division truncates toward zero, so 5 gives 2 and -5 gives -2.
                i / 2
            }
            2 -> {
                val map = p1 as Map<String, Any?>
                // Each key must be present with the right type; a missing key yields null, and the
                // cast to a non-null type then throws.
                val text = map.get("CustomClickableText") as String
                val isVisible = map.get("isVisible") as Boolean
                val allowEmpty = map.get("allowEmptyValue") as Boolean
                val errorType = map.get("errorType") as CustomClickableFormTextFieldErrorType
                CustomClickableFormTextFieldState(text, isVisible, allowEmpty, errorType)
            }
            3 -> p1
            4 -> Unit
            5 -> {
                val c = p1 as Char
                val isColon = c == ':'
                isColon
            }
            else -> (p1 as GameUiState).copy(isTimerVisible = true)
        }
    }
}
