/*
 * Passes the pre-repetition-action event's feedback id to onFeedback on the listener.
 */
package session.ui

import app.choice.Event2

val UiListener.onWrongMovementEventHandler2: suspend (Event2.UiOnPreRepetitionActionRequired) -> Unit
    get() = { receivedEvent ->
        onFeedback(receivedEvent.feedbackId)
    }
