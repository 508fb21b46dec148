/*
 * Forwards the auto-pause event's state unchanged to onAutoPauseStateChanged on the listener.
 */
package session.ui

import app.choice.Event2

val UiListener.onAutoPauseStateChangedEventHandler2: suspend (Event2.UiOnAutoPauseStateChanged) -> Unit
    get() = { receivedEvent ->
        onAutoPauseStateChanged(receivedEvent.state)
    }
