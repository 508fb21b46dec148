/*
 * Shows the intro's current step over an animated gradient and cross-fades between step contents.
 * It draws nothing until the view model has loaded a step. Navigation events are collected by a
 * LaunchedEffect only when the view model is created by default. The per-step lambda is launched
 * once, and steps without content advance through the view model when their gradient animation
 * ends.
 */
package app.inject2

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.gradient.AnimatedGradientBackground
import app.navigation18.ActivityNavigationObserver

@Composable
fun IntroScreen(
    presenter: ActivityNavigationObserver,
    viewModel: IntroViewModel = hiltViewModel<IntroViewModel>().also { defaultViewModel ->
        // Navigation is observed only for a view model created here
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(defaultViewModel) {
            ObserveNavigationLambda(
                defaultViewModel,
                lifecycleOwner,
                presenter
            ).run(this)
        }
    }
) {
    val uiState = viewModel.state.value

    // currentStep is filled in asynchronously by the view model, so the first compositions return
    // here.
    val currentStep = uiState.currentStep ?: return

    // Keyed on Unit, this effect is not restarted when the step changes, and the lambda keeps the
    // step it first received.
    LaunchedEffect(Unit) {
        IntroStepLambda(
            viewModel,
            currentStep
        ).run(this)
    }

    Box {
        // A step without content moves on once its gradient has settled, unless it was left already.
        AnimatedGradientBackground(
            gradient = currentStep.gradientSpec(),
            onAnimationFinished = {
                if (viewModel.state.value.currentStep == currentStep && !currentStep.isContentStep) {
                    viewModel.advanceToNextStep()
                }
            }
        )

        // Crossfade animates between old and new step content whenever currentStep changes, and
        // both receive the same uiState.
        Crossfade(currentStep) { step ->
            IntroStepContent(
                uiState,
                viewModel,
                step,
            )
        }
    }
}
