package slider

import androidx.compose.runtime.MutableState
import rL.D_2

class SliderDragSuspend(
    private val onValueChange: MutableState<Function1<Float, Unit>>
) : suspend (D_2, Float) -> Unit {
    override suspend fun invoke(coroutineScope: D_2, velocity: Float) {
        // The callback is read on each call, so the latest value set is used.
        val callback = onValueChange.value
        callback(velocity)
    }
}
