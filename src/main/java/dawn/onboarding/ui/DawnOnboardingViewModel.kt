/*
 * Keeps the onboarding analytics and subscription manager for the payment screens; every read of
 * uiState builds a new default PaymentUiState.
 */
package dawn.onboarding.ui

import app.analytics.onboarding.OnboardingAnalytics
import app.subscription.logic.SubscriptionManager
import app.navigation12.BaseStateViewModel

class DawnOnboardingViewModel(
    val dawnOnboardingEvents: OnboardingAnalytics,
    val subscriptionManager: SubscriptionManager,
) : BaseStateViewModel<PaymentUiState>() {

    override val uiState: PaymentUiState
        get() = PaymentUiState()
}
