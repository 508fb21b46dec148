/*
 * Writes into a shared MutableState according to kind. Kind 0 expects a Rive PlayableInstance and
 * stores true, and any other kind stores the argument as a PackedValue. A mismatched argument
 * throws ClassCastException.
 */
package app.torbeto.ui

import androidx.compose.runtime.MutableState
import app.rive.runtime.kotlin.core.PlayableInstance
import motion2.PackedValue

class SetStateCallback(
    @JvmField
    val state: MutableState<*>,
    @JvmField
    val kind: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        val target = state as MutableState<Any?>
        when (this.kind) {
            0 -> {
                it as PlayableInstance
                target.value = true
            }
            else -> target.value = it as PackedValue
        }
    }
}
