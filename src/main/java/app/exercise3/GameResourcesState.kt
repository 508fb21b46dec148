/*
 * Bundles the target circle vectors, ball image resources and Sparkles for the target and the
 * ball; only targetSparkles may be null.
 */
package app.exercise3

import animation.BallImageResources
import animation.Sparkles
import androidx.compose.ui.graphics.vector.ImageVector

data class GameResourcesState(
        val targetCircleVector: ImageVector,
        val targetHitButNotAchievedCircleVector: ImageVector,
        val targetSparkles: Sparkles?,
        val ballImageResources: BallImageResources,
        val ballSparkles: Sparkles)
