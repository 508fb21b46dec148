/*
 * Sets the shared flag to false after 285 ms unless the coroutine is cancelled first.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DelayedFlagReset(private val flagState: MutableState<Boolean>) {
    suspend fun play() {
        delay(285L)
        flagState.value = false
    }
}
