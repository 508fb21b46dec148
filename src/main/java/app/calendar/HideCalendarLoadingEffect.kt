/*
 * Suspend effect that sets a Boolean state to false when isEnabled is false, and otherwise leaves
 * the state as it is.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope


class HideCalendarLoadingEffect(
    val state: MutableState<Boolean>,
    val isEnabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isEnabled) {
            state.value = false
        }
    }
}
