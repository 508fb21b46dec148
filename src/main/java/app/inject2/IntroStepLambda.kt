/*
 * Moves the intro view model past the given step unless that step is a content step.
 */
package app.inject2

import com.talratix.guarda.dawn.intro.ui.navigation.IntroStep
import kotlinx.coroutines.CoroutineScope

class IntroStepLambda(
    private val viewModel: IntroViewModel,
    private val step: IntroStep,
) {
    suspend fun run(scope: CoroutineScope) {
        if (!step.isContentStep) {
            viewModel.advanceToNextStep()
        }
    }
}
