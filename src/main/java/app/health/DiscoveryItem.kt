/*
 * Defines the discovery entry contract, plus a fixed onboarding entry that is always completed and
 * never clickable.
 */
package app.health

sealed interface DiscoveryItem {
    val id: String
    val isCompleted: Boolean
    val isClickable: Boolean
}

internal object OnboardingFlow : DiscoveryItem {
    override val id: String = "onboarding"

    override val isCompleted: Boolean = true

    override val isClickable: Boolean = false
}
