/*
 * Turns each tap in the pointer input scope into a call of the supplied action.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles tap gestures — invokes an action.
 */
class TapHandler(
    private val onAction: () -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Only onTap is passed, so double taps, long presses and presses get no handling.
        detectTapGestures(
            onTap = { onAction() }
        )
    }
}
