/*
 * Exposes an onboarding view model whose uiState getter builds a fresh PlanUiState(0) on every
 * read.
 */
package app.plan.ui

import app.analytics.onboarding.OnboardingAnalytics
import app.navigation12.BaseStateViewModel

public class OnboardingViewModel(public val onboardingEvents: OnboardingAnalytics) : BaseStateViewModel<PlanUiState>() {

    public override val uiState: PlanUiState get() {
        return PlanUiState(0)
    }
}
