/*
 * Renders one onboarding page body by applying the scaffold's inner padding and passing the held
 * scroll state, fog flag and step to OnboardingStepContent.
 */
package app.onboarding3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import academy.activity.OnboardingStep

internal class OnboardingPageScaffold(
    val scrollState: ScrollState,
    val showButton: Boolean,
    val step: OnboardingStep
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier.padding(paddingValues)
        // showButton only decides whether the bottom fog overlay is drawn there.
        OnboardingStepComposables.OnboardingStepContent(modifier, this.scrollState, this.showButton, this.step)
    }
}
