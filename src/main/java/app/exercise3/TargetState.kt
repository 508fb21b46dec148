/*
 * Bundles the images, geometry, target list and callbacks for a target exercise, and counts down
 * through CountdownTimer with gameVelocity as its maximum. resetTargetStates raises isReset and
 * clears the hit-but-not-achieved flag on every target that has not been passed, leaving passed
 * targets as they are.
 */
package app.exercise3

import androidx.compose.ui.graphics.ImageBitmap
import animation.Sparkles
import app.strength.Target2
import timer.CountdownTimer

data class TargetState(
    val targetBackground: ImageBitmap,
    val targetHitButNotAchievedBackground: ImageBitmap,
    val imageSize: Int,
    val contractionStartPoint: Int,
    val lengtheningStartPoint: Int,
    val targets: List<Target2>,
    val totalTargetLevels: Int,
    val hasAgilityLogic: Boolean,
    val onExerciseEnded: () -> Unit,
    val onTargetAchieved: (Int, Double) -> Unit,
    val onTargetMissed: (targetId: Int, targetScore: Double, levelReachedSinceLastTarget: Int) -> Unit,
    val onTargetHitWithoutRelaxing: (Int, Double) -> Unit,
    val onTargetPassed: (targetId: Int) -> Unit,
    val onNewAchievableTarget: (targetId: Int, target: Target2) -> Unit,
    val gameVelocity: Int,
    val sparkles: Sparkles?,

) :
    CountdownTimer(
        maxCountDown = gameVelocity
    ) {
    /**
     * Integer division, so an imageSize of 65 gives 32.
     */
    private val halfImageSize = imageSize / 2
    var isActive = false
    var isReset = false

    // Clears the hit marker on targets that have not been passed yet
    fun resetTargetStates() {
        isReset = true

        // Targets already passed keep their flags.
        targets.forEach { target ->
            if (!target.hasPassed) {
                if (target.isHitButNotAchieved) {
                    target.isHitButNotAchieved = false
                }
            }
        }
    }

}
