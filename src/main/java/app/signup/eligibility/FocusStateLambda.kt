package app.signup.eligibility

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp


class FocusStateLambda(
    val focusState: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * kind 0 stores only the Boolean hasFocus. Any other kind stores the argument itself, cast to
     * Dp.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val state = it as androidx.compose.ui.focus.FocusState
                focusState.value = state.hasFocus
            }
            else -> focusState.value = it as Dp
        }
    }
}
