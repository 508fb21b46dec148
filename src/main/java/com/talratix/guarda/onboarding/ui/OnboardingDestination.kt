/*
 * Describes where an onboarding step leads: each destination names a state machine and the event
 * to send it, either at the top or the bottom.
 */
package com.talratix.guarda.onboarding.ui

import com.talratix.guarda.domain.onboarding.Event2

sealed interface OnboardingDestination {
    val stateMachineName: String
    val event: Event2

    /**
     * Only the top variant also carries a page key.
     */
    data class Top(
        val pageKey: String,
        override val stateMachineName: String,
        override val event: Event2,
    ) : OnboardingDestination

    data class Bottom(
        override val stateMachineName: String,
        override val event: Event2,
    ) : OnboardingDestination
}
