package app.chat.media

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color


// tag selects the behaviour: 0 writes the value into a state holder, otherwise indexes a list.
class CallbackAdapter(
    private val target: Any,
    private val tag: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (tag) {
        0 -> {
            // The packed value is wrapped in a new Color before it is stored.
            val packed = (value as Color).value
            (target as MutableState<Color>).value = Color(packed)
            Unit
        }
        else -> {
            // Fractions are cut off, and an index out of range throws. This branch always returns
            // null.
            val index = (value as Number).toInt()
            (target as List<*>)[index]
            null
        }
    }
}
