/*
 * Handles the exercise-completed event by calling onExerciseCompleted, using none of its fields.
 */
package session.ui

import app.choice.Event2

val UiListener.onExerciseCompletedEventHandler2: suspend (Event2.UiOnExerciseCompleted) -> Unit
    get() = { receivedEvent ->
        onExerciseCompleted()
    }
