/*
 * Bridges RevenueCat's customer-info callbacks into a coroutine channel. Calling invoke installs a
 * listener on the shared Purchases instance. Each update the listener receives is turned into one
 * SubscriptionState and offered to the channel. The listener also writes productId on the shared
 * SubscriptionManager as a side effect. invoke stays suspended until the channel closes, and only
 * then removes the listener, so the listener lives exactly as long as the collection.
 */
package app.subscription.logic

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import app.booking.slot.DateUtils2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Collects updates to customer information from RevenueCat and maps them to subscription states.
 */
class ObserveCustomerInfoCollector(
    private val subscriptionManager: SubscriptionManager
) {

    suspend operator fun invoke(channel: ProducerScope<SubscriptionState>) {
        val customerInfoListener = CustomerInfoListener(subscriptionManager, channel)
        // This is a single property on the shared instance, so a second active collector replaces
        // the first one's listener.
        Purchases.sharedInstance.updatedCustomerInfoListener = customerInfoListener
        // awaitClose keeps the producer open until the channel is closed or cancelled. Its block
        // unregisters the listener so no later updates are sent.
        channel.awaitClose {
            RemoveCustomerInfoListener.invoke()
        }
    }

    /**
     * Internal listener that processes [CustomerInfo] from RevenueCat and pushes
     * a corresponding [SubscriptionState] onto the provided channel.
     */
    private class CustomerInfoListener(
        private val subscriptionManager: SubscriptionManager,
        private val channel: ProducerScope<SubscriptionState>
    ) : UpdatedCustomerInfoListener {
        override fun onReceived(customerInfo: CustomerInfo) {
            // Comes from the first active entitlement and becomes null when none is active.
            // getManageSubscriptionUri reads it.
            subscriptionManager.productId =
                customerInfo.entitlements.active.values.firstOrNull()?.productIdentifier

            // This reads all entitlements, inactive ones included. An existing but lapsed
            // entitlement therefore gives Expired rather than None.
            val entitlement = customerInfo.entitlements.all.values.firstOrNull()

            val subscriptionState = when {
                entitlement == null -> SubscriptionState.None

                !entitlement.isActive -> SubscriptionState.Expired

                else -> {
                    val isBillingIssue = entitlement.billingIssueDetectedAt != null
                    val isTrialOrIntro =
                        entitlement.periodType == PeriodType.TRIAL || entitlement.periodType == PeriodType.INTRO
                    // An active entitlement with a null expirationDate is dropped here. If every
                    // entitlement is like that, daysUntilExpiration stays null and the state
                    // cannot become NearExpiration.
                    val latestExpirationDate =
                        customerInfo.entitlements.active.values.mapNotNull { it.expirationDate }
                            .lastOrNull()

                    val daysUntilExpiration = latestExpirationDate?.let {
                        DateUtils2.diffIn(it, Date(System.currentTimeMillis()), TimeUnit.DAYS).toInt()
                    }

                    when {
                        // This is checked before plain billing issues, so a trial or intro period
                        // with a billing issue never maps to GracePeriod.
                        isTrialOrIntro && isBillingIssue -> {
                            SubscriptionState.TrialBillingIssue
                        }

                        isBillingIssue -> {
                            // Grace period
                            SubscriptionState.GracePeriod
                        }

                        // Any value of 3 or less qualifies, zero and negatives included. For
                        // example, 2 becomes NearExpiration(2) and 4 becomes Active.
                        daysUntilExpiration != null && daysUntilExpiration <= 3 -> {
                            // Subscription is near expiration - less than or equal to 3 days
                            SubscriptionState.NearExpiration(daysUntilExpiration)
                        }

                        else -> {
                            // Subscription is active and not near expiration
                            SubscriptionState.Active
                        }
                    }
                }
            }
            // trySend does not suspend inside the callback. Its result is not checked, so a failed
            // send drops this state.
            channel.trySend(subscriptionState)
        }
    }

    /**
     * Removes the [UpdatedCustomerInfoListener] from the RevenueCat SDK.
     */
    private object RemoveCustomerInfoListener : () -> Unit {
        override fun invoke() {
            Purchases.sharedInstance.removeUpdatedCustomerInfoListener()
        }
    }
}
