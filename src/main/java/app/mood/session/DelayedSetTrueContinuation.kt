/*
 * Suspends for 500 ms, then sets the shared state to true. If the coroutine is cancelled during
 * the wait, the state is left unchanged.
 */
package app.mood.session

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

public class DelayedSetTrueContinuation(private val isVisibleState: MutableState<Boolean>) {
    public suspend fun run(): Unit {
        delay(500L)
        isVisibleState.value = true
    }
}
