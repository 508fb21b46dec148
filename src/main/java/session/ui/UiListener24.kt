/*
 * Handles the paused event by calling onPaused, using none of its fields.
 */
package session.ui

import app.choice.Event2

val UiListener.onSessionPausedEventHandler2: suspend (Event2.UiOnPaused) -> Unit
    get() = { receivedEvent ->
        onPaused()
    }
