/*
 * Asks the view model's subscription manager to check membership, sending success to
 * PaymentActionHandler case 0 and errors to ActionDispatchLambda case 2.
 */
package dawn.onboarding.ui

import app.callbacks2.ActionDispatchLambda

/**
 * Encapsulates RevenueCat customer info fetching.
 */
class RevenueCatInfoCollector(
    private val viewModel: PaymentViewModel,
) {
    suspend fun collect() {
        viewModel.subscriptionManager.checkMemberSubscription(
            onSuccess = PaymentActionHandler(viewModel, 0),
            onError = ActionDispatchLambda(viewModel, 2),
        )
    }
}
