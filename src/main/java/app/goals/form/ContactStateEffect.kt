/*
 * Consumes a one-shot reset flag: when it is set, the suspend action is launched in the given
 * scope and the flag is cleared at once.
 */
package app.goals.form

import app.state.MutableState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactStateEffect(
    val resetRequested: MutableState2<Boolean>,
    val scope: CoroutineScope,
    val action: suspend () -> Unit,
) {

    fun run() {
        if (resetRequested.value) {
            scope.launch { action() }
            resetRequested.value = false
        }
    }
}
