package slider

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.MutableState
class ValueChangeHandler(
    val state: MutableState<Any?>,
    val changed: (Any?) -> Unit,
    val target: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (target) {
            0 -> {
                // Target 0 expects a Float and stores true rather than the value. Any other target
                // expects TextLayoutResult and stores it as is. A wrong type throws ClassCastException.
                val value = it as Float
                state.value = true
                changed(value)
            }

            else -> {
                val value = it as TextLayoutResult
                state.value = value
                changed(value)
            }
        }
    }
}
