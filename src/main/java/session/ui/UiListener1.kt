/*
 * Returns a suspending handler that accepts the exercise-index event and does nothing.
 */
package session.ui

import app.choice.Event2

val UiListener.onExerciseIndexChangedEventHandler2: suspend (Event2.UiOnExerciseIndexChanged) -> Unit
    get() = { receivedEvent ->
        //  Noop
    }
