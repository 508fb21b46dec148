/*
 * Copies a given checked flag into a shared mutable Boolean state.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

suspend fun CheckedEffect(checkedState: MutableState<Boolean>, checked: Boolean) {
    checkedState.value = checked
}
