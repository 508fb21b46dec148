/*
 * Writes a callback's value into a MutableState. Branch 0 stores a Boolean and any other branch
 * stores a String; a value of the other type throws ClassCastException.
 */
package signup.compose

import androidx.compose.runtime.MutableState

class StateSetter(
    private val state: MutableState<*>,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val boolValue = value as Boolean
                val typedState = state as MutableState<Boolean>
                typedState.value = boolValue
            }
            else -> {
                val stringValue = value as String
                val typedState = state as MutableState<String>
                typedState.value = stringValue
            }
        }
    }
}
