/*
 * Handles the started event by calling onStarted, using none of its fields.
 */
package session.ui

import app.choice.Event2

val UiListener.onSessionStartedEventHandler2: suspend (Event2.UiOnStarted) -> Unit
    get() = { receivedEvent ->
        onStarted()
    }
