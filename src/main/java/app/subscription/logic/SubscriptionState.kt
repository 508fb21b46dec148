/*
 * Represents the subscription states the app distinguishes, each carrying three flags. None and
 * Active keep the defaults. Expired and TrialBillingIssue set all three flags away from their
 * defaults. GracePeriod and NearExpiration change only active.
 */
package app.subscription.logic

sealed class SubscriptionState(
    val active: Boolean = false,
    val billingIssue: Boolean = false,
    val visible: Boolean = true
) {
    data object None : SubscriptionState()
    data object Active : SubscriptionState()
    data object Expired : SubscriptionState(
        active = true,
        billingIssue = true,
        visible = false
    )
    data object TrialBillingIssue : SubscriptionState(
        active = true,
        billingIssue = true,
        visible = false
    )
    data object GracePeriod : SubscriptionState(active = true)
    data class NearExpiration(val daysRemaining: Int) : SubscriptionState(active = true)
}
