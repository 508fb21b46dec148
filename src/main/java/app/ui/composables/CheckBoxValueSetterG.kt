/*
 * Suspend-callable object that copies a captured flag into the state's touched value.
 */
package app.ui.composables

import kotlinx.coroutines.CoroutineScope

class CheckBoxValueSetterG(private val state: CustomClickableTextState, private val checked: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes unused.
        state.isTouched.value = checked
    }
}
