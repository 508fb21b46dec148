/*
 * Turns an integer selector into a stream of subscription states for the given collector. The
 * value -1 follows live RevenueCat updates, 0 through 6 each emit one fixed state, and any other
 * value emits None. Fixed states emit one value and then complete. The live branch keeps emitting
 * until collection is cancelled.
 */
package app.subscription.logic

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ObserveSubscriptionStateTransform(
    private val subscriptionManager: SubscriptionManager
) {

    suspend operator fun invoke(collector: FlowCollector<SubscriptionState>, value: Int) {
        when (value) {
            -1 -> {
                // Follow live customer info updates from RevenueCat
                subscriptionManager.configureRevenueCat()

                // configureRevenueCat runs first so the listener is registered on a configured
                // instance. emitAll suspends here until the callbackFlow ends, which happens only
                // when collection is cancelled, because the producer never closes the channel
                // itself.
                collector.emitAll(
                    callbackFlow<SubscriptionState> {
                        ObserveCustomerInfoCollector(subscriptionManager).invoke(this@callbackFlow)
                    }
                )
            }

            0 -> {
                collector.emitAll(flowOf(SubscriptionState.Active))
            }

            1 -> {
                collector.emitAll(flowOf(SubscriptionState.Expired))
            }

            2 -> {
                collector.emitAll(flowOf(SubscriptionState.TrialBillingIssue))
            }

            3 -> {
                collector.emitAll(flowOf(SubscriptionState.GracePeriod))
            }

            4 -> {
                // Subscription is near expiration - 3 Days remaining
                collector.emitAll(flowOf(SubscriptionState.NearExpiration(3)))
            }

            5 -> {
                // Subscription is near expiration - 1 Day remaining
                collector.emitAll(flowOf(SubscriptionState.NearExpiration(1)))
            }

            6 -> {
                // Subscription is near expiration - 0 Days remaining
                collector.emitAll(flowOf(SubscriptionState.NearExpiration(0)))
            }

            else -> {
                // Every value not matched above, including negatives other than -1, falls back to
                // None.
                collector.emitAll(flowOf(SubscriptionState.None))
            }
        }
    }
}
