/*
 * Reads the callback held in the state on every call, so the most recently assigned one receives
 * the velocity.
 */
package slider

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
class SliderDragSuspend(
    private val onValueChange: MutableState<Function1<Float, Unit>>
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, velocity: Float) {
        val callback = onValueChange.value
        callback(velocity)
    }
}
