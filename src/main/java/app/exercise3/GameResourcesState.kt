package app.exercise3

import animation.BallImageResources
import animation.Sparkles
import t1.n_2

/**
 * targetSparkles may be null, whereas ballSparkles must always be supplied.
 */
data class GameResourcesState(
        val targetCircleVector: n_2,
        val targetHitButNotAchievedCircleVector: n_2,
        val targetSparkles: Sparkles?,
        val ballImageResources: BallImageResources,
        val ballSparkles: Sparkles)
