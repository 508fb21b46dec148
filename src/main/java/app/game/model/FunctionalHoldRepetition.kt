/*
 * Repetition number with the target indexes where countdown, hold and relax animations start.
 */
package app.game.model

internal data class FunctionalHoldRepetition(
    val repetition: Int,
    val countdownStartTargetIndex: Int,
    val holdAnimationStartTargetIndex: Int,
    val relaxAnimationStartTargetIndex: Int
)
