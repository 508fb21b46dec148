/*
 * Bundles the exercise timing, message history and current event that each feedback rule judges a
 * message against.
 */
package app.feedback3

import app.session.event.ExerciseEvent
import quatetix.FeedbackMessageEvent

public data class FeedbackContext(
    val elapsedExerciseTime: Long,
    val totalExerciseDuration: Long,
    val historyFeedbackMessages: List<FeedbackMessageEvent>,
    val currentExerciseEvent: ExerciseEvent,
)
