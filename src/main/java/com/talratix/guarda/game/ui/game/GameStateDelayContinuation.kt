/*
 * Suspends for millis, then runs block; cancellation during the delay skips block.
 */
package com.talratix.guarda.game.ui.game

import kotlinx.coroutines.delay

internal suspend fun runAfterDelay(millis: Long, block: () -> Unit) {
    delay(millis)
    block()
}
