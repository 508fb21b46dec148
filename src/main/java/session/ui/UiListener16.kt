/*
 * Handles the resumed event by calling onResumed, using none of its fields.
 */
package session.ui

import app.choice.Event2

val UiListener.onBoundaryWarningClearedEventHandler2: suspend (Event2.UiOnResumed) -> Unit
    get() = { receivedEvent ->
        onResumed()
    }
