/*
 * ActionDispatcher is a one-argument callback whose behaviour is picked by the integer kind, with
 * two untyped captured values cast to the types each branch expects. A wrong kind, wrong captured
 * values or wrong argument type fails with ClassCastException at call time, not at construction.
 * The branches either update captured state and then run a callback, launch a
 * ProgressSyncContinuation in a scope, or draw over content.
 */
package app.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.game.components.ComposeState
import app.ui.composables3.ProgressSyncContinuation
import app.textfield.PasswordTextFieldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActionDispatcher(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pressed = first as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val onRelease = second as () -> Unit
                // The pressed flag is set before onRelease runs, so the callback already sees it
                // as true.
                pressed.value = true
                onRelease()
            }
            1 -> {
                val scope = first as CoroutineScope
                val state = second as ComposeState
                // The argument must be an Int here; it is passed with the state into the launched
                // ProgressSyncContinuation.
                val incoming = value as Int
                scope.launch(block = ProgressSyncContinuation(state, incoming, null))
            }
            2 -> {
                val path = first as Path
                val brush = second as Brush
                val drawScope = value as ContentDrawScope
                // Content is drawn first so the path is painted on top of it.
                drawScope.drawContent()
                drawScope.drawPath(path, brush)
            }
            3 -> {
                val state = first as PasswordTextFieldState
                @Suppress("UNCHECKED_CAST")
                val onDone = second as () -> Unit
                val newValue = value as String
                state.setValue(newValue)
                onDone()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cb = first as ((Any?) -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val onValue = second as (Any?) -> Unit
                // A null cb is skipped, but onValue is always called with the same value.
                cb?.invoke(value)
                onValue(value)
            }
        }
    }
}
