/*
 * Clears the shared flag after a 450 ms delay; cancellation during the delay leaves it set.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DelayedFlagClear(private val flagState: MutableState<Boolean>) {
    suspend fun play() {
        delay(450L)
        flagState.value = false
    }
}
