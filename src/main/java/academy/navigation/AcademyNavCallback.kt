package academy.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.academy.interests.AcademyPersonalInterestsViewModel
import app.workout.player.ExercisePlayerImpl
import app.streaks.StreakState

/**
 * kind picks the receiver type and the expected argument type; any kind above 2 falls to the last
 * branch. (The home dashboard's and the work specs' branches of another version, whose members
 * stand nowhere in this tree and which nothing here builds, are left out.)
 */
class AcademyNavCallback(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val viewModel = receiver as AcademyPersonalInterestsViewModel
                val innerLambda = p1 as NavGraphBuilder

                // The content is passed along with "academyInterests".
                innerLambda.composable("academyInterests") { AcademyInterestsContent(viewModel) }
            }

            1 -> {
                // p1 is cast to a non-null StreakState, so a null value throws instead of being
                // stored.
                val state = receiver as MutableState<StreakState?>
                state.value = p1 as StreakState
            }

            else -> {
                val player = receiver as ExercisePlayerImpl
                player.startTimer(p1 as Long)
            }
        }
    }
}
