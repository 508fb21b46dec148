package academy.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import app.dashboard.sections.GetHomeDashboardUseCase
import app.academy.interests.AcademyPersonalInterestsViewModel
import app.workout.player.ExercisePlayerImpl
import app.streaks.StreakState

/**
 * kind picks the receiver type and the expected argument type; any kind above 3 falls to the last
 * branch.
 */
class AcademyNavCallback(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = receiver as AcademyPersonalInterestsViewModel
                val innerLambda = p1 as i5.H_2

                val contentLambda = AcademyInterestsContent(viewModel, 0)
                val composable = ComposableLambda(574006529, contentLambda, true)

                // The content is wrapped under key 574006529 and passed along with
                // "academyInterests".
                k5.o.b(innerLambda, "academyInterests", null, null, composable, 254)
            }

            1 -> {
                // p1 is cast to a non-null StreakState, so a null value throws instead of being
                // stored.
                val state = receiver as MutableState<StreakState?>
                state.setValue(p1 as StreakState)
            }

            2 -> {
                val useCase = receiver as GetHomeDashboardUseCase
                // The second argument is always "05".
                useCase.execute(p1 as Int, "05")
            }
            3 -> {
                val player = receiver as ExercisePlayerImpl
                player.startTimer(p1 as Long, true)
            }
            else -> {
                val workSpecs = receiver as androidx.work.impl.model.d_2
                workSpecs.C(p1 as HashMap<*, *>)
                Unit
            }
        }
    }
}
