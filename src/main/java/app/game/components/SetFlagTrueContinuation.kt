/*
 * Sets the wrapped Boolean state to true when invokeSuspend runs.
 */
package app.game.components

import androidx.compose.runtime.MutableState

class SetFlagTrueContinuation(
    val flag: MutableState<Boolean>
) {
    suspend fun invokeSuspend() {
        flag.value = true
    }
}
