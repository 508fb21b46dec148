/*
 * Handles the stopped event by calling onStopped, using none of its fields.
 */
package session.ui

import app.choice.Event2

val UiListener.onAllExercisesCompletedEventHandler2: suspend (Event2.UiOnStopped) -> Unit
    get() = { receivedEvent ->
        onStopped()
    }
