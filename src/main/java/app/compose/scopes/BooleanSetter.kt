package app.compose.scopes

import androidx.compose.runtime.MutableState

class BooleanSetter(val state: MutableState<*>, val kind: Int) : (Any?) -> Unit {
    // kind 0: sets the state to false; otherwise sets state.value to the Boolean argument
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Kind 0 ignores the argument; other kinds throw on a null or non-Boolean argument.
        when (kind) {
            0 -> (state as MutableState<Boolean?>).value = false
            else -> (state as MutableState<Boolean?>).value = arg as Boolean
        }
    }
}
