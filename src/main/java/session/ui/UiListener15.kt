/*
 * Forwards the wrong-movement event's constraint id to onConstraintViolated on the listener.
 */
package session.ui

import app.choice.Event2

val UiListener.onBoundaryWarningEventHandler2: suspend (Event2.UiOnWrongMovement) -> Unit
    get() = { receivedEvent ->
        onConstraintViolated(receivedEvent.constraintId)
    }
