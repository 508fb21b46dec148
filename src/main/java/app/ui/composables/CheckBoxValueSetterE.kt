/*
 * Suspend-callable object that copies a captured flag into the state's visibility value.
 */
package app.ui.composables

import kotlinx.coroutines.CoroutineScope

class CheckBoxValueSetterE(private val state: CustomClickableTextState, private val checked: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored.
        state.isVisibleState.value = checked
    }
}
