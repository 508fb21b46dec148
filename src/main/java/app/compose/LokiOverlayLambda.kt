/*
 * Packs several unrelated one-argument callbacks into one class. kind picks the branch, and both
 * captured and the argument are cast to the types that branch expects. A kind that does not match
 * captured fails with ClassCastException when invoked. Any kind outside 0 to 6 treats captured as
 * a DisposableHandle.
 */
package app.compose

import androidx.compose.runtime.State
import androidx.compose.ui.node.k_2
import androidx.compose.ui.node.s_2
import androidx.sqlite.SQLiteConnection
import app.textfield.TextFieldValidationState
import app.modules.TextFieldNode
import app.navigation12.ScrollState
import app.text.TextResolver
import questionnaire3.ExerciseResults2
import kotlinx.coroutines.DisposableHandle

class LokiOverlayLambda(
    val captured: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val st = captured as LokiOverlayUiState
                val offset = p1 as Int
                // Same rule as the action panel's exit offset: an offset of 80 gives 40 when
                // finished and -40 otherwise.
                return if (st.isLokiInteractionFinished) offset / 2 else -offset / 2
            }
            1 -> {
                val clientId = captured as String
                val connection = p1 as SQLiteConnection
                // Yields true only when the row's value is non-zero, and a missing row yields
                // false; finally closes the statement even when binding or stepping throws.
                val statement = connection.prepare("SELECT requiresMemberIdField FROM signup_eligibility WHERE clientId = ?")
                return try {
                    statement.bindText(1, clientId)
                    if (statement.step()) statement.getLong(0).toInt() != 0
                else false
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val state = captured as TextFieldValidationState
                val input = p1 as String
                state.code = input
                return Unit
            }
            3 -> {
                val node = captured as TextFieldNode
                val input = p1 as Boolean
                val state = node.textFieldState
                // With no text field state, nothing changes and false is returned; otherwise the
                // state is reapplied, focus is set to the input, and true is returned.
                return if (state == null) {
                    false
                } else {
                    node.setTextFieldState?.invoke(state)
                    node.textFieldState?.isFocused = input
                    k_2.f(node).Q()
                    k_2.f(node).P()
                    s_2.a(node)
                    true
                }
            }
            4 -> {
                val st = captured as State<*>
                val layerScope = p1 as n1.U_2
                layerScope.k((st.value as Number).toFloat())
                layerScope.t((st.value as Number).toFloat())
                return Unit
            }
            5 -> {
                val config = captured as ExerciseResults2
                val resolver = p1 as TextResolver
                return resolver.format(config.exerciseConfigs.titleRes)
            }
            6 -> {
                val st = captured as ScrollState
                val input = p1 as Float
                val current = st.valueState
                // partialDx carries the sub-pixel remainder between calls: with value 10, input
                // 2.3 and remainder 0.4, the target is 12.7, the position moves 3 to 13, and the
                // remainder becomes -0.3.
                val target = current.s() + input + st.partialDx
                val clampedX = target.coerceIn(0f, st.maxScrollState.s().toFloat())
                val atLimit = target == clampedX
                val deltaX = clampedX - current.s()
                val roundedDx = Math.round(deltaX)
                current.e(current.s() + roundedDx)
                st.partialDx = deltaX - roundedDx
                // atLimit is true when the target needed no clamping, and then the whole input is
                // reported; with a max of 12 in the example above, it returns the clamped delta 2.
                return if (atLimit) input else deltaX
            }

            else -> {
                // Disposes the captured handle and returns Unit.
                val handle = captured as DisposableHandle
                handle.dispose()
                return Unit
            }
        }
    }
}
