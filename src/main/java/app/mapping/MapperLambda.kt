/*
 * Maps single values for UI code by the kind fixed at construction into transition specs, state
 * copies, wizard program details, or boxed or halved numbers. Each branch first casts its argument
 * to the type it expects.
 */
package app.mapping

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.compose.LokiOverlayUiState
import app.goals.ProgramDetails
import app.goals.ProgramDetailsPhase
import app.session.SessionUiState
import HA.MyRemindersUiState
import app.values.IntHolder
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.factory.ConstraintPool

class MapperLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind not listed takes a Float and halves it, so 3f gives 1.5f.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            p1 as AnimatedContentTransitionScope<*>
            // Cross-fade: the new content fades in while the old content fades out, each over 1000
            // ms.
            fadeIn(tween(1000)) togetherWith fadeOut(tween(1000))
        }
        5 -> (p1 as LokiOverlayUiState).copy(isLokiOverlayVisible = false, isLokiInteractionFinished = true)
        1 -> (p1 as MyRemindersUiState).copy(isLoading = false)

        0 -> {
            // Null phases become an empty list, and each phase keeps its title, icon and goals.
            val u = p1 as WizardProgram
            ProgramDetails(
                u.physicalTherapistImage,
                u.sessionsPerformed,
                u.phases?.map {
                    ProgramDetailsPhase(
                        it.title,
                        it.icon,
                        it.goals
                    )
                } ?: emptyList()
            )
        }

        3 -> ConstraintPool.noOpChanges(p1 as Constraint.ConstraintBuilder)
        4 -> IntHolder(p1 as Int)
        6 -> (p1 as SessionUiState).copy(isLoading = false, isRefreshing = false)
        else -> (p1 as Float) / 2f
    }
}
