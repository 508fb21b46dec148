/*
 * Sets finishedState to false when elapsedMs lies from 0 to durationMs + 500 inclusive: for
 * duration 3000, 3500 qualifies and 3501 does not.
 */
package app.effects2

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState


class ItemProgressEffect(
    private val elapsedMs: Long,
    private val durationMs: Long,
    private val finishedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (0L <= elapsedMs && elapsedMs <= durationMs + 500) {
            finishedState.value = false
        }
    }
}
