/*
 * Waits 285 ms, then reports the exercise id through the callback and clears the flag, in that
 * order.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.UUID

internal class DelayedCallbackReset(
    private val onCompleted: (UUID) -> Unit,
    private val exerciseId: UUID,
    private val flagState: MutableState<Boolean>,
) {
    suspend fun play() {
        delay(285L)
        onCompleted(exerciseId)
        flagState.value = false
    }
}
