package app.garteza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the given time, then dismisses the corrective demo.
 */
class CorrectiveDemoDismissalCoroutine(
    private val CRASH_DIALOG_DELAY_MS: Long,
    private val crash_count: GarteZaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so if the scope is cancelled during the wait, the demo is never
        // dismissed.
        delay(CRASH_DIALOG_DELAY_MS)
        crash_count.dismissCorrectiveDemo()
    }
}
