/*
 * Handles the session-ended event by calling onSessionEnded, using none of its fields.
 */
package session.ui

import app.choice.Event2

val UiListener.onSessionCompletedEventHandler2: suspend (Event2.UiOnSessionEnded) -> Unit
    get() = { receivedEvent ->
        onSessionEnded()
    }
