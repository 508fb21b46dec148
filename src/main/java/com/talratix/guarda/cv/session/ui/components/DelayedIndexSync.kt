/*
 * Moves indexState to targetIndex in two steps: targetState changes at once and indexState 500 ms
 * later. The second step reads targetState, so a newer target written meanwhile wins.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal class DelayedIndexSync(
    private val targetIndex: Int,
    private val indexState: MutableIntState,
    private val targetState: MutableIntState,
) {
    suspend fun play() {
        if (targetIndex == indexState.intValue) return
        targetState.intValue = targetIndex
        delay(500L)
        indexState.intValue = targetState.intValue
    }
}
