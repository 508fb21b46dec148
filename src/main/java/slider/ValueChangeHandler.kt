package slider

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.M_2

class ValueChangeHandler(
    val state: MutableState<Any?>,
    val changed: (Any?) -> Unit,
    val target: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (target) {
            0 -> {
                // Target 0 expects a Float and stores true rather than the value. Any other target
                // expects M_2 and stores it as is. A wrong type throws ClassCastException.
                val value = it as Float
                state.value = true
                changed(value)
            }

            else -> {
                val value = it as M_2
                state.value = value
                changed(value)
            }
        }
    }
}
