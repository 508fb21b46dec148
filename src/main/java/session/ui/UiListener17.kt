/*
 * Passes the invalid-repetition event's feedback id to onSpeak on the listener.
 */
package session.ui

import app.choice.Event2

val UiListener.onRepetitionSuccessEventHandler2: suspend (Event2.UiOnInvalidRepetition) -> Unit
    get() = { receivedEvent ->
        onSpeak(receivedEvent.feedbackId)
    }
