/*
 * Suspending step, run with a coroutine scope, that loads step-goal streaks into the celebration
 * view model. It raises the loading flag in the view model's nested state, calls the use case,
 * then lowers the flag. The result is stored only on Success, so any other result leaves the
 * existing streaks unchanged.
 */
package celebration

import com.talratix.guarda.move.common.celebration.CelebrationType
import com.talratix.guarda.move.common.streak.StreaksCelebrationType
import kotlinx.coroutines.CoroutineScope
import app.result.Result2

internal class SetupStreaksContinuation(
    private val viewModel: CelebrationViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Streaks are only loaded for step celebrations when the preference allows it
        if (!viewModel.streakConditions.isStreakPreferenceEnabled() ||
            viewModel.state.value.celebrationType != CelebrationType.STEPS
        ) {
            return
        }
        val stateHolder = viewModel.state
        stateHolder.value.value = stateHolder.value.value.copy(isLoadingStreaks = true)
        val result = viewModel.useCase.processStreaks(StreaksCelebrationType.STEP_GOAL.key)
        // Cleared before the result is checked, so the flag drops on success and on a non-success
        // result alike.
        stateHolder.value.value = stateHolder.value.value.copy(isLoadingStreaks = false)
        if (result is Result2.Success) {
            viewModel.streaks = result.data
        }
    }
}
