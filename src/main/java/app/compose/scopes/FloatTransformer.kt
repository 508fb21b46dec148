package app.compose.scopes

import androidx.compose.runtime.MutableState

class FloatTransformer(val transform: MutableState<*>, val kind: Int) : (Any?) -> Any {
    // kind 0: sets the state to false; otherwise applies the stored (Float) -> Float function to the argument
    @Suppress("UNCHECKED_CAST")
    override fun invoke(v: Any?): Any = when (kind) {
        0 -> { (transform as MutableState<Boolean?>).value = false; Unit }
        else -> (transform.value as (Float) -> Float)(v as Float)
    }
}
