/*
 * Configures the Purchases SDK from the view model's app context, its stored key and the app user
 * ID. It then requests customer info and passes the result back to the view model's
 * onCustomerInfoError or onCustomerInfoReceived. The configure call must come first, because
 * sharedInstance is only usable after configuration.
 */
package app.setup.ui2

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith

/**
 * RevenueCat initialization coroutine launched by SetupViewModel.initRevenueCat.
 */
class InitRevenueCatCoroutine(
    private val viewModel: SetupViewModel
) {
    suspend operator fun invoke() {
        Purchases.configure(
            PurchasesConfiguration
                .Builder(
                    context = viewModel.appContext,
                    apiKey = viewModel.dawnPreferences.revenueCatKey.get(),
                ).appUserID(viewModel.appPreferences.eligibleForPrograms)
                .build(),
        )
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { error -> viewModel.onCustomerInfoError(error) },
            onSuccess = { customerInfo -> viewModel.onCustomerInfoReceived(customerInfo) },
        )
    }
}
