/*
 * When the flavor check passes, configures the subscription SDK, clears the error flag, then
 * checks membership using DawnLambda index 0.
 */
package app.measure

import app.ui.progress.DefaultValueSupplier

suspend fun DawnOnboardingViewModel.initRevenueCat() {
	if (subscriptionManager.flavorUtils.isEnabled()) {
		subscriptionManager.configureRevenueCat()
		stateHolder.value.value = stateHolder.value.value.copy(hasSubscriptionError = false)
		val events1 = DawnLambda(this, 0)
		val retryEvent = DefaultValueSupplier(2)
		subscriptionManager.checkMemberSubscription(events1, retryEvent)
	}
}
