package app.compose.scopes

import androidx.compose.runtime.MutableState

class StateUpdater(val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    // kind 0: sets the state to true; otherwise stores the argument in the state
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            // The argument is ignored here, so the caller's value never reaches the state.
            0 -> (state as MutableState<Boolean?>).value = true
            else -> (state as MutableState<Any?>).value = arg
        }
    }
}
