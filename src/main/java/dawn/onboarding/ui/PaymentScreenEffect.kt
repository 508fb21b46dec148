/*
 * When shouldLoadOfferings is set, run launches a subscription refresh in the view model's scope
 * and, without waiting for it, fetches RevenueCat offerings, handing them to the subscription
 * manager on success; otherwise run does nothing.
 */
package dawn.onboarding.ui

import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.launch

internal class PaymentScreenEffect(
    private val viewModel: DawnOnboardingViewModel,
    private val shouldLoadOfferings: Boolean,
) {

    fun run() {
        if (shouldLoadOfferings) {
            viewModel.viewModelScope.launch {
                viewModel.subscriptionManager.refreshSubscription()
            }
            Purchases.sharedInstance.getOfferingsWith(
                onSuccess = { offerings ->
                    viewModel.subscriptionManager.onOfferingsLoaded(offerings)
                },
            )
        }
    }
}
